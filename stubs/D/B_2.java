// Stand-in for emoji2's internal flatbuffer table (emoji metadata item); no app job reaches it.
package D;

public class B_2 {
    public int a;
    public Object d;

    public int a(int vtableOffset) {
        return 0;
    }
}
