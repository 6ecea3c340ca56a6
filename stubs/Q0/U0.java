// Stand-in for the Play services measurement internal sgtm uploader; no app job reaches it.
package Q0;

public class U0 {
    public Object w_3;

    public void o() {
    }
}
