package src;

import javax.swing.JFrame;

import src.GUI.GUISampler;

/**
 * Starts the sampler: the FMOD system, the playback, the MIDI input and the main window.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		UserCreatedSound usrsound = new UserCreatedSound();
		usrsound.init();
		PlayBack pb = new PlayBack(usrsound);
		MidiToPlayBack midipb = new MidiToPlayBack(pb);
		GUISampler gui = new GUISampler(pb, midipb);
		gui.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		gui.setVisible(true);
	}
}
