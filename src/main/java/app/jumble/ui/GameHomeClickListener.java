/*
 * Routes home screen button clicks by kind. Kind 0 shows the consent options form, or reports why
 * it cannot by posting an ErrorNotifier to the main thread handler. Kinds 1 and 2 mark the
 * application loaded and open GameScreen, and kind 2 deletes the save file first. Any other kind
 * opens HighScoresScreen.
 */
package app.jumble.ui;

import app.telvozo.ui.ConsentFormListener;

import consent.ConsentComponent;
import consent.ConsentExecutor;
import consent.ConsentUpdateTask;
import consent.ConsentState;
import consent.ErrorNotifier;
import consent.FormManager;
import consent.LazyProvider;
import consent.LoadedForm;
import consent.MainThread;

import helpers.BackgroundTask;
import listeners.ConsentCallback;
import consentflow.ConsentManager;
import support.Holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.weldavel.pokerjumble.GameHomeScreen;
import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokerjumble.HighScoresScreen;
import com.weldavel.pokersolitairecommon.GameApplication;

/** Shared click dispatcher for GameHomeScreen (kind selects the action). */
public final class GameHomeClickListener implements View.OnClickListener {

	public final int kind;
	public final GameHomeScreen screen;

	public GameHomeClickListener(final GameHomeScreen screen, final int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		switch (this.kind) {
		case 0: {
			final GameHomeScreen activity = this.screen;
			final ConsentManager consent = ConsentManager.getInstance(activity);
			final ConsentFormListener listener = new ConsentFormListener(1, activity);
			// getClass() is called only for the NullPointerException it throws when consent is
			// null; formManager and requester get the same check below.
			consent.getClass();
			final FormManager formManager = (FormManager) ((LazyProvider) ConsentComponent.from(activity).formManagerProvider).get();
			formManager.getClass();
			MainThread.check();
			final ConsentState consentInfo = (ConsentState) ((LazyProvider) ConsentComponent.from(activity).consentInfoProvider).get();
			// Each failure posts an ErrorNotifier with its own code, 0 to 3, to the listener and
			// then returns.
			if (consentInfo == null) {
				MainThread.handler.post(new ErrorNotifier(listener, 0));
				return;
			}
			// With no loaded form and a status other than 2, code 1 is reported. A new consent
			// update starts only if an update was called before and no retry is already running.
			if (consentInfo.formLoader.loadedForm.get() == null && consentInfo.getStatus() != 2) {
				MainThread.handler.post(new ErrorNotifier(listener, 1));
				if (consentInfo.consentInfoUpdateHasBeenCalled()) {
					boolean retryInProgress;
					boolean retryStarted;
					synchronized (consentInfo.lock) {
						retryStarted = consentInfo.retryRequestIsInProgress;
					}
					if (!retryStarted) {
						// The flag is set before the request runs, so later clicks reach the
						// warning log instead of queuing a second request.
						synchronized (consentInfo.lock) {
							consentInfo.retryRequestIsInProgress = true;
						}
						final Object onSuccess = consentInfo.params;
						final ConsentCallback onFailure = new ConsentCallback(5, consentInfo);
						final Holder onDismiss =
								new Holder(4, consentInfo);
						final ConsentComponent requester = consentInfo.component;
						requester.getClass();
						// The update runs on the component's executor; the params object, a
						// ConsentCallback and a Holder are passed alongside the activity.
						final ConsentUpdateTask request =
								new ConsentUpdateTask(requester, activity, onSuccess,
										onFailure, onDismiss, 0);
						((ConsentExecutor) requester.executor).execute(request);
						return;
					}
				}
				// Both flags are read again for the warning, so the log shows which condition
				// blocked the retry.
				final boolean updateBeingCalled = consentInfo.consentInfoUpdateHasBeenCalled();
				final boolean retryInProgress;
				synchronized (consentInfo.lock) {
					retryInProgress = consentInfo.retryRequestIsInProgress;
				}
				Log.w("UserMessagingPlatform",
						"Retry request is not executed. "
								+ "consentInfoUpdateHasBeenCalled="
								+ updateBeingCalled
								+ ", retryRequestIsInProgress="
								+ retryInProgress);
				return;
			}
			if (consentInfo.getStatus() == 2) {
				MainThread.handler.post(new ErrorNotifier(listener, 2));
				return;
			}
			final LoadedForm consentForm =
					(LoadedForm) formManager.pendingForm.get();
			if (consentForm == null) {
				MainThread.handler.post(new ErrorNotifier(listener, 3));
				return;
			}
			// The form is shown with the same listener, and then BackgroundTask kind 3 runs on the
			// form manager's executor.
			consentForm.show(activity, listener);
			final BackgroundTask showFormTask = new BackgroundTask(3, formManager);
			formManager.executor.execute(showFormTask);
			return;
		}
		case 1: {
			final GameHomeScreen activity = this.screen;
			((GameApplication)activity.getApplication())
				.loaded = true;
			final Intent intent = new Intent();
			final Context context = activity.getApplicationContext();
			intent.setClass( context, GameScreen.class );
			activity.startActivity(intent);
			
		} break;
		case 2: {
			final GameHomeScreen activity = this.screen;
			final GameApplication application = (GameApplication)activity.getApplication();
			// Removes the file named by getSaveKey before the game screen starts.
			application.deleteFile(application.getSaveKey());
			application.loaded = true;
			final Intent intent = new Intent();
			final Context context = activity.getApplicationContext();
			intent.setClass( context, GameScreen.class );
			activity.startActivity(intent);
		} break;
		default: {
			final Context activity = this.screen;
			final Intent intent = new Intent();
			final Context context = activity.getApplicationContext();
			intent.setClass( context, HighScoresScreen.class );
			activity.startActivity(intent);
		} break;
		}
	}
}
