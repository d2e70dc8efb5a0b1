package org.jouvieje.FmodEx.Enumerations;

/** Stand-in for FMOD Ex's software mixer resamplers. */
public enum FMOD_DSP_RESAMPLER {
	FMOD_DSP_RESAMPLER_LINEAR
}
