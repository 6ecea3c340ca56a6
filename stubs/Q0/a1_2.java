// Stand-in for the Play services measurement internal upload status; no app job reaches it.
package Q0;

public enum a1_2 {
    SUCCESS,
    BACKOFF,
    FAILURE;

    public int w;
}
