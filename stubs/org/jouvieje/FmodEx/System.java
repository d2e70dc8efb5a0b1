/*
 * Stand-in for the FMOD Ex System object. There is no audio output here: it reads the sample
 * files' length and rate, binds channels to sounds and keeps state, but mixes nothing.
 */
package org.jouvieje.FmodEx;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.jouvieje.FmodEx.Defines.VERSIONS;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNELINDEX;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_RESAMPLER;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_TYPE;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.Enumerations.FMOD_SOUND_FORMAT;

public class System {

	public FMOD_RESULT getVersion(IntBuffer version) {
		version.put(0, VERSIONS.FMOD_VERSION);
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setSoftwareFormat(int samplerate, FMOD_SOUND_FORMAT format, int numoutputchannels,
			int maxinputchannels, FMOD_DSP_RESAMPLER resamplemethod) {
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT init(int maxchannels, int flags, Object extradriverdata) {
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT createChannelGroup(String name, ChannelGroup group) {
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT getMasterChannelGroup(ChannelGroup group) {
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT createDSPByType(FMOD_DSP_TYPE type, DSP dsp) {
		dsp.type = type;
		return FMOD_RESULT.FMOD_OK;
	}

	/** Reads the file's length in milliseconds and its sample rate, the sound's default frequency. */
	public FMOD_RESULT createSound(String name, int mode, Object exinfo, Sound sound) {
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(name))) {
			AudioFormat format = in.getFormat();
			sound.lengthMs = (int) (in.getFrameLength() * 1000 / format.getFrameRate());
			sound.frequency = format.getSampleRate();
			sound.mode = mode;
			return FMOD_RESULT.FMOD_OK;
		} catch (UnsupportedAudioFileException e) {
			return FMOD_RESULT.FMOD_ERR_FORMAT;
		} catch (IOException e) {
			return FMOD_RESULT.FMOD_ERR_FILE_NOTFOUND;
		}
	}

	public FMOD_RESULT playSound(FMOD_CHANNELINDEX channelid, Sound sound, boolean paused, Channel channel) {
		channel.start(sound, paused);
		return FMOD_RESULT.FMOD_OK;
	}

	/** Nothing is mixed, so dsp, stream and update are 0; total is this process's CPU load. */
	public FMOD_RESULT getCPUUsage(FloatBuffer dsp, FloatBuffer stream, FloatBuffer update, FloatBuffer total) {
		double load = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
				.getProcessCpuLoad();
		dsp.put(0, 0);
		stream.put(0, 0);
		update.put(0, 0);
		total.put(0, (float) Math.max(0, load * 100));
		return FMOD_RESULT.FMOD_OK;
	}
}
