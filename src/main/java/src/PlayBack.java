/*
 * Drives an FMOD Ex system held by UserCreatedSound: loaded sounds play on a fixed pool of
 * channels in group A, which carries a shared effect chain, while one preview channel sits in
 * group B, both under the master group. init loads files and starts them paused, play(int)
 * restarts one channel with its own effects and the levels from SoundsSettings, and the auto-pitch
 * methods retune the channels so that each duration becomes a power-of-two multiple of a common
 * divider, announcing each new divider to action listeners. FMOD failures checked by ERRCHECK end
 * the process.
 */
package src;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Vector;

import org.jouvieje.FmodEx.Callbacks.FMOD_CHANNEL_CALLBACK;
import org.jouvieje.FmodEx.Channel;
import org.jouvieje.FmodEx.ChannelGroup;
import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.DSPConnection;
import org.jouvieje.FmodEx.Defines.VERSIONS;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNELINDEX;
import org.jouvieje.FmodEx.Enumerations.FMOD_CHANNEL_CALLBACKTYPE;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.FmodEx;
import org.jouvieje.FmodEx.Misc.BufferUtils;
import org.jouvieje.FmodEx.Sound;

import src.Config.SoundsSettings;

public class PlayBack {

	/**
	 * fireActionEvent skips any element that is not an ActionListener.
	 */
	private Vector listeners = new java.util.Vector();

	/**
	 * Number of loaded sounds; it is -1 until the first init, so stop() and the release loop in
	 * init do nothing before then.
	 */
	private int Nbr_Cannaux = -1;
	private int Max_Cannaux = 32;
	/**
	 * Length unit, in milliseconds, that each channel is pitched to a power-of-two multiple of; it
	 * is set by setDiviseur or to the shortest sound length by autoPitchAlLChannels(-1).
	 */
	private int diviseur = 0;

	UserCreatedSound usrsound = null;
	private Sound[] sounds = null;
	private Channel[] channels = null; // Cannaux de production sonores

	private Channel prehear = null;

	ChannelGroup masterGroup = new ChannelGroup();
	/**
	 * groupA holds the playback channels, the shared DSP chain and the general pitch; groupB holds
	 * only the prehear channel, so previews bypass both.
	 */
	ChannelGroup groupA = new ChannelGroup();
	ChannelGroup groupB = new ChannelGroup();

	SFXManager sfxmanager = null;
	/**
	 * One effect chain per channel index, attached by play(int) to that channel and by
	 * play_prehear to the preview channel.
	 */
	public SFXManager sfxmanager_can[] = null;

	
	/**
	 * Both arrays are reallocated with Max_Cannaux slots on each init.
	 */
	int[] delays = null;
	int lengths[] = null;

	FMOD_RESULT result;
	int version;

	CPUUsageThread cpu_usage;
	
	float CPU_dsp;
	float CPU_stream;
	float CPU_update;
	float CPU_total;
	

	public float getCPU_dsp() {
		return CPU_dsp;
	}

	public void setCPU_dsp(float dsp) {
		CPU_dsp = dsp;
	}

	public float getCPU_stream() {
		return CPU_stream;
	}

	public void setCPU_stream(float stream) {
		CPU_stream = stream;
	}

	public float getCPU_total() {
		return CPU_total;
	}

	public void setCPU_total(float total) {
		CPU_total = total;
	}

	public float getCPU_update() {
		return CPU_update;
	}

	public void setCPU_update(float update) {
		CPU_update = update;
	}

