/*
 * Positions one line of font text within an area, building a text sprite from the measured width,
 * the area size and a vertical offset.
 */
package com.weldavel.game;


import render.TextSprite;
import ui.Panel;

public final class TextLabel {
    public float offsetY;
    public final Panel menuButton;
    public final QuadMesh quad;
    public final BitmapFont font;
    public float areaWidth;
    public TextSprite label;
    public String text;
    public float areaHeight;

    public TextLabel(BitmapFont bitmapFont) {
        this.font = bitmapFont;
        this.menuButton = new Panel();
        this.quad = new QuadMesh(0.0f, 0.0f, 0.0f);
    }

    public final void layout() {
        // Does nothing until both area dimensions are non-zero and text is set.
        if (this.areaWidth == 0.0f || this.areaHeight == 0.0f || this.text == null) {
            return;
        }
        int measureWidth = BitmapFont.measureWidth(this.text);
        // Centre the text in the area, never scaling it above its natural size.
        float min = Math.min(1.0f, Fit.scale(measureWidth, 64.0f, (this.areaWidth - (this.areaHeight * 2)) * 0.95f, this.areaHeight * 0.95f));
        // E.g. area 600 by 80, measured width 200 and scale 0.5 give x (600 - 100) / 2 = 250 and y
        // (80 - 32) / 2 = 24 plus offsetY.
        this.label = new TextSprite(this.text, (this.areaWidth - (measureWidth * min)) / 2.0f, ((this.areaHeight - (64.0f * min)) / 2.0f) + this.offsetY, min, this.font.fontTexture);
    }
}
