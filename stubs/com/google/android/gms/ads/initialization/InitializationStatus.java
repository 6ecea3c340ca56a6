// Stand-in for Google Mobile Ads InitializationStatus. Plain behaviour: an empty status handed to the init callback.
package com.google.android.gms.ads.initialization;

/**
 * This stub is an empty class with no adapter map, unlike the SDK's interface, which reports each
 * adapter's status.
 */
public final class InitializationStatus {
}
