/*
 * Packs several unrelated deferred actions into one Runnable: the constructor stores a target, an
 * integer kind and an argument, and run() casts both objects to the types that kind expects. The
 * actions build a keyword ad request and load it into an AdView, post a ProfileTask to the main
 * looper after a random delay, write a three-line error onto a TextInputLayout, pass a Typeface to
 * a callback, install a provider once, add a provider to a lazy value set, run a runnable under a
 * thread priority and StrictMode policy, and complete a future from a Callable. A caller that
 * pairs a kind with the wrong object types gets a ClassCastException when run() executes.
 */
package app.telvozo.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.datepicker.g_2;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.textfield.TextInputLayout;
import com.weldavel.telvozo.R;
import com.weldavel.telvozo.SmartAdView;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.Callable;

import executors.TaskFuture;
import executors.ThreadConfig;
import fonts.FontRequestCallback;
import futures.CompletableResult;
import handlers.ProfileTask;
import holders.ValueHolder;
import inject.DeferredProvider;
import inject.LazyValueSet;
import providers.ValueProvider;

public final class DeferredTask implements Runnable {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * No checks are made here; a mismatch between kind and the object types only shows up in
     * run().
     */
    public DeferredTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // kind selects which deferred action runs on target with argument
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SmartAdView view = (SmartAdView) target;
                Log.d("SmartAdView", "Initializing ad load");
                AdRequest.Builder builder = new AdRequest.Builder();
                // If reading the keyword array fails, the error is only logged and the request is
                // still built, with whatever keywords were added before the failure.
                try {
                    String[] keywords = view.getResources().getStringArray(R.array.ad_keywords);
                    Log.d("SmartAdView", "Applying " + keywords.length + " keywords");
                    for (String keyword : keywords) {
                        builder.addKeyword(keyword);
                    }
                } catch (Exception e) {
                    Log.e("SmartAdView", "Failed to set keywords: " + e.getMessage(), e);
                }
                AdRequest request = builder.build();
                // On a failed load this listener swaps in a house ad and schedules a retry on the
                // same view.
                HouseAdFallbackListener listener = new HouseAdFallbackListener(view);
                // For kind 0 the argument must be the AdView that loads the request.
                BaseAdView adView = (AdView) argument;
                adView.setAdListener(listener);
                adView.loadAd(request);
                return;
            case 1:
                // From API 28 an asynchronous handler is used, whose messages are not held back by
                // synchronization barriers; older versions fall back to a normal main-looper
                // handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // The delay is 0–999 ms, and adding 5000 makes the task run 5000–5999 ms after
                // posting.
                int delay = new Random().nextInt(1000);
                // For kind 1 the argument must be a Context.
                handler.postDelayed(new ProfileTask((android.content.Context) argument, 0), delay + 5000);
                return;
            case 2:
                g_2 watcher = (g_2) target;
                TextInputLayout textInputLayout = watcher.w;
                android.content.Context context = textInputLayout.getContext();
                String string = context.getString(2131820743);
                // Spaces become char 160, a no-break space, so the inserted value does not wrap
                // across lines.
                String string2 = String.format(context.getString(2131820745), ((String) argument).replace(' ', (char) 160));
                String string3 = context.getString(2131820744);
                // The date comes from the millisecond time of s_2.f() and is formatted with
                // watcher.y on the next line.
                Date date = new Date(s_2.f().getTimeInMillis());

                // The three strings are joined with newlines into one error shown under the input
                // field.
                textInputLayout.setError(string + "\n" + string2 + "\n" + String.format(string3, watcher.y.format(date).replace(' ', (char) 160)));
                watcher.a();
                return;
            case 3:
                FontRequestCallback callback = (FontRequestCallback) target;
                callback.onTypefaceLoaded((Typeface) argument);
                return;
            case 4:
                DeferredProvider holder = (DeferredProvider) target;
                ValueProvider provider = (ValueProvider) argument;
                // The check runs before the lock is taken; a second call, once the delegate is no
                // longer EMPTY_PROVIDER, throws.
                if (holder.delegate != DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The handler is cleared and the delegate set under the holder's lock, so other
                // threads locking the holder see both changes together.
                synchronized (holder) {
                    holder.handler = null;
                    holder.delegate = provider;
                }
                return;
            case 5:
                LazyValueSet holder2 = (LazyValueSet) target;
                ValueProvider provider2 = (ValueProvider) argument;
                synchronized (holder2) {
                    // While values is null the provider is kept for later; once values exists, the
                    // provider is resolved at once through get().
                    if (holder2.values == null) {
                        holder2.providers.add(provider2);
                    } else {
                        holder2.values.add(provider2.get());
                    }
                }
                return;
            case 6:
                ThreadConfig config = (ThreadConfig) target;
                // The priority and policy apply to the current thread before the argument runs; a
                // null policy leaves the existing one unchanged.
                Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            default:
                // Every kind other than 0 to 6 lands here: target must be a Callable and argument
                // a ValueHolder whose value is a TaskFuture.
                Callable callable = (Callable) target;
                ValueHolder wrapper = (ValueHolder) argument;
                CompletableResult future = (TaskFuture) wrapper.value;
                try {
                    future.complete(callable.call());
                } catch (Exception e2) {
                    // Any exception from call() fails the future instead of propagating out of
                    // run().
                    future.fail(e2);
                }
        }
    }
}
