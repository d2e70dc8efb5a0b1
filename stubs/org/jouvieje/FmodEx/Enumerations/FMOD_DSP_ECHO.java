/* Stand-in for the parameter indices of FMOD Ex's echo effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_ECHO {
	FMOD_DSP_ECHO_DELAY, FMOD_DSP_ECHO_DECAYRATIO, FMOD_DSP_ECHO_DRYMIX, FMOD_DSP_ECHO_WETMIX;

	public int asInt() {
		return ordinal();
	}
}
