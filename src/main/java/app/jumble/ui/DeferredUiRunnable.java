/*
 * Runs one deferred action chosen by kind and casts target to the type that action expects, so
 * pairing a kind with the wrong target throws ClassCastException. The actions include switching
 * window fullscreen flags, loading ads, loading emoji font metadata and reporting the result to a
 * callback, dispatching lifecycle pause and stop, showing the soft keyboard, finishing a
 * side-sheet settle, and recreating an activity.
 */
package app.jumble.ui;

import common.FontResult;
import compat.ContextHelper;
import files.FontFiles;
import fonts.TypefaceFactory;
import helpers.DragHelper;
import loading.LoaderCallback;
import provider.FontFetcher;
import recreate.RecreationCallbacks;
import recreate.Recreator;
import tasks.DeferredTask;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.t_2;
import androidx.emoji2.text.o_2;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.internal.ads.Le;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.telvozo.SmartAdView;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/** Deferred task dispatcher (kind selects the action). */
public final class DeferredUiRunnable implements Runnable {

	public final Object target;

	public final int kind;

	public DeferredUiRunnable(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		case 0: {
			final GameScreen activity = (GameScreen) this.target;
			final GameController controller = activity.gameLoop.controller;
			// With no controller yet, fullscreen is assumed, which matches the default the
			// settings dialog shows.
			final boolean immersiveMode =
					controller != null ? controller.settings.fullScreen : true;
			final android.view.Window window = activity.getWindow();
			// Each branch sets one flag and clears the other, so FLAG_FULLSCREEN and
			// FLAG_FORCE_NOT_FULLSCREEN are never left set together.
			if (immersiveMode) {
				window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			} else {
				window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			break;
		}
		case 1: {
			((SmartAdView)this.target).loadAds();
			break;
		}
		case 2:
			((CarouselLayoutManager)this.target).e0();
			break;
		case 3:
			t_2.b( (t_2)this.target );
			break;
		case 4: {
			final o_2 loader = (o_2)this.target;
			// With no callback registered, both the load and the call to b are skipped.
			synchronized ( loader.z ) {
				if ( loader.D == null ) {
					break;
				}
			}
			Throwable loaderError = null;
			try {
				FontResult fontInfo;
				fontInfo = loader.c();
				if ( fontInfo.status == 2 ) {
					// only acquires and releases the lock
					synchronized ( loader.z ) {
					}
				}
				// Status 0 is the only success path; any other status, including 2, reaches the
				// throw below and is reported through onFailed.
				if ( fontInfo.status == 0 ) {
					// Trace sections end in finally blocks, so they stay balanced even when
					// building the typeface or reading the metadata throws.
					Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
					final Le metadataRepo;
					try {
						final Context context = loader.w;
						final FontFetcher fetcher = loader.y;
						fetcher.getClass();
						final FontResult[] fonts = new FontResult[]{fontInfo};
						final Typeface buildTypeface =
								TypefaceFactory.INSTANCE.createFromFonts( context, fonts, 0 );
						final MappedByteBuffer emojiBuffer =
								FontFiles.mapFile( loader.w, fontInfo.uri );
						// A null mapped buffer or a null typeface becomes an exception, so it
						// takes the same failure path as a bad fetch status.
						if ( emojiBuffer == null ||
								buildTypeface == null ) {
							throw new RuntimeException( "Unable to open file." );
						}
						try {
							Trace.beginSection("EmojiCompat.MetadataRepo.create");
							metadataRepo = new Le( buildTypeface,
									FontFiles.readMetadata( emojiBuffer ) );
						} finally {
							Trace.endSection();
						}
					} finally {
						Trace.endSection();
					}
					// The callback is read again under the lock rather than reused from the first
					// check, and it is skipped if it is now null.
					synchronized ( loader.z ) {
						final LoaderCallback listener = loader.D;
						if ( listener != null ) {
							listener.onLoaded( metadataRepo );
						}
					}
					// On success, b runs here and break skips the failure report below.
					loader.b();
					break;
				}
				throw new RuntimeException(
						"fetchFonts result is not OK. (" + fontInfo.status + ")" );
			} catch ( final Throwable metadataLoadFailure ) {
				// Any Throwable from fetching, building or the success callback is kept here and
				// reported through onFailed below.
				loaderError = metadataLoadFailure;
			}
			synchronized ( loader.z ) {
				final LoaderCallback listener =
						loader.D;
				if ( listener != null ) {
					listener.onFailed(loaderError);
				}
			}
			loader.b();
			break;
		}
		case 5: {
			// ON_PAUSE is dispatched only when x is 0, and y is then set. ON_STOP also needs w to
			// be 0 and y set, so a stop is never sent unless y has been set.
			androidx.lifecycle.B_2 owner = (androidx.lifecycle.B_2)this.target;
			androidx.lifecycle.t_2 registry = owner.B;
			if (owner.x == 0) {
				owner.y = true;
				androidx.lifecycle.l_2 event = androidx.lifecycle.l_2.ON_PAUSE;
				registry.d(event);
			}
			if (owner.w == 0 && owner.y) {
				registry.d(androidx.lifecycle.l_2.ON_STOP);
				owner.z = true;
			}
			break;
			}
		case 6:
			DateSelector.c((EditText)this.target);
			break;
		case 7:{
			final View view = (View)this.target;
			ContextHelper.getService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			break;
			}
		case 8: {
			final k_2 dragValues = (k_2)this.target;
			// c is cleared first. When no drag helper is still settling and h is 2, w is called
			// with d; while the helper keeps settling, d goes to a instead.
			dragValues.c = false;
			final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)dragValues.b;
			final DragHelper dragHelper = sideSheetBehavior.i;
			if (dragHelper == null || !dragHelper.keepSettling()) {
				if (sideSheetBehavior.h == 2) {
					sideSheetBehavior.w(dragValues.d);
				}
			}
			else {
				dragValues.a(dragValues.d);
			}
			break;
		}
		case 9:
			((com.google.android.material.textfield.c)this.target).t(true);
			break;
		case 10: {
			final com.google.android.material.textfield.i_2 popup = (com.google.android.material.textfield.i_2)this.target;
			// isPopupShowing is read once, so t and m receive the same value.
			final boolean isPopupShowing =
					popup.h.isPopupShowing();
			popup.t(isPopupShowing);
			popup.m = isPopupShowing;
			break;
		}
		case 11:
			((TextInputLayout)this.target).z.requestLayout();
			break;
		case 12:
			((com.google.android.material.timepicker.f_2)this.target).f();
			break;
		default: {
			final Activity activity = (Activity) this.target;
			if (!activity.isFinishing()) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					activity.recreate();
				} else {
					final int version = Build.VERSION.SDK_INT;
					final boolean isApi26Or27 = version == Build.VERSION_CODES.O || version == Build.VERSION_CODES.O_MR1;
					final Method cookieMethod = Recreator.relaunchMethod;
					// Plain recreate is used when API 26 or 27 lacks the relaunch method, or when
					// neither stop method was found.
					if ((isApi26Or27 && cookieMethod == null) || (Recreator.stopMethodLegacy == null && Recreator.stopMethod == null)) {
						activity.recreate();
					} else {
						try {
							// A null cookie or main thread, or any reflection failure, falls
							// through to the plain recreate below.
							final Object cookie = Recreator.cookieField.get(activity);
							if (cookie != null) {
								final Object mainThread = Recreator.mainThreadField.get(activity);
								if (mainThread != null) {
									final android.app.Application application = activity.getApplication();
									final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
									application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)callbacks);
									final Handler handler = Recreator.mainHandler;
									// The callbacks are registered and a task carrying the cookie
									// is posted before the relaunch. The second post sits in
									// finally, so it is queued even if the relaunch throws.
									handler.post(new DeferredTask(callbacks, 28, cookie));
									boolean destroyed = false;
									try {
										if (isApi26Or27) {
											destroyed = true;
										}
										if (destroyed) {
											// On API 26 and 27 the activity is relaunched through
											// the reflected method with the cookie; other levels
											// call recreate.
											cookieMethod.invoke(mainThread, cookie, null, null, 0, false, null, null, false, false);
										} else {
											activity.recreate();
										}
									}
									finally {
										handler.post(new DeferredTask(application, 29, callbacks));
									}
									// Leaves the switch so the fallback recreate below does not
									// run as well.
									break;
								}
							}
						} catch (final Throwable ignored) {
							// falls back to a plain recreate below
						}
						activity.recreate();
					}
				}
			}
			break;
		}
		}
	}
}