	/**
	 * The Channel objects are empty handles that playSound fills. Both groups are attached under
	 * the master group before the shared DSPs go on groupA, and the CPU thread starts last, after
	 * usrsound has been set for updateCPU.
	 */
	public PlayBack(UserCreatedSound usr) {
		usrsound = usr;
		sfxmanager = new SFXManager(usr);
		result = usrsound.system.createChannelGroup("Group A", groupA);
		ERRCHECK(result);
		result = usrsound.system.createChannelGroup("Group B", groupB);
		ERRCHECK(result);
		result = usrsound.system.getMasterChannelGroup(masterGroup);
		ERRCHECK(result);

		channels = new Channel[Max_Cannaux];
		sfxmanager_can = new SFXManager[Max_Cannaux];

		for (int i = 0; i < Max_Cannaux; i++) {
			channels[i] = new Channel();
			sfxmanager_can[i] = new SFXManager(usr);
		}

		prehear = new Channel();
		result = masterGroup.addGroup(groupA);
		ERRCHECK(result);
		result = masterGroup.addGroup(groupB);
		ERRCHECK(result);
		addDSPs();

		cpu_usage = new CPUUsageThread(this);
		cpu_usage.start();
	}

	public void finalize()
	{
		cpu_usage.setFinished(true);
	}
	
	
	/**
	 * Any result other than FMOD_OK prints its code and message and ends the JVM with status 1, so
	 * callers never get a failure back.
	 */
	private static void ERRCHECK(FMOD_RESULT result) {
		if (result != FMOD_RESULT.FMOD_OK) {
			System.out.printf("FMOD error! (%d) %s\n", result.asInt(), FmodEx.FMOD_ErrorString(result));

			System.exit(1);
		}
	}

	/**
	 * filestoload may hold at most Max_Cannaux paths. Playback stops using the previous count
	 * before that count is replaced, and the Sound handles are created once and reused; the sounds
	 * loaded by an earlier init are released first.
	 */
	public synchronized void init(String[] filestoload) {
		stop();
		for (int i = 0; i < Nbr_Cannaux; i++) {
			result = sounds[i].release();
			ERRCHECK(result);
		}
		Nbr_Cannaux = filestoload.length;
		if (sounds == null) {
			sounds = new Sound[Max_Cannaux];
			for (int i = 0; i < sounds.length; i++) {
				sounds[i] = new Sound();
			}
		}
		delays = new int[Max_Cannaux];
		lengths = new int[Max_Cannaux];
		
		// getVersion writes one int that is read back at absolute index 0, so the buffer position
		// does not matter.
		final int SIZEOF_INT = 4;
		ByteBuffer buffer = BufferUtils.newByteBuffer(SIZEOF_INT * 1);
		result = usrsound.system.getVersion(buffer.asIntBuffer());
		version = buffer.getInt(0);
		ERRCHECK(result);
		if (version < VERSIONS.FMOD_VERSION) {
			System.out.printf(
					"Error!  You are using an old version of FMOD %08x.  This program requires %08x\n", version,
					VERSIONS.FMOD_VERSION);
			System.exit(0);
		}

		for (int i = 0; i < filestoload.length; i++) {
			System.err.println("Loading samples " + filestoload[i]);
			result = usrsound.system.createSound(filestoload[i], 73, null, sounds[i]);
			ERRCHECK(result);
		}

		System.err.println("Playback::init() i launch sound *" + Nbr_Cannaux);
		for (int i = 0; i < Nbr_Cannaux; i++) {
			// Each sound starts paused on a free channel and joins groupA; nothing is heard until
			// play(int) unpauses it.
			result = usrsound.system.playSound(FMOD_CHANNELINDEX.FMOD_CHANNEL_FREE, sounds[i], true, channels[i]);
			ERRCHECK(result);
			result = channels[i].setChannelGroup(groupA);
			ERRCHECK(result);
			// If getFrequency reports 1.0, a 2000 ms sound stores 2000 × 44100 = 88,200,000.
			lengths[i] = (int) (getChannelLengthNotPitched(i) * getChannelFrequency0to1(i));
		}
	}

	private void addDSPs() {
		Vector<DSP> dsps = sfxmanager.getSfxs();
		for (int i = 0; i < dsps.size(); i++) {
			System.err.println("Add dsp " + dsps.get(i) + " to system");
			result = groupA.addDSP(dsps.get(i), new DSPConnection());
			ERRCHECK(result);
		}
	}

