/* Stand-in for an FMOD Ex effect unit: keeps its type, bypass and parameters by index; processes no sound. */
package org.jouvieje.FmodEx;

import java.util.HashMap;
import java.util.Map;

import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_TYPE;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public class DSP {
	FMOD_DSP_TYPE type;
	boolean bypass;
	Map<Integer, Float> parameters = new HashMap<Integer, Float>();

	public FMOD_RESULT setBypass(boolean bypass) {
		this.bypass = bypass;
		return FMOD_RESULT.FMOD_OK;
	}

	public FMOD_RESULT setParameter(int index, float value) {
		parameters.put(index, value);
		return FMOD_RESULT.FMOD_OK;
	}
}
