/*
 * Draws a pill-shaped bar filled with a left-to-right three-stop gradient under a drop shadow.
 * Colours come from StyleAttrs, defaulting to white stops and a translucent black shadow.
 * onSizeChanged records the size and rebuilds the gradient shader, and onDraw paints the rounded
 * rectangle with it.
 */
package com.weldavel.ui;

import app.telvozo.codec.StyleAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class FancyHorizontalRule extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width;
    public int height;

    public final int startColor;
    public final int middleColor;
    public final int endColor;

    /**
     * Alpha 80 of 255, so the shadow is roughly a third opaque.
     */
    public static final int SHADOW_COLOR = Color.argb(80, 0, 0, 0);
    public static final int COLOR_START = Color.parseColor("#FFFFFF");
    public static final int COLOR_MIDDLE = Color.parseColor("#FFFFFF");
    public static final int COLOR_END = Color.parseColor("#FFFFFF");

    public FancyHorizontalRule(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);

        int loadedShadowColor = SHADOW_COLOR;
        int loadedStartColor = COLOR_START;
        int loadedMiddleColor = COLOR_MIDDLE;
        int loadedEndColor = COLOR_END;

        if (attrs != null) {
            // Index mapping is 3 for start, 1 for middle, 0 for end and 2 for shadow; with null
            // attrs all defaults stay.
            try (TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.attrs, 0, 0)) {
                loadedStartColor = typedArray.getColor(3, COLOR_START);
                loadedMiddleColor = typedArray.getColor(1, COLOR_MIDDLE);
                loadedEndColor = typedArray.getColor(0, COLOR_END);
                loadedShadowColor = typedArray.getColor(2, SHADOW_COLOR);
            }
        }

        this.startColor = loadedStartColor;
        this.middleColor = loadedMiddleColor;
        this.endColor = loadedEndColor;

        // Blur radius 12 and an offset of 6 straight down make the shadow fall below the bar.
        float shadowRadius = 12;
        float shadowDx = 0;
        float shadowDy = 6;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, loadedShadowColor);
        // A software layer lets the paint's shadow layer be drawn for the shape.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height rounds both ends fully, so a 10 px tall bar gets 5 px
        // radii.
        canvas.drawRoundRect(0, 0, width, height, height / 2f, height / 2f, paint);
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        width = newWidth;
        // Height is floored at 4, so a 2 px tall view still draws a 4 px bar with 2 px corners.
        height = Math.max(newHeight, 4);
        // The gradient is rebuilt for each new width, with the middle colour at the centre; CLAMP
        // holds the end colours beyond the edges.
        Shader gradient = new LinearGradient(
            0, 0, width, 0,
            new int[] { startColor, middleColor, endColor },
            new float[] { 0f, 0.5f, 1f },
            Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
    }
}
