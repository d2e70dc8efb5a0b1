/*
 * Stores a sample's note range as two note_enum values, converted from MIDI note numbers once in
 * the constructor.
 */
package src.Config;

import src.Sequenceur.DATAS;

/**
 * The MIDI notes a sample answers to, both ends inclusive.
 */
public class MidiInputSettings {

	DATAS.note_enum MMinNote;
	DATAS.note_enum MMaxNote;

	/**
	 * Numbers 0 to 127 index note_enum and any other throws ArrayIndexOutOfBoundsException; (2, 4)
	 * gives D0 to E0, and a minimum above the maximum is taken as given.
	 */
	public MidiInputSettings(int minNote, int maxNote) {
		MMinNote = DATAS.note_enum.values()[minNote];
		MMaxNote = DATAS.note_enum.values()[maxNote];
	}

	public DATAS.note_enum getMMinNote() {
		return MMinNote;
	}

	public void setMMinNote(DATAS.note_enum minNote) {
		MMinNote = minNote;
	}

	public DATAS.note_enum getMMaxNote() {
		return MMaxNote;
	}

	public void setMMaxNote(DATAS.note_enum maxNote) {
		MMaxNote = maxNote;
	}
}
