package org.jouvieje.FmodEx;

/** Stand-in for an FMOD Ex DSP connection handle; the stand-in engine keeps no connection state. */
public class DSPConnection {
}
