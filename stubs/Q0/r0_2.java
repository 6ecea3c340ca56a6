// Stand-in for the Play services measurement internal main component; no app job reaches it.
package Q0;

public class r0_2 {
    public S_2 B;

    public static void l(Object component) {
    }

    public q1_2 o() {
        return null;
    }
}
