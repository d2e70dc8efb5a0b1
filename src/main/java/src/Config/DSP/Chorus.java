/*
 * Exposes the chorus effect's eight parameters as GUI sliders in a vertical box layout. Each field
 * holds the value last set. Each setter stores the value, sends it to the DSP under the matching
 * FMOD_DSP_CHORUS index, and passes the status to ERRCHECK. The constructor only bypasses the unit
 * and does not send the initial field values, so they reach the effect only through the setters.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_CHORUS;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public class Chorus extends Base{
	/**
	 * Divider 1 makes Delay whole-valued: the slider steps from 1 to 100 ms, as the effect takes no
	 * zero delay; default 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 1, min = 1, max = 100)
	int Delay = 50;
	/**
	 * Divider 100 turns the 0..100 slider into 0 to 1, so the default 0.5 sits at slider position
	 * 50; the mix fields below use the same mapping.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float Depth = 0.5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float DryMix = 0.5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float FeedBack = 0.5f;
	/**
	 * Rate uses divider 100 over 0..2000, so it runs from 0 to 20 in steps of 0.01, and the
	 * default 8 sits at slider position 800.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 2000)
	float Rate = 8f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float WetMix = 0.5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float WetMix2 = 0.5f;
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float WetMix3 = 0.5f;
	
	

	public int getDelay() {
		return Delay;
	}
	public void setDelay(int delay) {
		Delay = delay ;
		// The field is set first and FMOD second; if FMOD rejects the value, ERRCHECK ends the
		// process, so a running program never keeps a field that FMOD refused.
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_DELAY.asInt(),delay);
		ERRCHECK(result);
	}
	public float getDepth() {
		return Depth;
	}
	public void setDepth(float depth) {
		Depth = depth;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_DEPTH.asInt(),depth);
		ERRCHECK(result);
	}
	public float getDryMix() {
		return DryMix;
	}
	public void setDryMix(float dryMix) {
		DryMix = dryMix;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_DRYMIX.asInt(),dryMix);
		ERRCHECK(result);
	}
	public float getFeedBack() {
		return FeedBack;
	}
	public void setFeedBack(float feedBack) {
		FeedBack = feedBack;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_FEEDBACK.asInt(),feedBack);
		ERRCHECK(result);
	}
	public float getRate() {
		return Rate;
	}
	public void setRate(float rate) {
		Rate = rate;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_RATE.asInt(),rate);
		ERRCHECK(result);
	}
	public float getWetMix2() {
		return WetMix2;
	}
	public void setWetMix2(float wetMix2) {
		WetMix2 = wetMix2;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_WETMIX2.asInt(), wetMix2);
		ERRCHECK(result);
	}
	public float getWetMix3() {
		return WetMix3;
	}
	public void setWetMix3(float wetMix3) {
		WetMix3 = wetMix3;
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_WETMIX3.asInt(), wetMix3);
		ERRCHECK(result);
	}
	public float getWetMix() {
		return WetMix;
	}
	public void setWetMix(float wetMix) {
		WetMix = wetMix;
		// WetMix feeds FMOD_DSP_CHORUS_WETMIX1, while WetMix2 and WetMix3 feed the other two
		// wet-mix parameters.
		result = dsp.setParameter(FMOD_DSP_CHORUS.FMOD_DSP_CHORUS_WETMIX1.asInt(), wetMix);
		ERRCHECK(result);
	}
	
	/**
	 * super(dsp) already stores dsp and bypasses it, so this assignment leaves the same reference
	 * in place.
	 */
	Chorus(DSP dsp){
		super(dsp);
		this.dsp = dsp;
	}
	
	
}
