/* Stand-in for FMOD Ex's software mixer resamplers. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_DSP_RESAMPLER {
	FMOD_DSP_RESAMPLER_LINEAR
}
