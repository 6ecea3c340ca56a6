// Stand-in for Play services basement's TelemetryData; no app job reaches it.
package com.google.android.gms.common.internal;

import java.util.List;

public class TelemetryData {
    /**
     * Both arguments are dropped; Play services' TelemetryData keeps them.
     */
    public TelemetryData(int telemetryConfigVersion, List methodInvocations) {
    }
}
