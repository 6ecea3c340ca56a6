/*
 * Final ViewBehavior subclass that declares no fields or methods of its own.
 */
package app.views;

import behavior.ViewBehavior;

public final class PlaceholderViewA extends ViewBehavior {
}
