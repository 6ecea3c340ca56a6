// Stand-in for a Play services ads internal dagger-style component holder (merged name); no app job reaches it.
package M0;

public class B_2 {
    public static A_2 b;
}
