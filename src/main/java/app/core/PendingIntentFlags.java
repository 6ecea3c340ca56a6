package app.core;

import android.app.PendingIntent;
import android.os.Build;

/** Flag value that is set from API level 31 on. */
public abstract class PendingIntentFlags {

	/**
	 * This is zero below API 31, so OR-ing it into flags there changes nothing.
	 */
	public static final int PENDING_INTENT_FLAGS =
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
