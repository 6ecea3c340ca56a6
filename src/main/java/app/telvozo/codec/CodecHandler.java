/*
 * Routes messages arriving on the given Looper to one of two jobs, chosen by which constructor
 * built the handler. In mode 0 it only runs its DeferredUiRunnable when message 0 arrives. In mode
 * 1 it applies work to the enqueuer's codec, enqueuer.a: message 1 queues a plain input buffer, 2
 * a secure one, 3 calls enqueuer.e.c(), and 4 sets codec parameters. Runtime failures and unknown
 * codes are passed to kv.i with enqueuer.d instead of being thrown. The task objects carried by
 * messages 1 and 2 are afterwards added to the static deque nI.g.
 */
package app.telvozo.codec;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.mI;
import com.google.android.gms.internal.ads.nI;

import java.util.ArrayDeque;

import app.jumble.ui.DeferredUiRunnable;

// mode 0 forwards message 0 to a runnable, mode 1 feeds queued buffers to a codec
@SuppressLint("HandlerLeak")
public final class CodecHandler extends Handler {

    /**
     * Holds a DeferredUiRunnable in mode 0 or an nI in mode 1; handleMessage casts it by mode, and
     * each constructor sets both fields together so they stay matched.
     */
    public final Object target;
    public final int mode;

    public CodecHandler(Looper looper, DeferredUiRunnable runnable) {
        super(looper);
        this.mode = 0;
        target = runnable;
    }

    public CodecHandler(nI enqueuer, Looper looper) {
        super(looper);
        this.mode = 1;
        target = enqueuer;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any mode other than 0 takes the default branch, so it must hold an nI.
        switch (this.mode) {
            case 0:
                if (message.what == 0) {
                    ((DeferredUiRunnable) target).run();
                    return;
                }
                // In mode 0, every message code except 0 is dropped without effect.
                return;
            default:
                nI enqueuer = (nI) target;
                // Stays null for messages 3, 4 and unknown codes, so only messages 1 and 2 reach
                // the deque step at the end.
                mI task = null;
                switch (message.what) {
                    case 1:
                        task = (mI) message.obj;
                        int index = task.a;
                        int size = task.b;
                        long presentationTimeUs = task.d;
                        int flags = task.e;
                        try {
                            // The offset is always 0, so size counts bytes from the start of the
                            // buffer.
                            enqueuer.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                            break;
                        } catch (RuntimeException e) {
                            // The failure is not rethrown, so the handler keeps running and the
                            // task is still added to nI.g below.
                            kv.i(enqueuer.d, e);
                            break;
                        }
                    case 2:
                        task = (mI) message.obj;
                        int secureIndex = task.a;
                        MediaCodec.CryptoInfo cryptoInfo = task.c;
                        long securePresentationTimeUs = task.d;
                        int secureFlags = task.e;
                        try {
                            // Holding the static lock nI.h serializes secure queueing with any
                            // other code that synchronizes on nI.h.
                            synchronized (nI.h) {
                                enqueuer.a.queueSecureInputBuffer(secureIndex, 0, cryptoInfo, securePresentationTimeUs, secureFlags);
                            }
                            break;
                        } catch (RuntimeException e) {
                            kv.i(enqueuer.d, e);
                            break;
                        }
                    case 3:
                        enqueuer.e.c();
                        break;
                    case 4:
                        // Message 4 must carry a Bundle as its obj, or the cast throws.
                        Bundle bundle = (Bundle) message.obj;
                        try {
                            enqueuer.a.setParameters(bundle);
                            break;
                        } catch (RuntimeException e) {
                            kv.i(enqueuer.d, e);
                            break;
                        }
                    default:
                        // The exception message is the unknown code itself, so what=7 reports "7".
                        kv.i(enqueuer.d, new IllegalStateException(String.valueOf(message.what)));
                        break;
                }
                // The task is added even when queueing failed, because the catch blocks only break
                // out of the switch.
                if (task != null) {
                    ArrayDeque arrayDeque = nI.g;
                    // Adding under the deque's own lock keeps nI.g consistent with any other
                    // thread that locks it.
                    synchronized (arrayDeque) {
                        arrayDeque.add(task);
                    }
                    return;
                }
                return;
        }
    }
}
