// Stand-in for ConstraintLayout core's BasicMeasure.Measure; no app job reaches it.
package o;

public class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public boolean j;
}
