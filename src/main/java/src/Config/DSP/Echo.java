/*
 * Wraps an echo DSP unit with vertical sliders for dry mix, wet mix, decay ratio and delay. Each
 * setter updates its field and then sends the value under the matching FMOD_DSP_ECHO index. If
 * FMOD rejects the value, ERRCHECK ends the process.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_ECHO;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public  class Echo extends Base{
	
	/**
	 * Both mix sliders use divider 100 over 0..100, giving 0 to 1 with the default 0.5 at slider
	 * position 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100f, min = 0, max = 100)
	float DryMix = 0.5f;

	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100f, min = 0, max = 100)
	float WetMix = 0.5f;
	
	/**
	 * DecayRatio uses the same 0 to 1 mapping but starts at 0, which is position 0 of its slider.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100, min = 0, max = 100)
	float DecayRatio = 0.0f;
	
	/**
	 * Divider 1 keeps Delay whole over 10..500 ms, the effect's lowest delay being 10; default 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 1, min = 10, max = 500)
	int Delay = 50;
	

	public float getDecayRatio() {
		return DecayRatio;
	}

	public void setDecayRatio(float decayRatio) {
		DecayRatio = decayRatio;
		result = dsp.setParameter(FMOD_DSP_ECHO.FMOD_DSP_ECHO_DECAYRATIO.asInt(), decayRatio);
		ERRCHECK(result);
	}

	public int getDelay() {
		return Delay;
	}

	public void setDelay(int delay) {
		Delay = delay;
		// Unlike the float setters, this one passes delay as an int, so a value such as 120 ms
		// reaches FMOD with no fractional part.
		result = dsp.setParameter(FMOD_DSP_ECHO.FMOD_DSP_ECHO_DELAY.asInt(), delay);
		ERRCHECK(result);
	}

	public float getDryMix() {
		return DryMix;
	}

	public void setDryMix(float dryMix) {
		DryMix = dryMix;
		result = dsp.setParameter(FMOD_DSP_ECHO.FMOD_DSP_ECHO_DRYMIX.asInt(), dryMix);
		ERRCHECK(result);
	}

	public float getWetMix() {
		return WetMix;
	}

	public void setWetMix(float wetMix) {
		WetMix = wetMix;
		result = dsp.setParameter(FMOD_DSP_ECHO.FMOD_DSP_ECHO_WETMIX.asInt(), wetMix);
		ERRCHECK(result);
	}
	
	Echo(DSP dsp){
		super(dsp);
		this.dsp = dsp;
	}

	public static void main(String[] args) {
		
	}
	
}
