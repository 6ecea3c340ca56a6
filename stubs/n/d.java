// Stand-in for ConstraintLayout core's ConstraintWidget; no app job reaches it.
package n;

public class d {
    public int[] c0;
    public float L;
    public int[] l;
    public boolean w;
    public int P;
    public int Q;
    public int R;

    public int l() {
        return 0;
    }

    public int i() {
        return 0;
    }

    public void y(int width) {
    }

    public void v(int height) {
    }
}
