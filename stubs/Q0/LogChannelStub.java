// Stand-in for the Play services measurement internal log channel (the callers never name this type); no app job reaches it.
package Q0;

public class LogChannelStub {
    public void b(Object value, String message) {
    }

    public void c(Object first, Object second, String message) {
    }

    public void d(String message, Object first, Object second, Object third) {
    }
}
