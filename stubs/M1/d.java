// Stand-in for RecyclerView's internal ChildHelper callback (merged holder name); no app job reaches it.
package M1;

public class d {
    public Object x;
}
