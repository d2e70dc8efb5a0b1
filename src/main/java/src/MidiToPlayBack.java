/*
 * Receives MIDI messages from the transmitter configured at construction and turns note-ons on the
 * selected channel into playback of each configured sound whose note range holds the note. Before
 * the note is mapped, an optional reflective callback is invoked with no arguments. A sound in
 * learning mode takes the incoming note as both its minimum and maximum and then leaves learning
 * mode, so that same note plays it at once.
 */
package src;

import MidiConfig.ConfigMIDIINPUT;

import WaxLibrary.Dialog.DialogDivers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

import src.Config.MidiInputSettings;
import src.Config.SoundSettings;
import src.Config.SoundsSettings;
import src.Sequenceur.DATAS;

public class MidiToPlayBack implements Receiver
{

	PlayBack pb = null;
	/**
	 * Compared with ShortMessage.getChannel(), so it is meaningful from 0 to 15; it is shared by
	 * all receivers.
	 */
	static int MidiChannel = 0;
	
	// Invoked on each incoming note-on
	public static Object object_to_call_when_midi_in = null;
	/**
	 * It must take no parameters, since invoke is called with none; a failing call is only
	 * printed, and the note is still played.
	 */
	public static Method method_to_call_when_midi_in = null;

	Transmitter t = null;
	
	public static void main(String[] e)
	{
	}
	
	public synchronized PlayBack getPb() {
		return pb;
	}

	public synchronized void setPb(PlayBack pb) {
		this.pb = pb;
	}


	public static synchronized int getMidiChannel() {
		return MidiChannel;
	}

	public static synchronized void setMidiChannel(int midiChannel) {
		MidiChannel = midiChannel;
	}

	MidiToPlayBack(PlayBack p)
	{
		pb = p;
		init_midi();
	}
	
	public void init_midi()
	{
		try {
			// On MidiUnavailableException, t stays null and this receiver gets no messages.
			t = ConfigMIDIINPUT.configTransmitter(null);
			t.setReceiver(this);
		} catch (MidiUnavailableException e) {
			DialogDivers.Show_dialog(e, "Midi config error");
			e.printStackTrace();
		}
	}
	public void play(int Note)
	{
		System.err.println("MidiToPlayback::Receiver order to play note : "+DATAS.note[Note]);
		if (SoundsSettings.getSettings()==null)
			return;
		for (int i=0;i<SoundsSettings.getSettings().size();i++)
		{
			SoundSettings s = SoundsSettings.getSettings().get(i);
			MidiInputSettings in = s.getMidiset();
				
			if (s.isLearning()==true)
			{
				// Note indexes note_enum by ordinal, and the range test below compares the same
				// ordinals.
				DATAS.note_enum learned = DATAS.note_enum.values()[Note];
				in.setMMaxNote(learned);
				in.setMMinNote(learned);
				s.setLearning(false);
			}

			// Both ends are inclusive: a minimum ordinal of 60 and a maximum of 64 play for notes
			// 60 to 64, and several sounds may match one note.
			if ((Note>=in.getMMinNote().ordinal())&&(Note<=in.getMMaxNote().ordinal()))
			{
					System.err.println("MidiToPlayback::Pb.Play("+Note+")");
					pb.play(i);
			}	
		}
	}
	
    private void NoteOn(int valeur) {
		play(valeur);
	}

	private void NoteOff(int valeur) {
		System.err.println("Voice UnFree[" + valeur + "]");
	}
	@Override
	public void close() {
		
	}

	@Override
	public void send(MidiMessage midiMessage, long timeStamp) {
	    // System-exclusive and meta messages carry no channel and are dropped.
	    if (!(midiMessage instanceof ShortMessage))
	        return;
	    ShortMessage message = (ShortMessage)midiMessage;
        boolean isCorrectChannel = message.getChannel() == MidiChannel;
        if (!isCorrectChannel)
            return;
        switch (message.getCommand()){
        case ShortMessage.NOTE_ON:
        	// A note-on with velocity 0 counts as a note-off, as the MIDI standard allows.
        	if (message.getData2()==0) {
        			NoteOff(message.getData1());
        	}
        	else {
		        if (method_to_call_when_midi_in!=null)
		        {
		    		try {
		    			method_to_call_when_midi_in.invoke(object_to_call_when_midi_in);
		    		} catch (IllegalArgumentException e1) {
		    			e1.printStackTrace();
		    		} catch (IllegalAccessException e1) {
		    			e1.printStackTrace();
		    		} catch (InvocationTargetException e1) {
		    			e1.printStackTrace();
		    		}
		        }
        		NoteOn(message.getData1());
			}
        	break;
        default:
        	break;
        }
		
	}

}
