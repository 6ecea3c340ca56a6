// Stand-in for AppCompat's internal TwilightManager state (merged name); no app job reaches it.
package androidx.appcompat.app;

public class x_2 {
}
