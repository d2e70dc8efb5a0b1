/*
 * Loads the NativeFmodEx libraries, then builds and initialises the FMOD System that SFXManager
 * creates its effects on; system stays null until init runs. init checks versions, shows the
 * configuration dialog, fixes the software mixer format and then calls system.init. Any failure
 * prints a message and exits.
 */
package src;

import Fmod.InitConfig.Fmod_ConfigurationDialog;

import java.nio.ByteBuffer;

import org.jouvieje.FmodEx.Defines.VERSIONS;
import org.jouvieje.FmodEx.Enumerations.FMOD_DSP_RESAMPLER;
import org.jouvieje.FmodEx.Enumerations.FMOD_RESULT;
import org.jouvieje.FmodEx.Enumerations.FMOD_SOUND_FORMAT;
import org.jouvieje.FmodEx.Exceptions.InitException;
import org.jouvieje.FmodEx.FmodEx;
import org.jouvieje.FmodEx.Init;
import org.jouvieje.FmodEx.Misc.BufferUtils;

public class UserCreatedSound {

	org.jouvieje.FmodEx.System system=null;

	private static char key;


	void init(){
		try {
			Init.loadLibraries(1);
		} catch (InitException e) {
			System.out.printf("NativeFmodEx error! %s\n", e.getMessage());
			System.exit(1);
		}

		// A native/jar mismatch and an old FMOD both exit with status 0, while load and FMOD call
		// failures exit with 1.
		if(VERSIONS.NATIVEFMODEX_LIBRARY_VERSION != VERSIONS.NATIVEFMODEX_JAR_VERSION)
		{
			System.out.printf("Error!  NativeFmodEx library version (%08x) is different to jar version (%08x)\n", VERSIONS.NATIVEFMODEX_LIBRARY_VERSION, VERSIONS.NATIVEFMODEX_JAR_VERSION);
			System.exit(0);
		}

		ByteBuffer buffer = BufferUtils.newByteBuffer(256);
		/*
		    Create a System object and initialize.
		 */
		system = new org.jouvieje.FmodEx.System();
		FMOD_RESULT result = FmodEx.System_Create(system);
		ERRCHECK(result);


		// getVersion writes through an int view of the byte buffer, and getInt(0) reads those
		// first four bytes back in the same byte order.
		result = system.getVersion(buffer.asIntBuffer());
		ERRCHECK(result);
		int version = buffer.getInt(0);
		if (version < VERSIONS.FMOD_VERSION)
		{
			System.out.printf("Error!  You are using an old version of FMOD %08x.  This program requires %08x\n", version, VERSIONS.FMOD_VERSION);
			System.exit(0);
		}

		Fmod_ConfigurationDialog.initFmodDialog(system);

		// 44100 Hz matches the divisor SoundSettings uses, and the format is set before
		// system.init.
		result = system.setSoftwareFormat(44100,FMOD_SOUND_FORMAT.FMOD_SOUND_FORMAT_PCM16, 1,0, FMOD_DSP_RESAMPLER.FMOD_DSP_RESAMPLER_LINEAR);
		ERRCHECK(result);

		result = system.init(32, 0, null);
		ERRCHECK(result);


	}





	private static void ERRCHECK(final FMOD_RESULT result)
	{
		if (result != FMOD_RESULT.FMOD_OK)
		{
			System.out.printf("FMOD error! (%d) %s\n",result.asInt(), FmodEx.FMOD_ErrorString(result));
			System.exit(1);
		}
	}
}
