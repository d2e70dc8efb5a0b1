/* Stand-in for FMOD Ex's channel index choice; the stand-in engine plays on the channel it is given. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_CHANNELINDEX {
	FMOD_CHANNEL_FREE, FMOD_CHANNEL_REUSE
}
