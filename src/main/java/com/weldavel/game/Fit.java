/*
 * Fits a rectangle inside a bound while keeping its aspect ratio.
 */
package com.weldavel.game;

import geometry.SizeResult;

/** The game's fit-inside helpers. */
public final class Fit {
    /** The scale that fits w x h inside maxW x maxH; it may exceed 1. */
    public static float scale(float w, float h, float maxW, float maxH) {
        // Example: 200 x 100 inside 400 x 400 gives min(2, 4) = 2, so the result is 400 x 200.
        return Math.min(maxW / w, maxH / h);
    }

    public static SizeResult size(float w, float h, float maxW, float maxH) {
        float s = scale(w, h, maxW, maxH);
        return new SizeResult(w * s, h * s);
    }
}
