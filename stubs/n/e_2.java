// Stand-in for ConstraintLayout core's ConstraintWidgetContainer; no app job reaches it.
package n;

public class e_2 extends d {
    public void E() {
    }
}
