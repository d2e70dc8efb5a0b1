/* Stand-in for the parameter indices of FMOD Ex's flange effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_FLANGE {
	FMOD_DSP_FLANGE_DRYMIX, FMOD_DSP_FLANGE_WETMIX, FMOD_DSP_FLANGE_DEPTH, FMOD_DSP_FLANGE_RATE;

	public int asInt() {
		return ordinal();
	}
}
