// Stand-in for Play services basement's telemetry MethodInvocation; no app job reaches it.
package com.google.android.gms.common.internal;

public class MethodInvocation {
    /**
     * All arguments are dropped, whereas Play services' MethodInvocation keeps them for
     * parcelling.
     */
    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
    }
}
