// Stand-in for the Play services measurement internal database; no app job reaches it.
package Q0;

public class k_2 {
    public void v(long batchId) {
    }

    public boolean u(String appId) {
        return false;
    }

    public void A(long batchId) {
    }
}
