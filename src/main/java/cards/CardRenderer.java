/*
 * Builds and draws card faces with OpenGL ES 1.x. The constructor packs one shared
 * texture-coordinate array and one triangle index list per card into it, and requests the value
 * atlas, the blank, background and gradient textures and twelve face portraits. drawCard layers
 * the blank card, value glyphs and pips, an overlay mesh and, for values 11 to 13, a portrait.
 * drawBackground paints a tinted gradient over the background, and getBounds computes and caches a
 * centred card rectangle from width and height. The constructor never assigns the vertex, overlay
 * and face buffers that drawCard reads, so they must be set before drawCard runs.
 */
package cards;

import android.graphics.RectF;

import com.weldavel.game.Fit;
import com.weldavel.game.GlUtil;
import com.weldavel.game.MeshData;
import com.weldavel.game.Texture;
import com.weldavel.game.TextureManager;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class CardRenderer {
    public final Texture backgroundTexture;
    public final MeshData backgroundQuad;
    public final MeshData blankQuad;
    public final Texture blankTexture;
    /**
     * Filled by the first getBounds call, then kept as is even if width or height change, until it
     * is set back to null.
     */
    public RectF bounds;
    /**
     * RGB tint for the gradient pass in drawBackground; the constructor sets it to blue.
     */
    public final float[] clearColor;
    public final MeshData cornerQuad;
    /**
     * Texture coordinates for every vertex that cardIndices refer to: vertices 0-51 are the
     * thirteen value glyphs, 52-67 the four suit columns, and from 68 on there is one block of 64
     * pip vertices per suit.
     */
    public final FloatBuffer texCoords;
    public int faceIndexCount;
    /**
     * One index list per card, stored at suit*13 + value-1, which equals card-1 for cards 1 to 52.
     */
    public final ShortBuffer[] cardIndices;
    /**
     * Face portraits stored at suit*3 + face, where face 0-2 stands for values 11-13.
     */
    public final Texture[] cardTextures;
    public ShortBuffer faceIndexBuffer;
    public int overlayIndexCount;
    public final MeshData emptyQuad;
    public final Texture gradientTexture;
    public FloatBuffer faceTexCoordBuffer;
    public FloatBuffer overlayVertexBuffer;
    public ShortBuffer overlayIndexBuffer;
    public FloatBuffer valueVertexBuffer;
    public float height;
    public FloatBuffer faceVertexBuffer;
    public float scale;
    public final MeshData shadowQuad;
    public FloatBuffer overlayTexCoordBuffer;
    public final Texture valuesTexture;
    public float width;
    /**
     * When true, a two draws only its first 12 indices (its glyph and suit column quads) and none
     * of its pips.
     */
    public boolean wildTwos;
    public final MeshData upperHalfQuad;
    public final MeshData lowerHalfQuad;
    public final MeshData lowerQuad;
    public final MeshData tallLowerQuad;

    public CardRenderer(TextureManager textureManager) {
        this.wildTwos = true;
        this.cardIndices = new ShortBuffer[52];
        // pip quads for each suit, one atlas column per suit
        float texData[] = new float[512];
        // Each column gets sixteen quads of eight floats (128 floats), with u inset by 1/128
        // inside its quarter of the atlas width and v running from 1/128 to 0.2421875; the quads
        // written right-then-left with the larger v first are the same rectangle turned 180
        // degrees.
        for (int column = 0; column < 4; column++) {
            float f = 0.25f * (float) column;
            float left = f + 0.0078125f;
            float right = (f + 0.25f) - 0.0078125f;
            float quadTexCoords[] = {
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f,
                right, 0.2421875f, left, 0.2421875f, left, 0.0078125f, right, 0.0078125f,
                left, 0.0078125f, right, 0.0078125f, right, 0.2421875f, left, 0.2421875f
            };
            System.arraycopy(quadTexCoords, 0, texData, column * 128, 128);
        }

        float illTmp[] = new float[648];
        // An offset of 136 floats is vertex 68, which leaves room for the 52 glyph vertices and 16
        // column vertices written below; 136 + 512 = 648 fills the array exactly.
        System.arraycopy(texData, 0, illTmp, 136, 512);
        // Pre-incremented on each write, so the first value lands at index 0.
        int iTexOff = -1;
        int rankIndex = 0;
        // texture coordinates of each card value's glyph in the values atlas
        for (int cardVal = 1; cardVal <= 13; cardVal++) {
            // Row 3 for values 1-4, row 2 for 5-8 and 11, row 1 for 9, 10, 12 and 13; v spans that
            // 64-pixel row of a 256-pixel atlas inset by 2 pixels, since nVStart is always rankRow
            // + 1.
            int rankRow = cardVal > 4 ? (cardVal < 9 || cardVal == 11) ? 2 : 1 : 3;
            float v0 = ((float) rankRow * 64f + 2.0f) / 256f;
            int nVStart = cardVal > 4 ? (cardVal < 9 || cardVal == 11) ? 3 : 2 : 4;
            float v1 = ((float) nVStart * 64f - 2.0f) / 256f;
            float glyphLeft;
            switch (cardVal) {
                case 10:
                    glyphLeft = 64f;
                    break;
                case 2:
                case 7:
                    glyphLeft = 102.4f;
                    break;
                case 3:
                case 8:
                    glyphLeft = 153.6f;
                    break;
                case 4:
                case 11:
                    glyphLeft = 204.8f;
                    break;
                case 1:
                case 5:
                case 9:
                    glyphLeft = 0.0f;
                    break;
                case 12:
                    glyphLeft = 128f;
                    break;
                case 13:
                    glyphLeft = 192f;
                    break;
                case 6:
                    glyphLeft = 51.2f;
                    break;
                default:
                    glyphLeft = Float.NaN;
                    break;
            }

            // For value 7, row 2 gives v0 = 130/256 = 0.5078125 and v1 = 190/256 = 0.7421875, and
            // glyphLeft 102.4 with width 51.2 gives u0 = 104.4/256 = 0.4078125 and u1 = 151.6/256
            // = 0.5921875.
            float u0 = (glyphLeft + 2.0f) / 256f;
            float glyphWidth = cardVal >= 2 && (cardVal <= 8 || cardVal == 11) ? 51.2f : 64f;
            float u1 = (glyphLeft + glyphWidth - 2.0f) / 256f;
            illTmp[++iTexOff] = u0;
            illTmp[++iTexOff] = v0;
            illTmp[++iTexOff] = u1;
            illTmp[++iTexOff] = v0;
            illTmp[++iTexOff] = u1;
            illTmp[++iTexOff] = v1;
            illTmp[++iTexOff] = u0;
            illTmp[++iTexOff] = v1;
            // The glyph of value n sits at vertices 4(n-1) to 4(n-1)+3, in the order its
            // coordinates were just written.
            short upperLeft = (short) (rankIndex * 4);
            short lowerLeft = (short) (upperLeft + 1);
            short lowerRight = (short) (upperLeft + 2);
            short upperRight = (short) (upperLeft + 3);
            int iCopy = 0;
            while (iCopy < 4) {
                short iCopyIndex = (short) (iCopy * 4 + 52);
                short sCopyIndex = (short) (iCopyIndex + 2);
                // The first six indices draw this value's glyph and the next six draw the suit's
                // column quad at vertex 52 + 4*suit; a wild two stops after these twelve.
                short faceIndices[] = {upperLeft, lowerLeft, lowerRight, upperLeft, lowerRight, upperRight, iCopyIndex, (short) (iCopyIndex + 1), sCopyIndex, iCopyIndex, sCopyIndex, (short) (iCopyIndex + 3)};
                short pipIndices[];
                // Values 11 to 13 get no pip triangles; drawCard covers them with a portrait.
                if (cardVal >= 11) {
                    pipIndices = new short[0];
                } else {
                    // Indices are relative to one suit's 64-vertex pip block. Value 1 uses one
                    // quad (vertices 60-63), and values 2 to 10 use as many quads as the value, so
                    // value 3 draws the quads at 0, 4 and 8.
                    pipIndices = switch (rankIndex) {
                        case 0 -> new short[]{60, 61, 62, 60, 62, 63};

                        case 2 -> new short[]{0, 1, 2, 0, 2, 3, 4, 5, 6, 4, 6, 7, 8, 9, 10, 8, 10, 11};

                        case 3 -> new short[]{12, 13, 14, 12, 14, 15, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 32, 33, 34, 32, 34, 35};

                        case 1 -> new short[]{4, 5, 6, 4, 6, 7, 8, 9, 10, 8, 10, 11};

                        case 8 -> new short[]{12, 13, 14, 12, 14, 15, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 32, 33, 34, 32, 34, 35, 36, 37, 38, 36, 38, 39, 40, 41, 42, 40, 42, 43, 44, 45, 46, 44,
                                46, 47, 48, 49, 50, 48, 50, 51, 0, 1, 2, 0, 2, 3};

                        case 9 -> new short[]{12, 13, 14, 12, 14, 15, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 32, 33, 34, 32, 34, 35, 36, 37, 38, 36, 38, 39, 40, 41, 42, 40, 42, 43, 44, 45, 46, 44,
                                46, 47, 48, 49, 50, 48, 50, 51, 52, 53, 54, 52, 54, 55, 56, 57, 58, 56, 58, 59};

                        case 4 -> new short[]{12, 13, 14, 12, 14, 15, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 32, 33, 34, 32, 34, 35, 0, 1, 2, 0, 2, 3};

                        case 7 -> new short[]{12, 13, 14, 12, 14, 15, 16, 17, 18, 16, 18, 19, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 28, 29, 30, 28, 30, 31, 32, 33, 34, 32, 34, 35, 56, 57, 58,
                                56, 58, 59, 52, 53, 54, 52, 54, 55};

                        case 5 -> new short[]{12, 13, 14, 12, 14, 15, 16, 17, 18, 16, 18, 19, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 28, 29, 30, 28, 30, 31, 32, 33, 34, 32, 34, 35};

                        case 6 -> new short[]{12, 13, 14, 12, 14, 15, 16, 17, 18, 16, 18, 19, 20, 21, 22, 20, 22, 23, 24, 25, 26, 24, 26, 27, 28, 29, 30, 28, 30, 31, 32, 33, 34, 32, 34, 35, 52, 53, 54,
                                52, 54, 55};

                        default -> new short[0];
                    };
                    // shift into the pip vertices of this suit's block
                    for (int index = 0; index < pipIndices.length; index++) {
                        // Suit block iCopy starts at vertex 68 + 64*iCopy, so for suit 1 the
                        // value-1 indices 60-63 become 192-195.
                        pipIndices[index] += (short) (68 + iCopy * 64);
                    }

                }
                short combinedIndices[] = new short[faceIndices.length + pipIndices.length];
                System.arraycopy(faceIndices, 0, combinedIndices, 0, faceIndices.length);
                System.arraycopy(pipIndices, 0, combinedIndices, faceIndices.length, pipIndices.length);
                // The list holds 12 indices plus 6 per pip quad, so value 10 gets 12 + 60 = 72.
                cardIndices[iCopy * 13 + (cardVal - 1)] = GlUtil.shortBuffer(combinedIndices);
                iCopy++;
            }

            rankIndex++;
        }

        // Fills vertices 52 to 67 with one full-column quad per suit. Each has the same
        // coordinates as the first quad of its column in texData and is drawn by the second half
        // of faceIndices.
        for (int column = 0; column < 4; column++) {
            float columnStart = 0.25f * (float) column;

            illTmp[++iTexOff] = columnStart + 0.0078125f;
            illTmp[++iTexOff] = 0.0078125f;
            illTmp[++iTexOff] = (columnStart + 0.25f) - 0.0078125f;
            illTmp[++iTexOff] = 0.0078125f;
            illTmp[++iTexOff] = (columnStart + 0.25f) - 0.0078125f;
            illTmp[++iTexOff] = 0.2421875f;
            illTmp[++iTexOff] = columnStart + 0.0078125f;
            illTmp[++iTexOff] = 0.2421875f;
        }

        texCoords = GlUtil.floatBuffer(illTmp);
        backgroundQuad = new MeshData();
        emptyQuad = new MeshData();
        blankQuad = new MeshData();
        upperHalfQuad = new MeshData(0.5F, 1.0F);
        lowerHalfQuad = new MeshData(0.0F, 0.5F);
        lowerQuad = new MeshData(0.0F, 0.65234375F);
        tallLowerQuad = new MeshData(0.0F, 0.703125F);
        valuesTexture = textureManager.requestTexture("tex/cards/values.png");
        blankTexture = textureManager.requestTexture("tex/cards/blank.png");
        backgroundTexture = textureManager.requestTexture("tex/cards/plain_background.png");
        gradientTexture = textureManager.requestTexture("tex/cards/grad.png");
        // Each file name joins a face letter and a suit letter; face 1 with suit 2 loads
        // tex/cards/qc.png into index 1 + 3*2 = 7.
        String as[] = {"j", "q", "k"};
        String as3[] = {"h", "s", "c", "d"};
        cardTextures = new Texture[12];
        for (int face = 0; face < 3; face++) {
            for (int suit = 0; suit < 4; suit++) {
                cardTextures[face + 3 * suit] = textureManager.requestTexture((new StringBuilder("tex/cards/")).append(as[face]).append(as3[suit]).append(".png").toString());
            }

        }

        cornerQuad = new MeshData(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F);
        shadowQuad = new MeshData(0.0F, 0.0F, 0.0F, 0.0F, 0.05F, 0.18F, 0.95F, 1.0F);
        clearColor = new float[3];
        clearColor[0] = 0.0F;
        clearColor[1] = 0.0F;
        clearColor[2] = 1.0F;
    }

    /**
     * Draws the background quad twice with the same pointers and the shared four-index fan: first
     * with backgroundTexture untinted, then with gradientTexture tinted by clearColor.
     */
    public final void drawBackground(GL10 gl) {
        MeshData meshData = backgroundQuad;

        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, meshData.texCoordBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, meshData.vertexBuffer);
        backgroundTexture.bind();
        gl.glDrawElements(GL10.GL_TRIANGLE_FAN, 4, GL10.GL_UNSIGNED_SHORT, MeshData.indexBuffer);

        gl.glColor4f(clearColor[0], clearColor[1], clearColor[2], 1.0F);
        gradientTexture.bind();
        gl.glDrawElements(GL10.GL_TRIANGLE_FAN, 4, GL10.GL_UNSIGNED_SHORT, MeshData.indexBuffer);
        // Reset to white so that later draws are not tinted.
        gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Card numbers 1 to 52 form four runs of 13; the suit is the index of the run and the value is
     * the position within it.
     */
    public final void drawCard(GL10 gl, int card) {
        int suit;
        // Card 27 is above 26, so suit is 2; cardVal drops 27 to 14 to 1, and the lookup below
        // reads cardIndices[26], built for suit 2 and value 1.
        if (card <= 13) {
            suit = 0;
        } else if (card <= 26) {
            suit = 1;
        } else if (card <= 39) {
            suit = 2;
        } else {
            suit = 3;
        }
        if (suit >= 0 && suit <= 3) {
            blankTexture.bind();
            // The blank card is drawn first so that everything after it lies on top.
            backgroundQuad.draw(gl);
            int cardVal = card;
            while (cardVal > 13) {
                cardVal -= 13;
            }
            boolean specialCard = card == -1 || card == -2;
            if (specialCard) {
                gl.glColor4f(cardVal == -1 ? 1.0F : 0.0F, 0.0F, 0.0F, 1.0F);
                throw null;
            }
            boolean wildTwo = wildTwos && cardVal == 2;
            // Red channel 1 for suits 0 and 3, black otherwise; this tint covers the glyph and
            // pips and stays in effect for the overlay draw.
            gl.glColor4f(suit == 0 || suit == 3 ? 1.0F : 0.0F, 0.0F, 0.0F, 1.0F);
            valuesTexture.bind();
            // Both valueVertexBuffer and texCoords are read through the same index list, so their
            // vertices must line up one for one.
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, valueVertexBuffer);
            Buffer indices = cardIndices[card - 1];
            gl.glDrawElements(GL10.GL_TRIANGLES, wildTwo ? 12 : indices.capacity(), GL10.GL_UNSIGNED_SHORT, indices);
            // The overlay is drawn with blending off, and blending is switched back on afterwards
            // for the portrait and any later draws.
            gl.glDisable(GL10.GL_BLEND);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, overlayTexCoordBuffer);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, overlayVertexBuffer);
            gl.glDrawElements(GL10.GL_TRIANGLES, overlayIndexCount, GL10.GL_UNSIGNED_SHORT, overlayIndexBuffer);
            gl.glEnable(GL10.GL_BLEND);
            if (!specialCard) {
                boolean cardIsLetter = (cardVal >= 11) && (cardVal <= 13);
                if (cardIsLetter) {
                    // Maps values 11-13 to face 0-2, the same layout as cardTextures; the color is
                    // reset to white so the portrait is not tinted by the suit color.
                    int face = cardVal == 11 ? 0 : cardVal == 12 ? 1 : 2;
                    gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    cardTextures[suit * 3 + face].bind();
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, faceTexCoordBuffer);
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, faceVertexBuffer);
                    gl.glDrawElements(GL10.GL_TRIANGLES, faceIndexCount, GL10.GL_UNSIGNED_SHORT, faceIndexBuffer);
                } else if (wildTwos && cardVal == 2) {
                    // A wild two is complete with its glyph and corner quad, drawn above.
                }
            }
            // Reset so that the next draw starts untinted.
            gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    public final RectF getBounds() {
        if (bounds == null) {
            float w = width;
            float h = height;
            // The RectF keeps top above bottom (y grows upward); the area spans x from about 25.8%
            // to 90.9% of width and y from about 7.0% to 94.5% of height, so its height is top
            // minus bottom.
            RectF area = new RectF(0.25752065F * w, h * 0.9453125F, w * 0.90920556F, 0.0703125F * h);
            float areaWidth = area.width();
            float areaHeight = area.top - area.bottom;
            float fit = Fit.scale(162.0F, 256.0F, areaWidth, areaHeight);
            float fittedWidth = 162.0F * fit;
            float fittedHeight = fit * 256.0F;
            // Centres a 162 by 256 rectangle scaled by fit inside the area. With width and height
            // of 1000, the area is about 651.7 by 875 starting at (257.5, 70.3), giving left =
            // 257.5 + (651.7 - 162*fit)/2.
            float left = areaWidth / 2.0F + area.left - fittedWidth / 2.0F;
            float bottom = areaHeight / 2.0F + area.bottom - fittedHeight / 2.0F;
            // Top is bottom plus the fitted height, the same y-up layout as area.
            bounds = new RectF(left, fittedHeight + bottom, fittedWidth + left, bottom);
        }
        return bounds;
    }
}
