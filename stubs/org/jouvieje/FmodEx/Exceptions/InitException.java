package org.jouvieje.FmodEx.Exceptions;

/** Stand-in for the FMOD Ex binding's failure to load its native libraries. */
public class InitException extends Exception {
	private static final long serialVersionUID = 1L;
}
