/* Stand-in for the FMOD Ex binding's global calls. */
package org.jouvieje.FmodEx;

import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;

public class FmodEx {
	public static FMOD_RESULT System_Create(System system) {
		return FMOD_RESULT.FMOD_OK;
	}

	public static String FMOD_ErrorString(FMOD_RESULT result) {
		return result.getText();
	}
}
