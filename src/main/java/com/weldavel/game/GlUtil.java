/*
 * Switches the fixed-function pipeline between untextured coloured drawing and textured drawing,
 * and wraps arrays in buffers that GL10 pointer calls can read. The two modes flip the same states
 * in opposite directions, so drawing code calls the matching one first.
 */
package com.weldavel.game;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/** The game's GL helpers: draw modes and direct buffers. */
public final class GlUtil {
    /** Colour mode: no texture, per-vertex colours. */
    public static void colorMode(GL10 gl) {
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
    }

    /** Texture mode: texture coordinates on, tinted by glColor4f. */
    public static void textureMode(GL10 gl) {
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // Direct and in native byte order so GL can read it, 4 bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        // Rewinds after put; otherwise GL would start reading at the end.
        buffer.position(0);
        return buffer;
    }

    public static ShortBuffer shortBuffer(short[] values) {
        ShortBuffer buffer = ByteBuffer.allocateDirect(values.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
