/*
 * Pairs an asset path with its unloaded Texture for the manager's pending list.
 */
package com.weldavel.game;

public final class TextureEntry {
    public String path;
    public Texture texture;
}
