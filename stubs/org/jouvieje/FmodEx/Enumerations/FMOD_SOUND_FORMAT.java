package org.jouvieje.FmodEx.Enumerations;

/** Stand-in for FMOD Ex's software mixer formats. */
public enum FMOD_SOUND_FORMAT {
	FMOD_SOUND_FORMAT_PCM16
}
