/*
 * Wraps a flange DSP unit with vertical sliders for depth, rate, dry mix and wet mix. Each setter
 * saves the value to its field, sends it under its FMOD_DSP_FLANGE index, and hands the status to
 * ERRCHECK.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_FLANGE;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public class Flange extends Base{
	
	/**
	 * Depth starts its slider at 1 rather than 0, so with divider 100 it runs from 0.01 to 1, and
	 * the default 0.5 sits at position 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 1, max = 100)
	float Depth = 0.5f;
	/**
	 * Divider 10 maps 0..200 onto a rate of 0 to 20 in tenths, so the default 8 sits at slider
	 * position 80.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 10, min = 0, max = 200)
	float Rate = 8f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float DryMix = 0.5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float WetMix = 0.5f;

	public float getDepth() {
		return Depth;
	}
	public void setDepth(float depth) {
		Depth = depth;
		result = dsp.setParameter(FMOD_DSP_FLANGE.FMOD_DSP_FLANGE_DEPTH.asInt(),depth);
		ERRCHECK(result);
	}
	public float getDryMix() {
		return DryMix;
	}
	public void setDryMix(float dryMix) {
		DryMix = dryMix;
		// The value sent is the field that was just set from dryMix, so both hold the same number.
		result = dsp.setParameter(FMOD_DSP_FLANGE.FMOD_DSP_FLANGE_DRYMIX.asInt(),DryMix);
		ERRCHECK(result);
	}
	public float getRate() {
		return Rate;
	}
	public void setRate(float rate) {
		Rate = rate;
		result = dsp.setParameter(FMOD_DSP_FLANGE.FMOD_DSP_FLANGE_RATE.asInt(),Rate);
		ERRCHECK(result);
	}
	public float getWetMix() {
		return WetMix;
	}
	public void setWetMix(float wetMix) {
		WetMix = wetMix;
		result = dsp.setParameter(FMOD_DSP_FLANGE.FMOD_DSP_FLANGE_WETMIX.asInt(), WetMix);
		ERRCHECK(result);
	}
	Flange(DSP dsp){
		super(dsp);
		this.dsp = dsp;
	}
	
	
}
