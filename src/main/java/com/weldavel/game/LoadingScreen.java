/*
 * Builds geometry for a loading display: textured quads for a text image and an icon, and a framed
 * progress bar of twelve coloured vertices. The constructor loads both textures at once and fixes
 * colours and indices, while layout must run with the screen size before the bar has positions, as
 * a fresh direct buffer is all zeros.
 */
package com.weldavel.game;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class LoadingScreen {
    public final Texture iconTexture;
    public float fillLeft;
    public float fillRight;
    public final MeshData iconQuad;
    public final FloatBuffer colorBuffer;
    public final ShortBuffer indexBuffer;
    public final FloatBuffer vertexBuffer;
    public final Texture textTexture;
    public final MeshData textQuad;

    public LoadingScreen(TextureManager textureManager) {
        this.iconTexture = textureManager.loadTexture("tex/ui/loading_icon.png");
        this.textTexture = textureManager.loadTexture("tex/ui/loading_text.png");
        this.iconQuad = new MeshData(0.0f, 0.0f, 1.0f, 1.0f);
        this.textQuad = new MeshData(0.0f, 0.0f, 1.0f, 1.0f);
        // 144 bytes hold 36 floats: twelve x, y, z vertices for the outer rectangle (0 to 3),
        // inner rectangle (4 to 7) and fill quad (8 to 11).
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(144);
        vertexBytes.order(ByteOrder.nativeOrder());
        this.vertexBuffer = vertexBytes.asFloatBuffer();
        // One RGBA per vertex: the eight rectangle vertices share the first colour and the four
        // fill vertices the second.
        this.colorBuffer = GlUtil.floatBuffer(new float[]{0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.211f, 0.211f, 0.211f, 1.0f, 0.9019608f, 0.078431375f, 0.03137255f, 1.0f, 0.9019608f, 0.078431375f, 0.03137255f, 1.0f, 0.9019608f, 0.078431375f, 0.03137255f, 1.0f, 0.9019608f, 0.078431375f, 0.03137255f, 1.0f});
        // The first 24 indices make eight triangles covering the band between outer and inner
        // rectangles, a 2-unit frame; the last six make the fill quad.
        this.indexBuffer = GlUtil.shortBuffer(new short[]{0, 1, 5, 0, 5, 4, 5, 1, 2, 5, 2, 6, 7, 6, 2, 7, 2, 3, 0, 4, 7, 0, 7, 3, 8, 9, 10, 8, 10, 11});
    }

    public final void layout(int width, int height) {
        float screenHeight = height;
        float margin = 0.05f * screenHeight;
        float screenWidth = width;
        // The 256x64 text image gets a factor from Fit.scale against 90% of the width and 90% of a
        // fifth of the height, each capped at the image's own size.
        float textScale = Fit.scale(256.0f, 64.0f, Math.min(screenWidth * 0.9f, 256.0f), Math.min(0.2f * screenHeight * 0.9f, 64.0f));
        float textWidth = textScale * 256.0f;
        float textHeight = textScale * 64.0f;
        float textY = 0.45f * screenHeight - textHeight;
        this.textQuad.setPositions((screenWidth - textWidth) / 2.0f, textY, textWidth, textHeight);
        // The icon starts one margin past the vertical midpoint, bounded by 95% of the width and
        // 90% of the height between iconY and one margin short of the screen height, capped at
        // 1024x256.
        float iconY = screenHeight / 2.0f + margin;
        float iconScale = Fit.scale(1024.0f, 256.0f, Math.min(1024.0f, 0.95f * screenWidth), Math.min(256.0f, (screenHeight - margin - iconY) * 0.9f));
        float iconWidth = 1024.0f * iconScale;
        this.iconQuad.setPositions((screenWidth - iconWidth) / 2.0f, iconY, iconWidth, iconScale * 256.0f);
        // The bar is 70% of the width, one margin off textY and half the text height tall; e.g.
        // width 800, textY 386, text height 64 and margin 50 give x 120 to 680 and y 304 to 336.
        float barWidth = 0.7f * screenWidth;
        float barLeft = (screenWidth - barWidth) / 2.0f;
        float barRight = barWidth + barLeft;
        float barTop = textY - margin;
        float barBottom = barTop - (textHeight / 2.0f);
        FloatBuffer floatBuffer = this.vertexBuffer;
        floatBuffer.put(barLeft);
        floatBuffer.put(barBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(barRight);
        floatBuffer.put(barBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(barRight);
        floatBuffer.put(barTop);
        floatBuffer.put(0.0f);
        floatBuffer.put(barLeft);
        floatBuffer.put(barTop);
        floatBuffer.put(0.0f);
        // Inset by 2 on each side; fillLeft and fillRight keep the inner horizontal bounds.
        float innerLeft = barLeft + 2.0f;
        this.fillLeft = innerLeft;
        this.fillRight = barRight - 2.0f;
        float innerBottom = barBottom + 2.0f;
        float innerTop = barTop - 2.0f;
        floatBuffer.put(innerLeft);
        floatBuffer.put(innerBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillRight);
        floatBuffer.put(innerBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillRight);
        floatBuffer.put(innerTop);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillLeft);
        floatBuffer.put(innerTop);
        floatBuffer.put(0.0f);
        // The fill quad starts with zero width at the left edge.
        floatBuffer.put(this.fillLeft);
        floatBuffer.put(innerBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillLeft);
        floatBuffer.put(innerBottom);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillLeft);
        floatBuffer.put(innerTop);
        floatBuffer.put(0.0f);
        floatBuffer.put(this.fillLeft);
        floatBuffer.put(innerTop);
        floatBuffer.put(0.0f);
        floatBuffer.position(0);
    }
}
