// Stand-in for AppCompat's Toolbar; no app job reaches it.
package androidx.appcompat.widget;

public class Toolbar {
    public a1_2 k0;
}
