// Stand-in for Play services' internal telemetry logging client (merged name); no app job reaches it.
package A0;

import android.content.Context;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.l_2;
import com.google.android.gms.tasks.Task;

public class c {
    public static Object E;

    public c(Context context, Object api, l_2 options, h_2 settings) {
    }

    public Task d(TelemetryData data) {
        return null;
    }
}
