// Stand-in for AppCompat's internal AppCompatDrawableManager; no app job reaches it.
package androidx.appcompat.widget;

public class x_2 {
    public ResourceManagerStub a;

    public static x_2 a() {
        return null;
    }
}
