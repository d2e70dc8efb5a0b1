/*
 * Stand-in for an FMOD Ex channel: keeps the sound it plays, its frequency, volume, pan, mute,
 * paused state, position in milliseconds, group and effects. Nothing is mixed, so the position
 * only moves when it is set.
 */
package org.jouvieje.FmodEx;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Vector;

import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public class Channel {
	Sound sound;
	ChannelGroup group;
	float frequency;
	float volume = 1;
	float pan;
	boolean mute;
	boolean paused;
	int position;
	Vector<DSP> dsps = new Vector<DSP>();

	/** What System.playSound does to the channel: a fresh start of the sound. */
	void start(Sound sound, boolean paused) {
		this.sound = sound;
		frequency = sound.frequency;
		volume = 1;
		pan = 0;
		position = 0;
		dsps.clear();
		this.paused = paused;
	}

	public FMOD_RESULT setChannelGroup(ChannelGroup group) {
		this.group = group;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT addDSP(DSP dsp, DSPConnection connection) {
		dsps.add(dsp);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setFrequency(float frequency) {
		this.frequency = frequency;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT getFrequency(FloatBuffer frequency) {
		frequency.put(0, this.frequency);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setVolume(float volume) {
		this.volume = volume;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT getVolume(FloatBuffer volume) {
		volume.put(0, this.volume);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setPan(float pan) {
		this.pan = pan;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT getPan(FloatBuffer pan) {
		pan.put(0, this.pan);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setMute(boolean mute) {
		this.mute = mute;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setPaused(boolean paused) {
		this.paused = paused;
		return FMOD_RESULT.FMOD_OK;
	}

	/** A stopped channel is silent until the next playSound, which for the stand-in is a pause. */
	public FMOD_RESULT stop() {
		paused = true;
		return FMOD_RESULT.FMOD_OK;
	}

	/** Positions are asked and given in milliseconds only. */
	public FMOD_RESULT getPosition(IntBuffer position, int timeunit) {
		position.put(0, this.position);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setPosition(int position, int timeunit) {
		this.position = position;
		return FMOD_RESULT.FMOD_OK;
	}
}