	FMOD_CHANNEL_CALLBACK endCallback = new FMOD_CHANNEL_CALLBACK() {
		public FMOD_RESULT FMOD_CHANNEL_CALLBACK(Channel channel, FMOD_CHANNEL_CALLBACKTYPE type, int command,
				int commanddata1, int commanddata2) {
			System.err.println("End CallBack");
			return FMOD_RESULT.FMOD_OK;
		}
	};

	/**
	 * Example: a length of 3000 with a divider of 1000 rounds to 3 units, transform gives 4, and
	 * the pitch is 3000 / 4000 = 0.75. A frequency of 33075 then stretches the 3000 ms sound to
	 * 4000 ms, exactly 4 divider units.
	 */
	private void setAutoPitch(int i) {
		int length = getChannelLengthNotPitched(i);
		float diffpitch = (float) length / (diviseur * transform(Math.round((float) length / diviseur)));
		channels[i].setFrequency(44100 * diffpitch);
		System.err.println("Canal " + i + " =" + diffpitch);
	}

	/**
	 * Pitches canal with the setAutoPitch formula against the current divider and puts it in
	 * groupA, then resets the divider to the shortest loaded length and re-pitches all channels. A
	 * createSound failure is returned rather than ending the process, and soundsM is not stored in
	 * sounds.
	 */
	public FMOD_RESULT load_sample_in_channel(String filetoload, Channel canal, Sound soundsM) {
		stop();
		FMOD_RESULT result = usrsound.system.createSound(filetoload, 2, null, soundsM);
		if (result != FMOD_RESULT.FMOD_OK)
			return result;

		int length = getChannelLength(soundsM);
		float diffpitch = (float) length / (diviseur * transform(Math.round((float) length / diviseur)));
		canal.setFrequency(44100 * diffpitch);

		result = canal.setChannelGroup(groupA);
		ERRCHECK(result);

		autoPitchAlLChannels(-1);
		return result;
	}

	/**
	 * Returns the reported frequency times 44100; getChannelRepetition divides by 44100 twice to
	 * get frequency / 44100.
	 */
	private float getChannelFrequency0to1(int i) {
		FloatBuffer b = BufferUtils.newFloatBuffer(4);
		channels[i].getFrequency(b);
		return b.get() * 44100;
	}

	public void play() {
		for (int i = 0; i < Nbr_Cannaux; i++) {
			play(i);
		}
	}

	/**
	 * Stops the channel, replays its sound paused into the same handle, adds this index's effects,
	 * then applies frequency (setting × 44100), volume and pan before unpausing. This frequency
	 * replaces any value set by setAutoPitch.
	 */
	public void play(int channel) {
		stop(channel);

		result = usrsound.system.playSound(FMOD_CHANNELINDEX.FMOD_CHANNEL_REUSE, sounds[channel], true, channels[channel]);
		ERRCHECK(result);
		result = channels[channel].setChannelGroup(groupA);
		ERRCHECK(result);

		result = sounds[channel].setMode(4);
		result = sounds[channel].setMode(2);
		result = sounds[channel].setMode(1);

		Vector<DSP> dsps = sfxmanager_can[channel].getSfxs();
		for (int i = 0; i < dsps.size(); i++) {
			result = channels[channel].addDSP(dsps.get(i), new DSPConnection());
			ERRCHECK(result);
		}

		result = channels[channel].setFrequency(SoundsSettings.getChannel(channel).getFrequency() * 44100);
		result = channels[channel].setVolume(SoundsSettings.getChannel(channel).getVolume());
		result = channels[channel].setPan(SoundsSettings.getChannel(channel).getPan());
		result = channels[channel].setPaused(false);
		ERRCHECK(result);
	}

