/* Stand-in for the FMOD Ex binding's version numbers; library and jar are one here. */
package org.jouvieje.FmodEx.Defines;

public class VERSIONS {
	public static final int FMOD_VERSION = 0x00044400;
	public static final int NATIVEFMODEX_JAR_VERSION = 0x00044400;
	public static final int NATIVEFMODEX_LIBRARY_VERSION = NATIVEFMODEX_JAR_VERSION;
}
