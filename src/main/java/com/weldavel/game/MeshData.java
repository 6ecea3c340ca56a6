/*
 * Holds a textured quad as direct float buffers of four vertex positions and four texture
 * coordinates, drawn as a four-index triangle fan. Positions can be rewritten in place, texture
 * coordinates replaced or shifted, and setCoords swaps in fresh buffers, which the shorter
 * constructors use. Every method leaves both buffers at position 0, which the relative writes in
 * setPositions and setRegion depend on.
 */
package com.weldavel.game;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class MeshData {
    /**
     * Shared by all instances; as a fan, indices 0 to 3 make triangles 0-1-2 and 0-2-3.
     */
    public static final ShortBuffer indexBuffer;
    /**
     * Not final because setCoords replaces both buffers.
     */
    public FloatBuffer texCoordBuffer;
    public FloatBuffer vertexBuffer;

    static {
        indexBuffer = GlUtil.shortBuffer(new short[]{0, 1, 2, 3});
    }

    public MeshData(float x, float y, float width, float height, float u0, float v0, float u1, float v1) {
        float right = x + width;
        float top = y + height;
        float[] vertices = {x, y, 0.0f, right, y, 0.0f, right, top, 0.0f, x, top, 0.0f};
        float[] texCoords = {u0, v0, u1, v0, u1, v1, u0, v1};
        // GL array pointers need direct, native-order buffers; 48 bytes hold four x, y, z
        // vertices.
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(4 * (4 * 3));
        vertexBytes.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vertexBytes.asFloatBuffer();
        this.vertexBuffer.put(vertices);
        this.vertexBuffer.position(0);
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(4 * (4 * 2));
        texCoordBytes.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = texCoordBytes.asFloatBuffer();
        this.texCoordBuffer.put(texCoords);
        this.texCoordBuffer.position(0);
    }

    public final void draw(GL10 gl) {
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLE_FAN, 4, GL10.GL_UNSIGNED_SHORT, indexBuffer);
    }

    /**
     * Rewrites the corners in place in constructor order: (x, y), (x + width, y), (x + width, y +
     * height), (x, y + height).
     */
    public final void setPositions(float x, float y, float width, float height) {
        float right = x + width;
        float top = y + height;
        FloatBuffer floatBuffer = this.vertexBuffer;
        floatBuffer.put(x);
        floatBuffer.put(y);
        floatBuffer.put(0.0f);
        floatBuffer.put(right);
        floatBuffer.put(y);
        floatBuffer.put(0.0f);
        floatBuffer.put(right);
        floatBuffer.put(top);
        floatBuffer.put(0.0f);
        floatBuffer.put(x);
        floatBuffer.put(top);
        floatBuffer.position(0);
    }

    /**
     * Sets positions and maps u from 0 to u1 over the full v range; e.g. u1 0.5 shows the left
     * half of the texture across the quad.
     */
    public final void setRegion(float x, float y, float width, float height, float u1) {
        setPositions(x, y, width, height);
        FloatBuffer floatBuffer = this.texCoordBuffer;
        floatBuffer.put(0.0f);
        floatBuffer.put(0.0f);
        floatBuffer.put(u1);
        floatBuffer.put(0.0f);
        floatBuffer.put(u1);
        floatBuffer.put(1.0f);
        floatBuffer.put(0.0f);
        floatBuffer.put(1.0f);
        floatBuffer.position(0);
    }

    /**
     * Unlike setPositions, allocates new buffers, so references to the old buffers no longer
     * affect this mesh.
     */
    public final void setCoords(float x, float y, float width, float height, float u0, float v0, float u1, float v1) {
        float right = x + width;
        float top = y + height;
        float[] vertices = {x, y, 0.0f, right, y, 0.0f, right, top, 0.0f, x, top, 0.0f};
        float[] texCoords = {u0, v0, u1, v0, u1, v1, u0, v1};
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(4 * (4 * 3));
        vertexBytes.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vertexBytes.asFloatBuffer();
        this.vertexBuffer.put(vertices);
        this.vertexBuffer.position(0);
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(4 * (4 * 2));
        texCoordBytes.order(ByteOrder.nativeOrder());
        this.texCoordBuffer = texCoordBytes.asFloatBuffer();
        this.texCoordBuffer.put(texCoords);
        this.texCoordBuffer.position(0);
    }

    /**
     * Adds du and dv to every corner through absolute indices, leaving the position alone; e.g. du
     * 0.25 moves a u range of 0 to 0.5 to 0.25 to 0.75.
     */
    public final void offset(float du, float dv) {
        for (int corner = 0; corner < 4; corner++) {
            int uIndex = corner * 2;
            FloatBuffer floatBuffer = this.texCoordBuffer;
            floatBuffer.put(uIndex, floatBuffer.get(uIndex) + du);
            FloatBuffer floatBuffer2 = this.texCoordBuffer;
            int vIndex = uIndex + 1;
            floatBuffer2.put(vIndex, floatBuffer2.get(vIndex) + dv);
        }
        this.texCoordBuffer.position(0);
    }

    public MeshData() {
        setCoords(0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f);
    }

    public MeshData(float u0, float u1) {
        setCoords(0.0f, 0.0f, 1.0f, 1.0f, u0, 0.0f, u1, 1.0f);
    }

    /**
     * Quad at the origin, width by height, sampling from (0, 0) to (u1, v1).
     */
    public MeshData(float width, float height, float u1, float v1) {
        setCoords(0.0f, 0.0f, width, height, 0.0f, 0.0f, u1, v1);
    }
}
