// Stand-in for AndroidX core's PaintCompat holder (merged name); no app job reaches it.
package v;

public class e_2 {
    public static int a;
}
