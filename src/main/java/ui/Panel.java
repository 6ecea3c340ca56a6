/*
 * Holds the menu button's meshes, its hit area and two touch flags.
 */
package ui;

import android.graphics.RectF;

import com.weldavel.game.QuadMesh;

/** The menu button in the title bar: a border shown while pressed and three bars. */
public final class Panel {
    public final QuadMesh border = new QuadMesh(0.15f, 0.15f, 0.15f);
    public final QuadMesh[] bars = {new QuadMesh(1.0f, 1.0f, 1.0f), new QuadMesh(1.0f, 1.0f, 1.0f), new QuadMesh(1.0f, 1.0f, 1.0f)};
    /** Y-up: top is above bottom, so RectF.contains does not apply. */
    public RectF bounds;
    public boolean pressed;
    public boolean hovered;

    public final boolean contains(float x, float y) {
        RectF r = this.bounds;
        // Null bounds mean no hit, and points on the edges count as inside.
        return r != null && x >= r.left && x <= r.right && y >= r.bottom && y <= r.top;
    }
}
