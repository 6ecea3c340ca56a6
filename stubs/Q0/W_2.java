// Stand-in for the Play services measurement internal network-state component; no app job reaches it.
package Q0;

public class W_2 {
    public boolean I() {
        return false;
    }
}
