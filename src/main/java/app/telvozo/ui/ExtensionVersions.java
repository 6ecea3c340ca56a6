/*
 * Gathers static wrappers around platform APIs, each marked @RequiresApi so callers reach them
 * only behind a matching SDK level check.
 */
package app.telvozo.ui;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.annotation.RequiresApi;

import com.google.android.gms.internal.ads.Ax;

import java.util.List;

public abstract class ExtensionVersions {

    @RequiresApi(Build.VERSION_CODES.R)
    public static int getExtension31Version() {
        // Build.VERSION_CODES.S is 31, so this reads the extension version for SDK 31.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static int getExtension1000000Version() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static void doNothing() {}


    @RequiresApi(Build.VERSION_CODES.R)
    public static int getExtension30Version() {
        // Build.VERSION_CODES.R is 30, so this reads the extension version for SDK 30.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(Ax ax) {
        // The false argument turns active scanning off for the discovery preference.
        return new RouteDiscoveryPreference.Builder(ax, false);
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static void buildRouteDiscovery(RouteDiscoveryPreference.Builder ax) {
        // The built preference is discarded; only the build() call is made.
        ax.build();
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static List getHistoricalExitReasons(ActivityManager am) {
        // A null package means the calling package, and pid 0 with a limit of 0 returns records
        // for all processes with no cap.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

}
