// Stand-in for the Play services measurement internal logger; no app job reaches it.
package Q0;

public class S_2 {
    public LogChannelStub J;
    public LogChannelStub E;
    public LogChannelStub G;
}
