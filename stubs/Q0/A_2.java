// Stand-in for the Play services measurement internal flags holder; no app job reaches it.
package Q0;

public class A_2 {
    public static FlagStub u;
}
