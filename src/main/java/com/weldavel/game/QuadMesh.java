/*
 * Holds a flat-coloured quad as direct buffers of four vertex positions and four RGBA colours,
 * drawn as a triangle fan with shared indices 0 to 3. One constructor sets an opaque colour and
 * leaves positions zero until setVertices; the other makes a black quad of the given size and
 * alpha at the origin.
 */
package com.weldavel.game;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class QuadMesh {
    public static final ShortBuffer indexBuffer;
    public final FloatBuffer colorBuffer;
    public final FloatBuffer vertexBuffer;

    static {
        indexBuffer = GlUtil.shortBuffer(new short[]{0, 1, 2, 3});
    }

    public QuadMesh(float red, float green, float blue) {
        // 48 bytes hold four x, y, z vertices and 64 bytes hold four RGBA colours.
        this.vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.colorBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        setColors(red, green, blue, 1.0f);
    }

    public final void draw(GL10 gl) {
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, this.colorBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLE_FAN, 4, GL10.GL_UNSIGNED_SHORT, indexBuffer);
    }

    /**
     * Writes the corners in fan order starting at (x, y) and rewinds so the next call and GL both
     * start at 0.
     */
    public final void setVertices(float x, float y, float width, float height) {
        FloatBuffer floatBuffer = this.vertexBuffer;
        floatBuffer.put(x);
        floatBuffer.put(y);
        floatBuffer.put(0.0f);
        floatBuffer.put(x + width);
        floatBuffer.put(y);
        floatBuffer.put(0.0f);
        floatBuffer.put(x + width);
        floatBuffer.put(y + height);
        floatBuffer.put(0.0f);
        floatBuffer.put(x);
        floatBuffer.put(y + height);
        floatBuffer.position(0);
    }

    /**
     * Gives all four corners the same colour, so the quad draws without a gradient.
     */
    public final void setColors(float red, float green, float blue, float alpha) {
        FloatBuffer floatBuffer = this.colorBuffer;
        floatBuffer.put(red);
        floatBuffer.put(green);
        floatBuffer.put(blue);
        floatBuffer.put(alpha);
        floatBuffer.put(red);
        floatBuffer.put(green);
        floatBuffer.put(blue);
        floatBuffer.put(alpha);
        floatBuffer.put(red);
        floatBuffer.put(green);
        floatBuffer.put(blue);
        floatBuffer.put(alpha);
        floatBuffer.put(red);
        floatBuffer.put(green);
        floatBuffer.put(blue);
        floatBuffer.put(alpha);
        floatBuffer.position(0);
    }

    /**
     * E.g. (100, 50, 0.5f, v) gives a half-transparent black 100 by 50 quad with one corner at the
     * origin.
     */
    public QuadMesh(float width, float height, float alpha, int variant) {
        this.vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.colorBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
        setVertices(0.0f, 0.0f, width, height);
        setColors(0.0f, 0.0f, 0.0f, alpha);
    }
}
