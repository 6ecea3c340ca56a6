// Stand-in for the Play services measurement internal service client; no app job reaches it.
package Q0;

import com.google.android.gms.measurement.internal.zzr;

public class q1_2 {
    public void o() {
    }

    public void p() {
    }

    public zzr E(boolean remote) {
        return null;
    }

    public void C(Runnable task) {
    }
}
