package src.Config;

import java.util.Vector;

/**
 * The sample files, one per playback channel in list order. getFiles returns the list itself,
 * so callers add to it in place.
 */
public class Configuration {

	private static Vector<String> files = new Vector<String>();

	public static Vector<String> getFiles() {
		return files;
	}

	public static void setFiles(Vector<String> f) {
		files = f;
	}
}
