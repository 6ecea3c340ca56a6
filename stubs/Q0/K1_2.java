// Stand-in for the Play services measurement internal upload batch; no app job reaches it.
package Q0;

public class K1_2 {
    public long a;
}
