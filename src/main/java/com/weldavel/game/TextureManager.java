/*
 * Caches textures by asset path for one GL context. loadTexture loads at once, requestTexture
 * registers an unloaded texture and queues it in pending, and getProgress reports the loaded
 * fraction over everything cached. Loader state is shared per screen through a static weak map
 * unless one is passed in.
 */
package com.weldavel.game;

import android.util.Log;

import com.weldavel.pokerjumble.GameScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.opengles.GL10;

public final class TextureManager {
    public final GameScreen screen;
    public final GL10 gl;
    public final HashMap textures;
    public final LoaderState loaderState;
    public final Semaphore lock;
    public final int[] tmpIds;
    public final ArrayList pending;
    /**
     * Weak keys let a screen's loader state be dropped once the screen is no longer reachable
     * elsewhere.
     */
    public static final WeakHashMap instances = new WeakHashMap(1);

    public TextureManager(GameScreen gameScreen, GL10 gl, LoaderState loaderState) {
        this.tmpIds = new int[1];
        if (loaderState == null) {
            WeakHashMap weakHashMap = instances;
            LoaderState loaderState2 = (LoaderState) weakHashMap.get(gameScreen);
            if (loaderState2 == null) {
                loaderState2 = new LoaderState();
                weakHashMap.put(gameScreen, loaderState2);
            }
            this.loaderState = loaderState2;
        } else {
            this.loaderState = loaderState;
        }
        this.screen = gameScreen;
        this.gl = gl;
        this.textures = new HashMap(16);
        // Fair semaphore held while requestTexture adds to pending and to the map.
        this.lock = new Semaphore(1, true);
        this.pending = new ArrayList(16);
    }

    /**
     * Returns the cached texture if present; otherwise the returned texture is queued and stays
     * unloaded here, with loaded false.
     */
    public final Texture requestTexture(String path) {
        HashMap hashMap = this.textures;
        Texture texture = (Texture) hashMap.get(path);
        if (texture != null) {
            return texture;
        }
        TextureEntry textureEntry = new TextureEntry();
        textureEntry.path = path;
        textureEntry.texture = new Texture(this);
        Semaphore semaphore = this.lock;
        semaphore.acquireUninterruptibly();
        this.pending.add(textureEntry);
        hashMap.put(path, textureEntry.texture);
        semaphore.release();
        return textureEntry.texture;
    }

    public final Texture loadTexture(String path) {
        HashMap hashMap = this.textures;
        Texture texture = (Texture) hashMap.get(path);
        if (texture != null) {
            return texture;
        }
        // On failure nothing is cached and null is returned, so a later call tries the path again.
        try {
            Texture texture2 = new Texture(this, path);
            hashMap.put(path, texture2);
            return texture2;
        } catch (IOException exception) {
            Log.e("TextureManager", "Failed to load texture with path: ".concat(path), exception);
            return null;
        }
    }

    /**
     * An empty map returns 0 instead of dividing by zero; e.g. 3 loaded out of 4 gives 0.75.
     */
    public final float getProgress() {
        HashMap hashMap = this.textures;
        int size = hashMap.size();
        if (size == 0) {
            return 0.0f;
        }
        int loadedCount = 0;
        for (Texture texture : (Collection<Texture>) hashMap.values()) {
            if (texture.loaded) {
                loadedCount++;
            }
        }
        return (float) loadedCount / size;
    }
}
