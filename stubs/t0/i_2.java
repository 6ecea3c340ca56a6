// Stand-in for WorkManager's internal WorkSpec; no app job reaches it.
package t0;

import androidx.work.c;
import androidx.work.g_2;

public class i_2 {
    public String a;
    public int b;
    public String c_2;
    public String d;
    public g_2 e;
    public g_2 f_3;
    public long g;
    public long h;
    public long i;
    public c j;
    public int k;
    public int l;
    public long m_3;
    public long n;
    public long o;
    public long p;
    public boolean q;
    public int r;

    public i_2() {
    }

    /**
     * Drops both arguments, while WorkManager's WorkSpec stores them.
     */
    public i_2(String id, String workerClassName) {
    }
}
