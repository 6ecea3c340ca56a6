package com.google.android.gms.internal.measurement;

import geometry.SizeResult;

/** The game's fit-inside helpers. */
public final class z1_2 {
    /** The scale that fits w x h inside maxW x maxH; it may exceed 1. */
    public static float b(float w, float h, float maxW, float maxH) {
        return Math.min(maxW / w, maxH / h);
    }

    public static SizeResult a(float w, float h, float maxW, float maxH) {
        float s = b(w, h, maxW, maxH);
        return new SizeResult(w * s, h * s);
    }
}
