/*
 * Handler subclass bound to a caller-supplied Looper; the second constructor also passes a
 * Callback to the Handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Handler bound to the given Looper. */
public class LooperHandler extends Handler {

	public LooperHandler(final Looper looper, final int arg) {
		super(looper);
		Looper.getMainLooper();
	}

	public LooperHandler(final Looper looper, final Callback callback) {
		super(looper, callback);
	}
}
