/* Stand-in for the FMOD Ex binding's loader: the stand-in engine has no native library to load. */
package org.jouvieje.FmodEx;

import org.jouvieje.FmodEx.Exceptions.InitException;

public class Init {
	public static void loadLibraries(int libraries) throws InitException {
	}
}
