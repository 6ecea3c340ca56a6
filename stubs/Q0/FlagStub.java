// Stand-in for the Play services measurement internal flag (the callers never name this type); no app job reaches it.
package Q0;

public class FlagStub {
    public Object a(Object defaultValue) {
        return null;
    }
}
