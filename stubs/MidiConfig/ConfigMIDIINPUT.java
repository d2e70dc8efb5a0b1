/*
 * Stand-in for the maker's MIDI input chooser: the system's default MIDI input where there is one,
 * else a keyboard on standard input. Each line "NOTE" or "NOTE CHANNEL" (channel 0 when absent)
 * sends a note-on with velocity 100.
 */
package MidiConfig;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

public class ConfigMIDIINPUT {
	private static Keyboard keyboard = null;

	public static synchronized Transmitter configTransmitter(Component parent) throws MidiUnavailableException {
		try {
			return MidiSystem.getTransmitter();
		} catch (MidiUnavailableException | IllegalArgumentException e) {
			if (keyboard == null) {
				keyboard = new Keyboard();
				Thread reader = new Thread(keyboard, "stdin MIDI keyboard");
				reader.setDaemon(true);
				reader.start();
			}
			return keyboard;
		}
	}

	private static class Keyboard implements Transmitter, Runnable {
		private volatile Receiver receiver = null;

		public void run() {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			try {
				for (String line; (line = in.readLine()) != null;) {
					String[] words = line.trim().split("\\s+");
					try {
						int note = Integer.parseInt(words[0]);
						int channel = words.length > 1 ? Integer.parseInt(words[1]) : 0;
						Receiver r = receiver;
						if (r != null)
							r.send(new ShortMessage(ShortMessage.NOTE_ON, channel, note, 100), -1);
					} catch (NumberFormatException | InvalidMidiDataException e) {
						System.err.println("Keyboard: type NOTE or NOTE CHANNEL, not '" + line + "'");
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void setReceiver(Receiver receiver) {
			this.receiver = receiver;
		}

		public Receiver getReceiver() {
			return receiver;
		}

		public void close() {
		}
	}
}
