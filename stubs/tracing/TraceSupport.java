// Stand-in for AndroidX core's TraceCompat (renamed); no app job reaches it.
package tracing;

public class TraceSupport {
    public static int apiLevel;
}
