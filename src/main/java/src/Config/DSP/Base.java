/*
 * Holds the FMOD DSP unit that each effect subclass drives, along with a bypass flag shown as a
 * GUI checkbox. Construction bypasses the unit at once, so an effect stays inactive until it is
 * switched on. Subclasses store each FMOD call's status in result and pass it to ERRCHECK.
 */
package src.Config.DSP;

import OBJ2GUI.Annotations.GUI_FIELD_TYPE;
import OBJ2GUI.Annotations.GUI_FIELD_TYPE.Type;

import org.jouvieje.FmodEx.DSP;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.FmodEx;

public class Base{
	FMOD_RESULT result;
	
	DSP dsp = null;
	@GUI_FIELD_TYPE(type = Type.CHECKBOX)
	protected boolean 	Bypass = true;

	private Base(){}

	/**
	 * dsp must be non-null here, because setBypass calls into it straight away.
	 */
	Base(DSP dsp){
		this();
		
		this.dsp = dsp;
		this.setBypass(true);
		
	}

	public boolean isBypass() {
		return Bypass;
	}

	public void setBypass(boolean active) {
		this.Bypass = active;
		dsp.setBypass(Bypass);
		System.err.println("Bypass "+active+ " on "+this);
	}
	

	/**
	 * Any status other than FMOD_OK prints its code and text, then ends the whole process, so a
	 * failed call never returns to its caller.
	 */
	protected void ERRCHECK(FMOD_RESULT result)
	{
	    if (result != FMOD_RESULT.FMOD_OK)
	    {
	        System.out.printf("FMOD error! (%d) %s\n", result.asInt(), FmodEx.FMOD_ErrorString(result));
	        System.exit(1);
	    }
	}

	public DSP getDsp() {
		return dsp;
	}

	public void setDsp(DSP dsp) {
		this.dsp = dsp;
	}


}
