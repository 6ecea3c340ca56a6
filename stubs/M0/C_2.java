// Stand-in for a Play services ads internal dagger-style null-check helper (merged name); no app job reaches it.
package M0;

public class C_2 {
    public static Object c(Object value) {
        return null;
    }
}
