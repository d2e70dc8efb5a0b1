/* Stand-in for FMOD Ex's software mixer formats. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_SOUND_FORMAT {
	FMOD_SOUND_FORMAT_PCM16
}
