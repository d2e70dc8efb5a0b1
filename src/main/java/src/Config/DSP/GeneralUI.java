package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_CLASS;
import OBJ2GUI.Annotations.GUI_CLASS.Type_BoxLayout;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;

import src.SFXManager;

/**
 * The effects of one SFXManager, each in its wrapper so that OBJ2GUI shows it and every change
 * reaches that manager's unit. Lowpass, highpass, pitch shifter and reverb have no wrapper and are
 * not shown.
 */
@GUI_CLASS(type=GUI_CLASS.Type.BoxLayout,BoxLayout_property=Type_BoxLayout.X)
public class GeneralUI {

	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Echo Echo;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Flange Flange;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Distortion Distortion;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Chorus Chorus;
	/**
	 * One Eq per paramEQ unit of the manager, which builds five.
	 */
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Eq Eq1;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Eq Eq2;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Eq Eq3;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Eq Eq4;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Eq Eq5;
	@GUI_FIELD_TYPE(type = Type.PANELISABLE)
	Compressor Compressor;

	public GeneralUI(SFXManager sfx) {
		Echo = new Echo(sfx.getDspecho());
		Flange = new Flange(sfx.getDspflange());
		Distortion = new Distortion(sfx.getDspdistortion());
		Chorus = new Chorus(sfx.getDspchorus());
		Eq1 = new Eq(sfx.getDspparameq().get(0));
		Eq2 = new Eq(sfx.getDspparameq().get(1));
		Eq3 = new Eq(sfx.getDspparameq().get(2));
		Eq4 = new Eq(sfx.getDspparameq().get(3));
		Eq5 = new Eq(sfx.getDspparameq().get(4));
		Compressor = new Compressor(sfx.getDspcompressor());
	}
}
