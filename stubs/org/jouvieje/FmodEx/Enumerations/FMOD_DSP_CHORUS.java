/* Stand-in for the parameter indices of FMOD Ex's chorus effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_CHORUS {
	FMOD_DSP_CHORUS_DRYMIX, FMOD_DSP_CHORUS_WETMIX1, FMOD_DSP_CHORUS_WETMIX2, FMOD_DSP_CHORUS_WETMIX3, FMOD_DSP_CHORUS_DELAY, FMOD_DSP_CHORUS_RATE, FMOD_DSP_CHORUS_DEPTH, FMOD_DSP_CHORUS_FEEDBACK;

	public int asInt() {
		return ordinal();
	}
}
