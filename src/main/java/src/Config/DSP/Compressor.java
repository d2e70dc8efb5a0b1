/*
 * Wraps a compressor DSP unit and shows attack, make-up gain, release and threshold as vertical
 * sliders. Each setter records the value in its field, sends it under its FMOD_DSP_COMPRESSOR
 * index, and checks the returned status, which ends the process on failure.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_COMPRESSOR;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public class Compressor extends Base{
	
	/**
	 * Divider 1 keeps Attack on whole steps from 10 to 200; Release below does the same over 20 to
	 * 200.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 1, min = 10, max = 200)
	float Attack = 20f;
	/**
	 * Divider 10 maps slider 0..300 onto 0 to 30 in tenths, so the default 5 sits at slider
	 * position 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 10, min = 0, max = 300)
	float GainMakeUp = 5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 1, min = 20, max = 200)
	float Release = 40f;
	/**
	 * The threshold is in dB, -60 to 0: divider 100 maps -6000..0 onto it.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = -6000, max = 0)
	float Threshold = 0f;
	
	public float getAttack() {
		return Attack;
	}

	public void setAttack(float attack) {
		Attack = attack;
		result = dsp.setParameter(FMOD_DSP_COMPRESSOR.FMOD_DSP_COMPRESSOR_ATTACK.asInt(), attack);
		ERRCHECK(result);
	}

	public float getGainMakeUp() {
		return GainMakeUp;
	}

	public void setGainMakeUp(float gainMakeUp) {
		GainMakeUp = gainMakeUp;
		result = dsp.setParameter(FMOD_DSP_COMPRESSOR.FMOD_DSP_COMPRESSOR_GAINMAKEUP.asInt(), gainMakeUp);
		ERRCHECK(result);
	}

	public float getRelease() {
		return Release;
	}

	public void setRelease(float release) {
		Release = release;
		result = dsp.setParameter(FMOD_DSP_COMPRESSOR.FMOD_DSP_COMPRESSOR_RELEASE.asInt(), release);
		ERRCHECK(result);
	}

	public float getThreshold() {
		return Threshold;
	}

	public void setThreshold(float threshold) {
		Threshold = threshold ;
		// The value is sent as given, so a slider at -1500, once divided by 100, reaches FMOD as
		// -15.
		result = dsp.setParameter(FMOD_DSP_COMPRESSOR.FMOD_DSP_COMPRESSOR_THRESHOLD.asInt(), threshold);
		ERRCHECK(result);
	}

	Compressor(DSP dsp){
		super(dsp);
		this.dsp = dsp;
	}
	
}
