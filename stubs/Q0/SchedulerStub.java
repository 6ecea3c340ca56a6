// Stand-in for the Play services measurement internal scheduler (the callers never name this type); no app job reaches it.
package Q0;

public class SchedulerStub {
    public void o() {
    }
}
