/* Stand-in for the parameter indices of FMOD Ex's compressor effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_COMPRESSOR {
	FMOD_DSP_COMPRESSOR_THRESHOLD, FMOD_DSP_COMPRESSOR_ATTACK, FMOD_DSP_COMPRESSOR_RELEASE, FMOD_DSP_COMPRESSOR_GAINMAKEUP;

	public int asInt() {
		return ordinal();
	}
}
