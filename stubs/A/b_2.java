// Stand-in for a library's internal ToStringHelper value holder (merged name); no app job reaches it.
package A;

public class b_2 {
    public Object x;
    public Object y_2;

    public b_2(int kind) {
    }
}
