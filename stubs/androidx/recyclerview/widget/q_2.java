// Stand-in for RecyclerView's internal AdapterHelper (merged name); no app job reaches it.
package androidx.recyclerview.widget;

public class q_2 {
    public q_2(Object callback) {
    }
}
