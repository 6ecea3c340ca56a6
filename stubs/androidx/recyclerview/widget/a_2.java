// Stand-in for RecyclerView's internal AdapterHelper.UpdateOp; no app job reaches it.
package androidx.recyclerview.widget;

public class a_2 {
}