	/**
	 * A new preview replaces the last one on the single prehear channel; its levels come from the
	 * settings at the same index.
	 */
	public void play_prehear(int sound) {
		System.err.println("PlaySound prehear");

		result = usrsound.system.playSound(FMOD_CHANNELINDEX.FMOD_CHANNEL_REUSE, sounds[sound], true, prehear);
		ERRCHECK(result);
		result = prehear.setChannelGroup(groupB);
		ERRCHECK(result);

		Vector<DSP> dsps = sfxmanager_can[sound].getSfxs();
		for (int i = 0; i < dsps.size(); i++) {
			result = prehear.addDSP(dsps.get(i), new DSPConnection());
			ERRCHECK(result);
		}

		result = prehear.setFrequency(SoundsSettings.getChannel(sound).getFrequency() * 44100);
		result = prehear.setVolume(SoundsSettings.getChannel(sound).getVolume());
		result = prehear.setPan(SoundsSettings.getChannel(sound).getPan());
		result = prehear.setPaused(false);
		ERRCHECK(result);
	}

	public void stop(int canal) {
		channels[canal].stop();
		ERRCHECK(this.result);
	}

	/**
	 * Only the first Nbr_Cannaux channels are stopped.
	 */
	public void stop() {
		for (int i = 0; i < Nbr_Cannaux; i++) {
			stop(i);
			ERRCHECK(result);
		}
	}

	public synchronized void mute_channel(int num) {
		channels[num].setMute(true);
	}

	public synchronized void unmute_channel(int num) {
		channels[num].setMute(false);
	}

	public int getChannelLengthNotPitched(int chan_number) {
		return getChannelLength(sounds[chan_number]);
	}

	/**
	 * Time unit 1 reads the length in milliseconds.
	 */
	public int getChannelLength(Sound sound) {
		IntBuffer i = BufferUtils.newIntBuffer(4);
		sound.getLength(i, 1);
		return i.get();

	}

	public float getPitchGeneral() {
		FloatBuffer f = BufferUtils.newFloatBuffer(4);
		groupA.getPitch(f);
		return f.get();
	}

	/**
	 * Rewinds every loaded channel, then places num_chan delayinms before its end, modulo its
	 * length. With a length of 2000 and a delay of 500 or 2500, v is -500, which becomes 1500, so
	 * that channel reaches its end 500 ms after the others start.
	 */
	public void setChannelDelay(int num_chan, int delayinms) {
		for(int i=0;i<Nbr_Cannaux;i++)
		{
			channels[i].setPosition(0, 1);
		}
		
		int len = this.getChannelLengthNotPitched(num_chan);

		int v = 0 - delayinms;
		v %= len;
		if (v < 0)
			v = len + v;

		delays[num_chan] = delayinms;
		channels[num_chan].setPosition(v, 1);
	}

	public int getDelay(int chan_number) {
		return delays[chan_number];
	}

	public int getMaximumLenght() {
		// Returns 0 when no sounds are loaded.
		int v = 0;
		for (int i = 0; i < Nbr_Cannaux; i++) {
			int length = getChannelLengthNotPitched(i);
			if (length > v)
				v = length;
		}
		return v;
	}

	public int getMinimumLenght() {
		// Starting from 9999, it returns 9999 when nothing is loaded or every sound is at least
		// that long.
		int v = 9999;
		for (int i = 0; i < Nbr_Cannaux; i++) {
			int length = getChannelLengthNotPitched(i);
			if (length < v)
				v = length;
		}
		return v;

	}

	public int getDiviseur() {
		return diviseur;
	}

	/**
	 * Stops playback and re-pitches each loaded channel to value; passing -1 picks the shortest
	 * loaded length instead.
	 */
	public void setDiviseur(int value) {
		diviseur = value;
		stop();

		autoPitchAlLChannels(value);
	}

