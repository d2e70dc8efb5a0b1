package org.jouvieje.FmodEx.Enumerations;

/** Stand-in for FMOD Ex's channel callback kinds; the stand-in engine calls no callback. */
public enum FMOD_CHANNEL_CALLBACKTYPE {
}
