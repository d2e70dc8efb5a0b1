/* Stand-in for the parameter indices of FMOD Ex's parameq effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_PARAMEQ {
	FMOD_DSP_PARAMEQ_CENTER, FMOD_DSP_PARAMEQ_BANDWIDTH, FMOD_DSP_PARAMEQ_GAIN;

	public int asInt() {
		return ordinal();
	}
}
