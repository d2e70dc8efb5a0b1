/*
 * Wraps a distortion DSP unit with a single level slider; setLevel stores the level, sends it
 * under FMOD_DSP_DISTORTION_LEVEL, and checks the status.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type_SLIDER;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_DISTORTION;

@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.Y)
public class Distortion extends Base{
	
	/**
	 * Divider 100 maps slider 0..100 onto a level of 0 to 1, so the default 0.5 sits at slider
	 * position 50.
	 */
	@GUI_FIELD_TYPE(type = Type.SLIDER, slider_type = Type_SLIDER.FLAT, divider = 100f, min = 0, max = 100)
	float Level = 0.5f;


	public float getLevel() {
		return Level;
	}

	public void setLevel(float level) {
		Level = level;
		result = dsp.setParameter(FMOD_DSP_DISTORTION.FMOD_DSP_DISTORTION_LEVEL.asInt(), level);
		ERRCHECK(result);
	}

	Distortion(DSP dsp){
		super(dsp);
		this.dsp = dsp;
	}

	public static void main(String[] args) {
		
	}
	
}
