/* Stand-in for an FMOD Ex DSP connection handle; the stand-in engine keeps no connection state. */
package org.jouvieje.FmodEx;

public class DSPConnection {
}
