// Stand-in for a Play services app-set internal runnable (merged dispatcher name); no app job reaches it.
package J;

public class e_2 implements Runnable {
    public e_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
