package src.Config;

import java.util.Vector;

import src.PlayBack;

/**
 * The SoundSettings of every loaded channel, index i being channel i. Stays null until the
 * sample list first sets it.
 */
public class SoundsSettings {

	private static Vector<SoundSettings> settings = null;

	PlayBack pb = null;

	public SoundsSettings(PlayBack pb) {
		this.pb = pb;
	}

	public static Vector<SoundSettings> getSettings() {
		return settings;
	}

	public static void setSettings(Vector<SoundSettings> s) {
		settings = s;
	}

	public static SoundSettings getChannel(int i) {
		return settings.get(i);
	}
}