	/**
	 * With -1, lengths[] is refreshed with unpitched lengths and the minimum becomes the divider;
	 * if nothing is loaded it stays 9999999. Listeners get SET_DIVIDER=value before any channel is
	 * re-pitched.
	 */
	private void autoPitchAlLChannels(int divider) {
		if (divider == -1) {
			diviseur = 9999999;
			for (int i = 0; i < Nbr_Cannaux; i++) {
				lengths[i] = getChannelLengthNotPitched(i);
				if (lengths[i] < diviseur)
					diviseur = lengths[i];
			}

		} else
			diviseur = divider;
		System.err.println("AutoPitchAllChannels to divider " + getDiviseur());

		fireActionEvent(new ActionEvent(this, 0, "SET_DIVIDER=" + getDiviseur()));

		for (int i = 0; i < Nbr_Cannaux; i++) {
			setAutoPitch(i);
		}

	}
	
	public void addActionListener( ActionListener listener ){
		listeners.addElement( listener );
	}
	public void removeAllActionListener(){
		listeners.removeAllElements();
	}
	
	
	/**
	 * Listeners run on the caller's thread, in the order they were added.
	 */
	public void fireActionEvent( ActionEvent event ){
		int total = listeners.size();
		for ( int i = 0; i < total; i++ ) {
			Object l = listeners.elementAt( i );
			if ( l instanceof ActionListener ) {
				( (ActionListener)l ).actionPerformed( event );
			}
		}
	}

	/**
	 * Example: a length of 3000 at frequency 33075 gives f = 0.75 and len = 4000, so a divider of
	 * 1000 yields 4 repetitions.
	 */
	public int getChannelRepetition(int chan_number) {
		double f = (getChannelFrequency0to1(chan_number) / 44100f)/44100f;
		double len = Math.round((getChannelLengthNotPitched(chan_number)/f));
		
		
		int rep = (int) (len/(getDiviseur()));
		
		return rep ;

	}

	public void setPitchGeneral(float f) {
		// Applies only to groupA, so previews in groupB keep their pitch.
		groupA.setPitch(f);	
	}

	/**
	 * Rounds a count of divider units to a power of two: 1 gives 1, 2 gives 2, 3 to 5 give 4, 6 to
	 * 12 give 8 and 13 to 18 give 16; any other value gives 0.
	 */
	public static int transform(int i)
	{
		if (i==1) return 1;
		if (i==2) return 2;
		if (i==3) return 4;
		if (i==4) return 4;
		if (i==5) return 4;
		if (i==6) return 8;
		if (i==7) return 8;
		if (i==8) return 8;
		if (i==9) return 8;
		if (i==10) return 8;
		if (i==11) return 8;
		if (i==12) return 8;
		if (i==13) return 16;
		if (i==14) return 16;
		if (i==15) return 16;
		if (i==16) return 16;
		if (i==17) return 16;
		if (i==18) return 16;
		return 0;
	}

	public int getNbrCannaux() {
		return Nbr_Cannaux;
	}

	public Channel getChannel(int j) {
		return channels[j];
	}

	public Sound getSound(int chan_number) {
		return sounds[chan_number];
	}

	public SFXManager getSFXManager() {
		return sfxmanager;
	}

	/**
	 * Called every 250 ms from CPUUsageThread; only the total is stored, and the other CPU fields
	 * are not updated here.
	 */
	public void updateCPU() {

		FloatBuffer _dsp = BufferUtils.newFloatBuffer(16);
		FloatBuffer _stream = BufferUtils.newFloatBuffer(16);
		FloatBuffer _update = BufferUtils.newFloatBuffer(16);
		FloatBuffer _total = BufferUtils.newFloatBuffer(16);

		FMOD_RESULT result = usrsound.system.getCPUUsage(_dsp, _stream, _update, _total);
		
		CPU_total = _total.get();
		
		ERRCHECK(result);
	}

	public int getMaximumChannels() 
	{
		return Max_Cannaux;
	}



}
