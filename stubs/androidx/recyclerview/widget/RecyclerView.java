// Stand-in for RecyclerView; no app job reaches it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Places no children, unlike RecyclerView, which lays them out through its LayoutManager.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static void t(View view) {
    }
}
