/*
 * Wraps one parametric EQ band, with a rotary slider for the centre frequency and flat sliders for
 * gain and bandwidth. Each setter stores its value, pushes it under its FMOD_DSP_PARAMEQ index,
 * and checks the status. toString labels the band by its centre frequency.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_PARAMEQ;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public class Eq extends Base{
	/**
	 * Divider 1 gives whole steps from 20 to 10000 Hz, and the default 5000 is where the rotary
	 * slider starts.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.ROTATIVE, divider = 1, min = 20, max = 10000)
	float Center = 5000f;
	/**
	 * Divider 100 maps 5..300 onto a gain of 0.05 to 3, so the default 1 sits at slider position
	 * 100.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 5, max = 300)
	float Gain = 1f;
	/**
	 * The bandwidth slider spans 0.2 to 5 octaves, the effect's range.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 20, max = 500)
	float BandWidth = 1f;


	public float getBandWidth() {
		return BandWidth;
	}

	

	public void setBandWidth(float bandWidth) {
		BandWidth = bandWidth;
		
		result = dsp.setParameter(FMOD_DSP_PARAMEQ.FMOD_DSP_PARAMEQ_BANDWIDTH.asInt(), BandWidth);
		ERRCHECK(result);
	}

	@Override
	public String toString() {
		// A band centred at 5000 reads as "5000.0 Hz", because the float is concatenated as it is.
		return this.Center+" Hz";
	}

	/**
	 * Only super(dsp) runs here, and the base constructor both stores dsp and bypasses it.
	 */
	Eq(DSP dsp){
		super(dsp);
	}

	public float getCenter() {
		return Center;
	}
	public void setCenter(float center) {
		Center = center;
		result = dsp.setParameter(FMOD_DSP_PARAMEQ.FMOD_DSP_PARAMEQ_CENTER.asInt(), center);
		ERRCHECK(result);
	}
	public float getGain() {
		return Gain;
	}
	public void setGain(float gain) {
		Gain = gain;
		result = dsp.setParameter(FMOD_DSP_PARAMEQ.FMOD_DSP_PARAMEQ_GAIN.asInt(), gain);
		ERRCHECK(result);
	}


}
