/*
 * Creates a GL texture for an asset path and fills it from a bitmap taken from the shared cache,
 * awaited from another loader's latch, or decoded here. The bitmap is flipped vertically and
 * uploaded with linear filtering, and loaded is set last so getProgress counts only finished
 * textures.
 */
package com.weldavel.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;

public final class Texture {
    public int glId;
    public final TextureManager manager;
    public boolean loaded;

    public Texture(TextureManager textureManager) {
        this.manager = textureManager;
        this.loaded = false;
    }

    public final void bind() {
        this.manager.gl.glBindTexture(GL10.GL_TEXTURE_2D, this.glId);
    }

    public final void load(String path) throws IOException {
        GL10 gl = this.manager.gl;
        // The manager's one-element scratch array receives the generated id.
        int[] ids = this.manager.tmpIds;
        gl.glGenTextures(1, ids, 0);
        this.glId = ids[0];
        // Binding comes first because texImage2D uploads into the currently bound texture.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, this.glId);
        LoaderState loaderState = this.manager.loaderState;
        ConcurrentHashMap bitmaps = loaderState.bitmaps;
        CachedBitmap cachedBitmap = (CachedBitmap) bitmaps.get(path);
        Bitmap bitmap;
        Bitmap bitmap2 = null;
        // Reuse a bitmap that is cached, or wait for one that another loader is still decoding.
        if (cachedBitmap != null) {
            bitmap2 = cachedBitmap.bitmap;
        } else {
            CountDownLatch countDownLatch = (CountDownLatch) loaderState.latches.get(path);
            if (countDownLatch != null) {
                // If the wait is interrupted or the map still lacks the path afterwards, bitmap2
                // stays null and this call decodes the asset itself.
                try {
                    countDownLatch.await();
                    CachedBitmap cachedBitmap2 = (CachedBitmap) bitmaps.get(path);
                    if (cachedBitmap2 != null) {
                        bitmap2 = cachedBitmap2.bitmap;
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (bitmap2 == null) {
            Bitmap decodeStream;
            // An IOException from opening the asset propagates to the caller; the stream is closed
            // either way.
            try (InputStream asset = this.manager.screen.getAssets().open(path)) {
                decodeStream = BitmapFactory.decodeStream(asset);
            }
            // Flip vertically to match the GL texture origin.
            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, -1.0f);
            bitmap = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, false);
            // Only the unflipped decode is recycled; the flipped copy stays cached for other
            // textures.
            decodeStream.recycle();
            // Storing before removing and counting down the latch means waiters find the bitmap as
            // soon as they wake.
            loaderState.bitmaps.put(path, new CachedBitmap(bitmap));
            CountDownLatch countDownLatch2 = (CountDownLatch) loaderState.latches.remove(path);
            if (countDownLatch2 != null) {
                countDownLatch2.countDown();
            }
        } else {
            bitmap = bitmap2;
        }
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        this.loaded = true;
    }

    /**
     * Loads immediately, so it makes GL calls and must run on the thread that owns the manager's
     * GL context.
     */
    public Texture(TextureManager textureManager, String path) throws IOException {
        this.manager = textureManager;
        load(path);
    }
}
