/* Stand-in for FMOD Ex's channel callback; the stand-in engine never calls it. */
package org.jouvieje.FmodEx.Callbacks;

import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNEL_CALLBACKTYPE;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public interface FMOD_CHANNEL_CALLBACK {
	FMOD_RESULT FMOD_CHANNEL_CALLBACK(Channel channel, FMOD_CHANNEL_CALLBACKTYPE type, int command,
			int commanddata1, int commanddata2);
}
