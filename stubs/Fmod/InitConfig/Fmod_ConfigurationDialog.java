/*
 * Stand-in for the maker's FMOD output chooser. The stand-in engine has a single output, so there
 * is nothing to choose and the default stays.
 */
package Fmod.InitConfig;

public class Fmod_ConfigurationDialog {
	public static void initFmodDialog(org.jouvieje.FmodEx.System system) {
	}
}
