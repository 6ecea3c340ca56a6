// Stand-in for two library internals merged under one name: RecyclerView's ChildHelper.Bucket and Play services' telemetry failure listener; no app job reaches it.
package Q0;

import com.google.android.gms.tasks.OnFailureListener;

public class N_2 implements OnFailureListener {
    public N_2(int kind) {
    }

    public N_2(Object target, long time, int kind) {
    }

    public int n(int index) {
        return 0;
    }

    public boolean p(int index) {
        return false;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
