/* Stand-in for an FMOD Ex sound: the length and rate that System.createSound read from the file. */
package org.jouvieje.FmodEx;

import java.nio.IntBuffer;

import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public class Sound {
	int lengthMs;
	float frequency;
	int mode;

	/** Only milliseconds are asked for, so the length is given in milliseconds. */
	public FMOD_RESULT getLength(IntBuffer length, int timeunit) {
		length.put(0, lengthMs);
		return FMOD_RESULT.FMOD_OK;
	}

	/** Frees what createSound read; the handle may be loaded again. */
	public FMOD_RESULT release() {
		lengthMs = 0;
		frequency = 0;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setMode(int mode) {
		this.mode = mode;
		return FMOD_RESULT.FMOD_OK;
	}
}
