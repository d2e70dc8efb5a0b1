/* Stand-in for FMOD Ex's channel callback kinds; the stand-in engine calls no callback. */
package org.jouvieje.FmodEx.Enumerations;

public enum FMOD_CHANNEL_CALLBACKTYPE {
}
