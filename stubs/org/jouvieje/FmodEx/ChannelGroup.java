/* Stand-in for an FMOD Ex channel group: keeps its pitch, child groups and effects. */
package org.jouvieje.FmodEx;

import java.nio.FloatBuffer;
import java.util.Vector;

import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public class ChannelGroup {
	float pitch = 1;
	Vector<ChannelGroup> groups = new Vector<ChannelGroup>();
	Vector<DSP> dsps = new Vector<DSP>();

	public FMOD_RESULT addGroup(ChannelGroup group) {
		groups.add(group);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT addDSP(DSP dsp, DSPConnection connection) {
		dsps.add(dsp);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT getPitch(FloatBuffer pitch) {
		pitch.put(0, this.pitch);
		return FMOD_RESULT.FMOD_OK;
	}

	/**
	 * Only stored here; FMOD Ex scales its channels' playback frequency with it.
	 */
	public FMOD_RESULT setPitch(float pitch) {
		this.pitch = pitch;
		return FMOD_RESULT.FMOD_OK;
	}
}
