/*
 * Creates one FMOD DSP of each effect type the program offers, plus five parametric-EQ units, on
 * the System held by a UserCreatedSound, and exposes them singly and as one ordered list. The
 * constructor needs usrsound.system already built by UserCreatedSound.init. Every creation result
 * goes through ERRCHECK, which ends the process on any code other than FMOD_OK, so a manager that
 * finishes construction holds only created DSPs. The setters replace single fields and leave sfxs
 * unchanged.
 */
package src;

import java.util.Vector;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_TYPE;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.FmodEx;

public class SFXManager {
	/**
	 * Holds the most recent FMOD call result; once the constructor returns it can only be FMOD_OK,
	 * since any other value exits the process.
	 */
	FMOD_RESULT result;

	/**
	 * The constructor fixes the order: echo 0, lowpass 1, highpass 2, flange 3, distortion 4,
	 * chorus 5, the five parameq units 6 to 10, compressor 11, pitch shifter 12, reverb 13, giving
	 * 14 entries.
	 */
	Vector<DSP> sfxs=new Vector<DSP>();
	DSP dspecho = null;
	DSP dsplowpass = null;
	DSP dsphighpass = null;
	DSP dspflange = null;
	DSP dspdistortion = null;
	DSP dspchorus = null;
	Vector<DSP> dspparameq=null;
	DSP dspcompressor = null;
	DSP dspPitchShifter = null;
	DSP dspReverb = null;
	
	public Vector<DSP> getSfxs() {
		return sfxs;
	}

	public void setSfxs(Vector<DSP> sfxs) {
		this.sfxs = sfxs;
	}

	UserCreatedSound usrsound=null;

	SFXManager(UserCreatedSound usrsound){
		this.usrsound=usrsound;
		// The Java handles are allocated first because createDSPByType below takes each one as the
		// object it fills.
		dspecho = new DSP();
		dsplowpass = new DSP();
		dsphighpass = new DSP();
		dspflange = new DSP();
		dspdistortion = new DSP();
		dspchorus = new DSP();
		dspparameq = new Vector<DSP>();
		dspparameq.add( new DSP());
		dspparameq.add( new DSP());
		dspparameq.add( new DSP());
		dspparameq.add( new DSP());
		dspparameq.add( new DSP());
		dspcompressor = new DSP();
		dspPitchShifter = new DSP();
		dspReverb = new DSP();

		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_ECHO, dspecho);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_LOWPASS, dsplowpass);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_HIGHPASS, dsphighpass);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_FLANGE, dspflange);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_DISTORTION, dspdistortion);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_CHORUS, dspchorus);
		ERRCHECK(result);
		// The loop bound is dspparameq.size(), so adding EQ entries above changes how many are
		// created and listed.
		for (int i=0;i<dspparameq.size();i++){
			result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_PARAMEQ, dspparameq.get(i));
			ERRCHECK(result);
		}
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_COMPRESSOR, dspcompressor);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_PITCHSHIFT, dspPitchShifter);
		ERRCHECK(result);
		result = usrsound.system.createDSPByType(FMOD_DSP_TYPE.FMOD_DSP_TYPE_REVERB, dspReverb);
		ERRCHECK(result);
		// The list is filled only after every creation has passed ERRCHECK.
		sfxs.add(dspecho);
		sfxs.add(dsplowpass);
		sfxs.add(dsphighpass);
		sfxs.add(dspflange);
		sfxs.add(dspdistortion);
		sfxs.add(dspchorus);
		for (int i=0;i<dspparameq.size();i++){
			sfxs.add(dspparameq.get(i));
		}
		sfxs.add(dspcompressor);
		sfxs.add(dspPitchShifter);
		sfxs.add(dspReverb);
	}

	/**
	 * Prints the numeric code and FMOD's error text, then exits with status 1, so callers never
	 * continue with a failed result.
	 */
	private static void ERRCHECK(FMOD_RESULT result)
	{
		if (result != FMOD_RESULT.FMOD_OK)
		{
			System.out.printf("FMOD error! (%d) %s\n",result.asInt(), FmodEx.FMOD_ErrorString(result));
			System.exit(1);
		}
	}
	
	
	public DSP getDspecho() {
		return dspecho;
	}

	public void setDspecho(DSP dspecho) {
		this.dspecho = dspecho;
	}

	public DSP getDspchorus() {
		return dspchorus;
	}

	public void setDspchorus(DSP dspchorus) {
		this.dspchorus = dspchorus;
	}

	public DSP getDspdistortion() {
		return dspdistortion;
	}

	public void setDspdistortion(DSP dspdistortion) {
		this.dspdistortion = dspdistortion;
	}

	public DSP getDspflange() {
		return dspflange;
	}

	public void setDspflange(DSP dspflange) {
		this.dspflange = dspflange;
	}

	public DSP getDsphighpass() {
		return dsphighpass;
	}

	public void setDsphighpass(DSP dsphighpass) {
		this.dsphighpass = dsphighpass;
	}

	public DSP getDsplowpass() {
		return dsplowpass;
	}

	public void setDsplowpass(DSP dsplowpass) {
		this.dsplowpass = dsplowpass;
	}

	public Vector<DSP> getDspparameq() {
		return dspparameq;
	}

	public void setDspparameq(Vector<DSP> dspparameq) {
		this.dspparameq = dspparameq;
	}

	public FMOD_RESULT getResult() {
		return result;
	}

	public void setResult(FMOD_RESULT result) {
		this.result = result;
	}

	public UserCreatedSound getUsrsound() {
		return usrsound;
	}

	public void setUsrsound(UserCreatedSound usrsound) {
		this.usrsound = usrsound;
	}

	public DSP getDspcompressor() {
		return dspcompressor;
	}

	public void setDspcompressor(DSP dspcompressor) {
		this.dspcompressor = dspcompressor;
	}

	public DSP getDspPitchShifter() {
		return dspPitchShifter;
	}

	public void setDspPitchShifter(DSP dspPitchShifter) {
		this.dspPitchShifter = dspPitchShifter;
	}

	public DSP getDspReverb() {
		return dspReverb;
	}

	public void setDspReverb(DSP dspReverb) {
		this.dspReverb = dspReverb;
	}



}
