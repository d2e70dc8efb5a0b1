/* Stand-in for the FMOD Ex binding's failure to load its native libraries. */
package org.jouvieje.FmodEx.Exceptions;

public class InitException extends Exception {
	private static final long serialVersionUID = 1L;
}
