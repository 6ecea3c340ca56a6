/*
 * Holds one decoded Bitmap as a value in the loader's path-keyed bitmap map.
 */
package com.weldavel.game;

import android.graphics.Bitmap;

public final class CachedBitmap {
    public final Bitmap bitmap;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
