/* Stand-in for the FMOD Ex result codes: OK and the two errors the stand-in engine can give. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_RESULT {
	FMOD_OK("No errors."),
	FMOD_ERR_FILE_NOTFOUND("File not found."),
	FMOD_ERR_FORMAT("Unsupported file or audio format.");

	final String text;

	FMOD_RESULT(String text) {
		this.text = text;
	}

	public int asInt() {
		return ordinal();
	}

	public String getText() {
		return text;
	}
}
