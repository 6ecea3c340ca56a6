// Stand-in for a library's internal runnable (merged dispatcher name); no app job reaches it.
package A;

public class n_2 implements Runnable {
    public n_2(Object first, Object second, Object third, int kind) {
    }

    @Override
    public void run() {
    }
}
