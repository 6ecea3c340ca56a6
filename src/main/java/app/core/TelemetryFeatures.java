/*
 * Declares one Play services Feature named CLIENT_TELEMETRY at version 1 and a one-element array
 * containing it.
 */
package app.core;

import com.google.android.gms.common.Feature;

/** Feature descriptors for client telemetry. */
public abstract class TelemetryFeatures {

	public static final Feature TELEMETRY_FEATURE = new Feature(
			"CLIENT_TELEMETRY", 1L);
	public static final Feature[] TELEMETRY_FEATURES = new Feature[] {
			TELEMETRY_FEATURE };
}
