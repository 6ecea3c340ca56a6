// Stand-in for the Play services measurement internal service (merged name); no app job reaches it.
package Q0;

import java.io.IOException;
import java.util.List;

public class J1_2 {
    public k_2 y_2;
    public W_2 x;
    public boolean Q;

    public SchedulerStub c() {
        return null;
    }

    public S_2 b() {
        return null;
    }

    public void k0() {
    }

    public void t(String appId) {
    }

    public void L() {
    }

    public void M() {
    }

    public void x(boolean batch, int responseCode, IOException exception, byte[] body, String appId, List rows) {
    }

    public static void S(Object component) {
    }
}
