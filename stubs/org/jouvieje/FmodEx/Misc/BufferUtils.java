/* Stand-in for the FMOD Ex binding's buffers: direct, in the native byte order. */
package org.jouvieje.FmodEx.Misc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class BufferUtils {
	public static ByteBuffer newByteBuffer(int capacity) {
		return ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
	}

	public static IntBuffer newIntBuffer(int capacity) {
		return newByteBuffer(capacity * 4).asIntBuffer();
	}

	public static FloatBuffer newFloatBuffer(int capacity) {
		return newByteBuffer(capacity * 4).asFloatBuffer();
	}
}
