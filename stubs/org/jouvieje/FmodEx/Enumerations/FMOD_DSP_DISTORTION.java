/* Stand-in for the parameter indices of FMOD Ex's distortion effect. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_DISTORTION {
	FMOD_DSP_DISTORTION_LEVEL;

	public int asInt() {
		return ordinal();
	}
}
