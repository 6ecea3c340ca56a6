/*
 * A general holder whose three untyped slots, first, second and third, get their meaning from the
 * constructor that ran, with kind recording which constructor that was. Instance methods cast the
 * slots to the types that their matching constructor stored, so calling one on an instance built
 * another way fails with a ClassCastException. The int-array instances score hands of up to five
 * cards numbered 1..52, and the Activity instance loads and saves five score tables in a private
 * file. Other instances adapt platform and library callbacks: emoji matching over a trie,
 * styled-attribute lookup, work-request building, upload-result handling, rate-limited telemetry,
 * and factories chosen by kind in zza.
 */
package app.poker;

import D.B_2;

import I.h_2;

import J0.d;

import M0.A_2;
import M0.C_2;
import M0.O_2;
import M0.P_2;
import M0.S_2;
import M0.V_2;

import Q0.J1_2;
import Q0.K1_2;
import Q0.N_2;
import Q0.U0;
import Q0.U_2;
import Q0.W0_2;
import Q0.W_2;
import Q0.a1_2;
import Q0.k_2;
import Q0.q1_2;
import Q0.r0_2;

import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.X_2;
import androidx.appcompat.widget.k1_2;
import androidx.appcompat.widget.x_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.n_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.t_2;
import androidx.emoji2.text.u_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.l_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OverwritingInputMerger;
import androidx.work.o_2;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.Jd;
import com.google.android.gms.internal.ads.Le;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.weldavel.game.TextureManager;

import app.board.Caption;
import app.scores.ScoreTable;

import t0.i_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PokerHand implements y0.a_2, h_2, P_2, W0_2, U_2 {
    /**
     * Fixed at construction. clone, e, toString and zza switch on it; the other methods rely on
     * the caller using an instance of the right kind.
     */
    public final int kind;
    public static PokerHand sPrimary;
    public static PokerHand sSecondary;
    public static PokerHand sTertiary;
    /**
     * The types of these slots depend on kind. For hand scoring they hold the hand, its sorted
     * copy and its sorted ranks.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves all three slots null, so only kind is set.
     */
    public PokerHand(int kind, boolean empty) {
        this.kind = kind;
    }

    /**
     * Stores the three slots as given; createComponent builds its result through this constructor
     * with kind 9.
     */
    public PokerHand(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 2: first holds the texture loaded from the table background path, and second holds a
     * three-element color starting at 0, 0, 1.
     */
    public PokerHand(TextureManager textureManager) {
        this.kind = 2;
        this.first = textureManager.loadTexture("tex/table/bg.png");
        float[] color = new float[3];
        this.second = color;
        color[0] = 0.0f;
        color[1] = 0.0f;
        color[2] = 1.0f;
    }

    /**
     * Kind 3: second holds five score tables. Their first five entries are reset to "---" with
     * value 0 before the saved file is read, so a missing or unreadable file leaves these defaults
     * and the name Player in third.
     */
    public PokerHand(Activity activity) {
        this.kind = 3;
        this.third = "Player";
        this.first = activity;
        this.second = new ScoreTable[5];
        for (int table = 0; table < 5; table++) {
            ((ScoreTable[]) this.second)[table] = new ScoreTable(3);
            for (int rank = 0; rank < 5; rank++) {
                Caption[] captions = ((ScoreTable[]) this.second)[table].entries;
                captions[rank].text = "---";
                captions[rank].value = 0;
            }
        }
        ScoreTable[] tables = (ScoreTable[]) this.second;
        DataInputStream dataInputStream;
        try {
            // A missing file is the first-run case, so the constructor returns quietly with the
            // defaults in place.
            dataInputStream = new DataInputStream(((Activity) this.first).openFileInput("scores"));
        } catch (FileNotFoundException e) {
            return;
        }
        try (dataInputStream) {
            // Only format version 1 is read; any other leading int leaves the defaults. The read
            // order, the name first and then value and text for each entry of each table, must
            // match saveScores.
            if (dataInputStream.readInt() == 1) {
                this.third = dataInputStream.readUTF();
                int length = tables.length;
                for (int table = 0; table < length; table++) {
                    int entryCount = tables[table].entries.length;
                    for (int rank = 0; rank < entryCount; rank++) {
                        tables[table].entries[rank].value = dataInputStream.readInt();
                        tables[table].entries[rank].text = dataInputStream.readUTF();
                    }
                }
            }
        } catch (IOException e) {
            // An IOException midway keeps the entries read so far and leaves defaults for the
            // rest.
            e.printStackTrace();
        }
    }

    /**
     * Kind 23 gets the shared empty list in first and second. Kind 26 gets two empty events and an
     * event list. Every other kind gets three five-slot int arrays, which scoreHand, loadCards and
     * the hand checks need.
     */
    public PokerHand(int kind) {
        this.kind = kind;
        if (kind != 23) {
            if (kind != 26) {
                this.first = new int[5];
                this.second = new int[5];
                this.third = new int[5];
            } else {
                this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.third = new ArrayList();
            }
        } else {
            this.second = this.first = Collections.EMPTY_LIST;
        }
    }

    /**
     * Kind 0: J.e_2 is scheduled at once and then every 86400 seconds, one day, on its own thread.
     * third is a separate single-thread executor used by b, so the scheduled work and the work
     * from b run on different threads.
     */
    public PokerHand(Context context) {
        this.kind = 0;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        this.second = scheduler;
        this.third = Executors.newSingleThreadExecutor();
        this.first = context;
        scheduler.scheduleAtFixedRate(new J.e_2(1, this), 0L, 86400L, TimeUnit.SECONDS);
    }

    /**
     * Kind 14: e takes the batch branch with this app id and batch. A null service throws
     * NullPointerException here rather than later.
     */
    public PokerHand(J1_2 service, String appId, K1_2 batch) {
        this.kind = 14;
        this.first = appId;
        this.second = batch;
        Objects.requireNonNull(service);
        this.third = service;
    }

    /**
     * Kind 13: e forwards the response, together with these rows, to the service.
     */
    public PokerHand(J1_2 service, String appId, ArrayList rows) {
        this.kind = 13;
        this.first = appId;
        this.second = rows;
        Objects.requireNonNull(service);
        this.third = service;
    }

    /**
     * Kind 11: third starts at -1, which reportTelemetry reads as never reported.
     */
    public PokerHand(Context context, r0_2 service) {
        this.kind = 11;
        this.third = new AtomicLong(-1L);
        com.google.android.gms.common.internal.l_2 options = new com.google.android.gms.common.internal.l_2("measurement:api");
        this.second = new A0.c(context, A0.c.E, options, com.google.android.gms.common.api.h_2.b);
        this.first = service;
    }

    /**
     * Kind 26: second starts as a clone of the event, so later changes to first don't reach it.
     */
    public PokerHand(com.google.android.gms.internal.measurement.b_2 event) {
        this.kind = 26;
        this.first = event;
        this.second = event.clone();
        this.third = new ArrayList<>();
    }

    /**
     * Kind 19: the no-argument Handler binds to the looper of the constructing thread, so
     * postOnFrontOfQueue dispatches on that thread.
     */
    public PokerHand(androidx.lifecycle.u_2 owner) {
        this.kind = 19;
        this.first = new androidx.lifecycle.t_2(owner);
        this.second = new Handler();
    }

    /**
     * Kind 21: the recycler queries and findChildOffset read first and second, and toString
     * reports the size of third.
     */
    public PokerHand(M1.d callback) {
        this.kind = 21;
        this.first = callback;
        this.second = new N_2(2);
        this.third = new ArrayList<>();
    }

    public PokerHand(b1.b_2 callback, View view) {
        this.kind = 24;
        int sdkInt = Build.VERSION.SDK_INT;
        // first is b1.e_2 on API 34 and up, b1.c on API 33, and null below that, so any user of
        // first must allow null.
        this.first = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new b1.e_2() : sdkInt >= Build.VERSION_CODES.TIRAMISU ? new b1.c() : null;
        this.second = callback;
        this.third = view;
    }

    public PokerHand(Context context, TypedArray typedArray) {
        // Kind 17: the attribute readers use the TypedArray in second and lazily put a TypedValue
        // in third.
        this.kind = 17;
        this.first = context;
        this.second = typedArray;
    }

    public PokerHand(Context context, LocationManager locationManager) {
        this.kind = 16;
        this.third = new androidx.appcompat.app.x_2();
        this.first = context;
        this.second = locationManager;
    }

    public PokerHand(n.e_2 container) {
        // Kind 28: second is a single measure object reused by every measureView call, and third
        // is the container on which layoutChild calls E.
        this.kind = 28;
        this.first = new ArrayList<>();
        this.second = new o.b_2();
        this.third = container;
    }

    public PokerHand(androidx.recyclerview.widget.q_2 callback) {
        // Kind 20: first is the C.c(30) that notifyItemsAndClear feeds, and second and third start
        // as empty lists.
        this.kind = 20;
        this.first = new C.c(30);
        this.second = new ArrayList<>();
        this.third = new ArrayList<>();
        new androidx.recyclerview.widget.q_2(this);
    }

    public PokerHand(Class workerClass) {
        // Kind 22, a work-request builder: a random id, a spec named by that id and the worker
        // class name, the class name as the first tag, and input merging set to
        // OverwritingInputMerger.
        this.kind = 22;
        this.third = new HashSet<>();
        this.first = UUID.randomUUID();
        this.second = new i_2(((UUID) this.first).toString(), workerClass.getName());
        String name = workerClass.getName();
        ((HashSet) this.third).add(name);
        ((i_2) this.second).d = OverwritingInputMerger.class.getName();
    }

    public PokerHand(Le repository, Q0.u_2 factory, androidx.emoji2.text.d glyphChecker, Set exclusions) {
        this.kind = 18;
        this.first = factory;
        this.second = repository;
        this.third = glyphChecker;
        // Each excluded code-point sequence is run once through processEmojiText with replaceAll
        // true and a limit of one match. The match goes to a G1.c built from that text, and the
        // return value is discarded.
        if (!exclusions.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) exclusions) {
                String text = new String(codePoints, 0, codePoints.length);
                G1.c collector = new G1.c(text);
                processEmojiText(text, 0, text.length(), 1, true, collector);
            }
        }
    }

    public PokerHand(String className) {
        // Kind 27: second and third start as the same A.b_2 holder, and toString prints the values
        // chained from second.
        this.kind = 27;
        this.third = this.second = new A.b_2(29);
        this.first = className;
    }

    public static PokerHand fromStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        // defStyleRes is 0, so no fallback style resource is used. The new instance owns the
        // TypedArray, which must be released with recycleTypedArray.
        return new PokerHand(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    public static final SharedPreferences getAppSetPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public static final void storeLastUsedTime(Context context) throws d {
        long timeInMillis;
        SharedPreferences appSetPrefs = getAppSetPrefs(context);
        timeInMillis = System.currentTimeMillis();
        // commit writes synchronously and returns false on failure. That failure is logged and
        // turned into d, so callers must handle d.
        if (!appSetPrefs.edit().putLong("app_set_id_last_used_time", timeInMillis).commit()) {
            String packageName = String.valueOf(context.getPackageName());
            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName) : new String("Failed to store app set ID last used time for App "));
            throw new d("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Deletes a whole u_2 span as one unit when a key with no modifiers is pressed at a collapsed
     * caret. With a span over 4..6, a backward delete at caret 6 or a forward delete at caret 4
     * removes 4..6, and a caret at 5 removes it in either direction. Returning true tells the
     * caller the key was handled.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean forward) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Skips the span logic when there is no caret (-1) or when a range is selected.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                u_2[] spans = editable.getSpans(selectionStart, selectionEnd, u_2.class);
                if (spans != null && spans.length > 0) {
                    for (u_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public View getRecyclerChild(int index) {
        // The M1.d in first holds the RecyclerView in x.
        return ((RecyclerView) ((M1.d) this.first).x).getChildAt(index);
    }

    public int getRecyclerChildCount() {
        return ((RecyclerView) ((M1.d) this.first).x).getChildCount();
    }

    // Caches in the metadata whether the font has a glyph for the sequence.
    public boolean matchEmoji(CharSequence charSequence, int start, int end, t_2 metadata) {
        // The low two bits of c cache the answer: 1 means no glyph and 2 means glyph. The font is
        // probed only while both bits are clear, and bit 4 is kept when the cache is written.
        if ((metadata.c & 3) == 0) {
            androidx.emoji2.text.d glyphChecker = (androidx.emoji2.text.d) this.third;
            B_2 item = metadata.b();
            int offset = item.a(8);
            if (offset != 0) {
                ((ByteBuffer) item.d).getShort(offset + item.a);
            }
            // A per-thread builder is reused, so each probe avoids a new allocation and threads
            // never share a builder.
            ThreadLocal builderHolder = androidx.emoji2.text.d.b;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            for (int index = start; index < end; index++) {
                builder.append(charSequence.charAt(index));
            }
            TextPaint paint = glyphChecker.a;
            String text = builder.toString();
            // The result of v.d.a for the paint and this substring chooses between flag 2 and flag
            // 1.
            boolean hasGlyph = v.d.a(paint, text);
            int keptFlags = metadata.c & 4;
            metadata.c = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (metadata.c & 3) == 2;
    }

    public boolean hasEntries() {
        // True when the list in second holds at least one item.
        return ((ArrayList) this.second).size() > 0;
    }

    /**
     * Fills the shared measure from the widget, lets the measurer write results into it, copies
     * them back to the widget, and returns the measurer's i flag. A behavior of 3 with ratio L
     * above 0 and a resolved value of 4 is sent as 1; for example, behaviors {3, 2}, L 1.5 and
     * l[0] 4 reach the measurer as {1, 2}. Because the measure object is shared, calls must not
     * overlap.
     */
    public boolean measureView(n0_2 measurer, n.d widget, boolean strategy) {
        int[] behaviors = widget.c0;
        o.b_2 measure = (o.b_2) this.second;
        measure.a = behaviors[0];
        measure.b = behaviors[1];
        measure.c = widget.l();
        measure.d = widget.i();
        measure.i = false;
        measure.j = strategy;
        boolean horizontalMatch = measure.a == 3;
        boolean verticalMatch = measure.b == 3;
        boolean horizontalRatio = horizontalMatch && widget.L > 0.0f;
        boolean verticalRatio = verticalMatch && widget.L > 0.0f;
        int[] resolved = widget.l;
        if (horizontalRatio && resolved[0] == 4) {
            measure.a = 1;
        }
        if (verticalRatio && resolved[1] == 4) {
            measure.b = 1;
        }
        measurer.a(widget, measure);
        // The measurer's e and f become the widget size, P takes g, and w ends up true only when g
        // is positive.
        widget.y(measure.e);
        widget.v(measure.f);
        widget.w = measure.h;
        widget.P = measure.g;
        widget.w = measure.g > 0;
        measure.j = false;
        return measure.i;
    }

    /**
     * Runs the previous dispatch immediately, then posts the new one at the front of the Handler
     * queue, so the older event is handled before the new one even though the new one jumps ahead
     * of anything already queued.
     */
    public void postOnFrontOfQueue(l_2 event) {
        I_2 previous = (I_2) this.third;
        if (previous != null) {
            previous.run();
        }
        I_2 dispatch = new I_2((androidx.lifecycle.t_2) this.first, event);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    // Walks the emoji trie over the text and hands each match to the callback.
    public Object processEmojiText(CharSequence charSequence, int start, int end, int maxCount, boolean replaceAll, m_2 callback) {
        // The walk state starts from the z node of the Le in second. matchStart marks where the
        // current candidate began, and count tracks the matches handed to the callback.
        n_2 state = new n_2((q_2) ((Le) this.second).z);
        int current = start;
        int codePoint = Character.codePointAt(charSequence, current);
        boolean keepGoing = true;
        int matchStart = current;
        int count = 0;
        // Stops at end, after maxCount callbacks, or when the callback returns false.
        while (current < end && count < maxCount && keepGoing) {
            SparseArray children = state.c.a;
            q_2 node = children == null ? null : (q_2) children.get(codePoint);
            int action;
            // Outside a walk (a not 2), a child node starts one with f counting one code point; no
            // child means no emoji starts at this code point.
            if (state.a != 2) {
                if (node == null) {
                    state.a();
                    action = 1;
                } else {
                    state.a = 2;
                    state.c = node;
                    state.f = 1;
                    action = 2;
                }
            } else if (node != null) {
                state.c = node;
                state.f++;
                action = 2;
            } else if (codePoint == 65038) {
                // U+FE0E, text presentation selector
                state.a();
                action = 1;
            } else if (codePoint != 65039) {
                if (state.c.b == null) {
                    state.a();
                    action = 1;
                } else if (state.f != 1) {
                    state.d = state.c;
                    state.a();
                    action = 3;
                } else if (state.b()) {
                    state.d = state.c;
                    state.a();
                    action = 3;
                } else {
                    state.a();
                    action = 1;
                }
            } else {
                // U+FE0F, emoji presentation selector
                action = 2;
            }
            state.e = codePoint;
            // Action 1 restarts one code point after matchStart, not after current, so a failed
            // walk over code points A B C is retried from B.
            if (action == 1) {
                current = Character.charCount(Character.codePointAt(charSequence, matchStart)) + matchStart;
                if (current < end) {
                    codePoint = Character.codePointAt(charSequence, current);
                }
                matchStart = current;
            } else if (action == 2) {
                current += Character.charCount(codePoint);
                if (current < end) {
                    codePoint = Character.codePointAt(charSequence, current);
                }
            } else if (action == 3) {
                if (replaceAll || !matchEmoji(charSequence, matchStart, current, state.d.b)) {
                    keepGoing = callback.f(charSequence, matchStart, current, state.d.b);
                    count++;
                }
                matchStart = current;
            }
        }
        // A walk still open at end is emitted by the same rules, but its callback result is
        // ignored and count is not raised.
        if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && count < maxCount && keepGoing && (replaceAll || !matchEmoji(charSequence, matchStart, current, state.c.b))) {
            callback.f(charSequence, matchStart, current, state.c.b);
        }
        return callback.a();
    }

    /**
     * The TypedArray must not be read after this call, so it comes last.
     */
    public void recycleTypedArray() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * Hands each update in order to the C.c in first, then empties the list so the same updates
     * are never passed twice.
     */
    public void notifyItemsAndClear(ArrayList list) {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            androidx.recyclerview.widget.a_2 update = (androidx.recyclerview.widget.a_2) list.get(index);
            ((C.c) this.first).c(update);
        }
        list.clear();
    }

    public void layoutChild(n.e_2 widget, int width, int height) {
        // Q and R are zeroed while y and v apply the new size, so the saved values play no part
        // there. They are then restored with negatives turned into 0; saved values of -5 and 40
        // come back as 0 and 40.
        int savedMinWidth = widget.Q;
        int savedMinHeight = widget.R;
        widget.Q = 0;
        widget.R = 0;
        widget.y(width);
        widget.v(height);
        if (savedMinWidth < 0) {
            widget.Q = 0;
        } else {
            widget.Q = savedMinWidth;
        }
        if (savedMinHeight < 0) {
            widget.R = 0;
        } else {
            widget.R = savedMinHeight;
        }
        ((n.e_2) this.third).E();
    }

    public void removeViewFromList(View view) {
        // RecyclerView.t runs only when the view was actually in the list, so removing an absent
        // view does nothing.
        if (((ArrayList) this.third).remove(view)) {
            RecyclerView.t(view);
        }
    }

    public PokerHand createComponent() {
        // Each call asks the providers again and builds a new kind 9 instance; second must be an
        // instance whose slots suit createAdsComponent.
        return new PokerHand((S_2) ((O_2) this.first).zza(), ((PokerHand) this.second).createAdsComponent(), (M0.f_2) ((O_2) this.third).zza(), 9);
    }

    public Jd createAdsComponent() {
        // first is the M1.d whose x is the Application. config and provider come from the
        // providers in second and third, and C_2.c is applied to the shared A_2 before it is
        // passed on.
        Application application = (Application) ((M1.d) this.first).x;
        M0.f_2 config = (M0.f_2) ((O_2) this.second).zza();
        V_2 provider = (V_2) ((O_2) this.third).zza();
        A_2 shared = M0.B_2.b;
        C_2.c(shared);
        return new Jd(application, config, provider, shared, 1);
    }

    public synchronized void reportTelemetry(int statusCode, int latencyMillis, long startTimeMillis, long endTimeMillis) {
        // Synchronized so concurrent reports read the stored time consistently. elapsedRealtime
        // counts from boot, so wall-clock changes don't move the window. With a stored 1,000,000
        // and a current 2,900,000, the gap of 1,900,000 sends a report. This method only reads
        // third; the current time reaches only the N_2 failure listener.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastTime = (AtomicLong) this.third;
        // Report unless the recorded time is less than 30 minutes ago.
        if (lastTime.get() == -1L || elapsedRealtime - lastTime.get() > 1800000L) {
            ((A0.c) this.second)
                    .d(new TelemetryData(0,
                    Arrays.asList(new MethodInvocation[]{new MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis)})))
                    .addOnFailureListener(new N_2(this, elapsedRealtime, 0));
        }
    }

    @Override
    public void a(int responseCode, IOException exception, byte[] body) {
        // Maps an upload outcome to a status, records it for the row through the service client,
        // then publishes it in the AtomicReference in second. 200, 204 and 304 count as success
        // only with no exception, so 200 with an exception set is not a success. Other outcomes
        // are BACKOFF when the code, as a string, exactly equals an entry of the comma-separated
        // list from Q0.A_2.u, and FAILURE otherwise.
        U0 uploader = (U0) this.first;
        uploader.o();
        zzol row = (zzol) this.third;
        a1_2 status;
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null) {
            Q0.S_2 logger = ((r0_2) uploader.w_3).B;
            r0_2.l(logger);
            logger.J.b(row.zza, "[sgtm] Upload succeeded for row_id");
            status = a1_2.SUCCESS;
        } else {
            Q0.S_2 logger = ((r0_2) uploader.w_3).B;
            r0_2.l(logger);
            logger.E.d("[sgtm] Upload failed for row_id. response, exception", row.zza, responseCode, exception);
            if (Arrays.asList(((String) Q0.A_2.u.a(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = a1_2.BACKOFF;
            } else {
                status = a1_2.FAILURE;
            }
        }
        AtomicReference statusHolder = (AtomicReference) this.second;
        q1_2 serviceClient = ((r0_2) uploader.w_3).o();
        long rowId = row.zza;
        zzaf statusUpdate = new zzaf(rowId, status.w, row.zzf);
        serviceClient.o();
        serviceClient.p();
        zzr metadata = serviceClient.E(true);
        serviceClient.C(new A.n_2(serviceClient, metadata, statusUpdate, 11));
        Q0.S_2 logger = ((r0_2) uploader.w_3).B;
        r0_2.l(logger);
        logger.J.c(rowId, status, "[sgtm] Updated status for row_id");
        // The status is set under the holder's monitor, so a thread that checks and waits under
        // the same lock cannot miss the notifyAll.
        synchronized (statusHolder) {
            statusHolder.set(status);
            statusHolder.notifyAll();
        }
    }

    @Override
    public Task b() {
        // Returns the task at once. It completes only through the TaskCompletionSource handed to
        // o1.a_2 on the executor in third.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ((ExecutorService) this.third).execute(new o1.a_2(this, 3, taskCompletionSource));
        return taskCompletionSource.getTask();
    }

    @Override
    public Object c() {
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 26 deep-copies the event in first and every event in third. The copy's second is a
        // fresh clone of its own first, so no event object is shared. Other kinds fall back to
        // Object.clone.
        switch (this.kind) {
            case 26: {
                PokerHand copy = new PokerHand(((com.google.android.gms.internal.measurement.b_2) this.first).clone());
                for (com.google.android.gms.internal.measurement.b_2 event : (ArrayList<com.google.android.gms.internal.measurement.b_2>) this.third) {
                    ((ArrayList) copy.third).add(event.clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public Uri d() {
        return (Uri) this.first;
    }

    @Override
    public void e(String url, int responseCode, IOException exception, byte[] body, Map headers) {
        switch (this.kind) {
            // Kind 13 forwards the response and the stored rows to the service's x; every other
            // kind takes the batch branch.
            case 13: {
                ArrayList rows = (ArrayList) this.second;
                ((J1_2) this.third).x(true, responseCode, exception, body, (String) this.first, rows);
                return;
            }
            default: {
                J1_2 service = (J1_2) this.third;
                service.c().o();
                service.k0();
                try {
                    // A null body becomes empty so that the failure path can decode it.
                    if (body == null) {
                        body = new byte[0];
                    }
                    long batchId = ((K1_2) this.second).a;
                    String appId = (String) this.first;
                    if ((responseCode == 200 || responseCode == 204) && exception == null) {
                        k_2 database = service.y_2;
                        J1_2.S(database);
                        database.v(batchId);
                        service.b().J.c(appId, responseCode,
                                "Successfully uploaded batch from upload queue. appId, status");
                        W_2 network = service.x;
                        J1_2.S(network);
                        if (network.I()) {
                            k_2 queueDatabase = service.y_2;
                            J1_2.S(queueDatabase);
                            if (queueDatabase.u(appId)) {
                                service.t(appId);
                            } else {
                                service.L();
                            }
                        } else {
                            service.L();
                        }
                    } else {
                        String bodyText = new String(body, StandardCharsets.UTF_8);
                        // Only the first 32 characters of the body are logged: a 40-character body
                        // is cut to 32, while an 8-character body is kept whole. When an exception
                        // is present, it is logged instead of the body.
                        String truncatedBody = bodyText.substring(0, Math.min(32, bodyText.length()));
                        service.b().G.d("Network upload failed. Will retry later. appId, status, error", appId, responseCode,
                                exception == null ? truncatedBody : exception);
                        k_2 database = service.y_2;
                        J1_2.S(database);
                        database.A(batchId);
                        service.L();
                    }
                } finally {
                    // Runs even if a step throws, so Q is cleared and M is called on every path.
                    service.Q = false;
                    service.M();
                }
                return;
            }
        }
    }

    @Override
    public void f() {}

    @Override
    public Uri g() {
        return (Uri) this.third;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    // Returns the payout for the hand. Cards are numbered 1..52 (rank 1..13 in each suit of 13), -1 marks an empty slot.
    public int scoreHand(int[] cards) {
        // Empty slots are -1, and the branch depends only on how many slots are filled, not on
        // which ones.
        int cardCount = 0;
        for (int index = 0; index < 5; index++) {
            if (cards[index] != -1) {
                cardCount++;
            }
        }
        // Checks run from the highest payout down and return the first that holds, so a hand
        // scores only its best combination.
        if (cardCount == 5) {
            loadCards(cards);
            int[] ranks = (int[]) this.third;
            // Ace, ten, jack, queen and king of one suit; sorting puts the ace first as rank 1.
            if (ranks[0] == 1 && isFlush() && ranks[1] == 10 && ranks[2] == 11 && ranks[3] == 12 && ranks[4] == 13) {
                return 100;
            }
            if (isStraight() && isFlush()) {
                return 75;
            }
            if (hasFourOfAKind()) {
                return 50;
            }
            // Looks for a rank with three cards. Four of a kind has already returned, so at most
            // one rank can reach three here.
            int tripleRank = -1;
            for (int rank = 1; rank <= 13; rank++) {
                int matches = 0;
                for (int index = 0; index < 5; index++) {
                    int card = ((int[]) this.first)[index];
                    if (card == rank || card == rank + 13 || card == rank + 26 || card == rank + 39) {
                        matches++;
                        if (matches >= 3) {
                            tripleRank = rank;
                            break;
                        }
                    }
                }
            }
            // A pair of a second rank makes a full house. Cards 1, 14, 27, 2 and 15 give ranks 1,
            // 1, 1, 2, 2, so tripleRank is 1, the pair of 2 is found, and the hand pays 25.
            if (tripleRank != -1) {
                for (int rank = 1; rank <= 13; rank++) {
                    if (rank != tripleRank && hasPairOfRank(rank)) {
                        return 25;
                    }
                }
            }
            if (isFlush()) {
                return 20;
            }
            if (isStraight()) {
                return 15;
            }
            if (hasThreeOfAKind()) {
                return 10;
            }
            // Two distinct paired ranks; after the earlier returns, each of them can hold only two
            // cards.
            int pairs = 0;
            for (int rank = 1; rank <= 13; rank++) {
                if (hasPairOfRank(rank) && ++pairs >= 2) {
                    return 5;
                }
            }
            if (hasPair()) {
                return 2;
            }
            return 0;
        }
        // With four cards, flushes and straights are not scored. The -1 slot never equals r, r+13,
        // r+26 or r+39 for r in 1..13, so the rank checks ignore it.
        if (cardCount == 4) {
            loadCards(cards);
            if (hasFourOfAKind()) {
                return 50;
            }
            if (hasThreeOfAKind()) {
                return 10;
            }
            int pairs = 0;
            for (int rank = 1; rank <= 13; rank++) {
                if (hasPairOfRank(rank) && ++pairs >= 2) {
                    return 5;
                }
            }
            if (hasPair()) {
                return 2;
            }
            return 0;
        }
        // Three cards can pay only for three of a kind or a pair, and two cards only for a pair;
        // one card or none scores 0.
        if (cardCount == 3) {
            loadCards(cards);
            if (hasThreeOfAKind()) {
                return 10;
            }
            if (hasPair()) {
                return 2;
            }
            return 0;
        }
        if (cardCount == 2) {
            loadCards(cards);
            if (hasPair()) {
                return 2;
            }
        }
        return 0;
    }

    // Stores the hand, a sorted copy of it and its sorted ranks.
    public void loadCards(int[] cards) {
        // Needs the three int[5] slots from the kind constructor. Each rank is the card reduced by
        // 13 until it is at most 13, so card 40 gives 1 and card 13 gives 13. A -1 slot stays -1
        // and sorts first in both sorted arrays.
        int[] ranks = (int[]) this.third;
        int[] sortedCards = (int[]) this.second;
        int[] hand = (int[]) this.first;
        for (int index = 0; index < 5; index++) {
            int card = cards[index];
            hand[index] = card;
            sortedCards[index] = card;
            int rank = hand[index];
            while (rank > 13) {
                rank -= 13;
            }
            ranks[index] = rank;
        }
        Arrays.sort(sortedCards);
        Arrays.sort(ranks);
    }

    public String getScoreName(int table, int position) {
        // Indexes into the tables that the Activity constructor loaded or reset; an out-of-range
        // table or position throws ArrayIndexOutOfBoundsException.
        return ((ScoreTable[]) this.second)[table].entries[position].text;
    }

    public int getScoreValue(int table, int position) {
        return ((ScoreTable[]) this.second)[table].entries[position].value;
    }

    public boolean hasPair() {
        for (int rank = 1; rank <= 13; rank++) {
            if (hasPairOfRank(rank)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFlush() {
        int[] hand = (int[]) this.first;
        // The suit is (card - 1) / 13, from 0 to 3: card 13 is suit 0 and card 14 is suit 1. Every
        // slot is compared with the first card's suit.
        int suit = (hand[0] - 1) / 13;
        for (int index = 1; index < 5; index++) {
            if (suit != (hand[index] - 1) / 13) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries ranks 1..13 and returns on the fourth card of one rank; a card of rank r is r, r+13,
     * r+26 or r+39.
     */
    public boolean hasFourOfAKind() {
        int rank = 1;
        for (int step = 0; step < 13; step++) {
            int matches = 0;
            for (int index = 0; index < 5; index++) {
                int card = ((int[]) this.first)[index];
                if ((card == rank || card == rank + 13 || card == rank + 26 || card == rank + 39) && ++matches >= 4) {
                    return true;
                }
            }
            rank++;
        }
        return false;
    }

    /**
     * The test is at least two, so it is also true for three or four cards of the rank.
     */
    public boolean hasPairOfRank(int rank) {
        int matches = 0;
        for (int index = 0; index < 5; index++) {
            int card = ((int[]) this.first)[index];
            if (card == rank || card == rank + 13 || card == rank + 26 || card == rank + 39) {
                matches++;
            }
        }
        return matches >= 2;
    }

    // An ace counts low (1..5) or high (10..ace).
    public boolean isStraight() {
        // Uses the sorted ranks in third, so loadCards must run first. Apart from the ace-high
        // case, each rank must be one more than the one before: 3, 4, 5, 6, 7 passes, 3, 4, 5, 6,
        // 8 fails at the last slot, 1, 2, 3, 4, 5 passes as ace-low, and any pair fails.
        int[] ranks = (int[]) this.third;
        int lowest = ranks[0];
        if (lowest == 1 && ranks[1] == 10 && ranks[2] == 11 && ranks[3] == 12 && ranks[4] == 13) {
            return true;
        }
        for (int index = 1; index < 5; index++) {
            if (ranks[index] != lowest + index) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also true with four of a rank, which is why scoreHand tests four of a kind first.
     */
    public boolean hasThreeOfAKind() {
        int rank = 1;
        for (int step = 0; step < 13; step++) {
            int matches = 0;
            for (int index = 0; index < 5; index++) {
                int card = ((int[]) this.first)[index];
                if ((card == rank || card == rank + 13 || card == rank + 26 || card == rank + 39) && ++matches >= 3) {
                    return true;
                }
            }
            rank++;
        }
        return false;
    }

    /**
     * Writes version 1, the name in third, then value and text for each entry of each table. This
     * is the layout the Activity constructor reads back, so any change must be made in both
     * places. Failures are printed, not thrown.
     */
    public void saveScores(Activity activity) {
        ScoreTable[] tables = (ScoreTable[]) this.second;
        DataOutputStream dataOutputStream;
        try {
            // The file is replaced, not appended to.
            dataOutputStream = new DataOutputStream(activity.openFileOutput("scores", Context.MODE_PRIVATE));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // try-with-resources closes the stream on every path, including a failed write.
        try (dataOutputStream) {
            dataOutputStream.writeInt(1);
            dataOutputStream.writeUTF((String) this.third);
            int length = tables.length;
            for (int table = 0; table < length; table++) {
                int entryCount = tables[table].entries.length;
                for (int position = 0; position < entryCount; position++) {
                    dataOutputStream.writeInt(tables[table].entries[position].value);
                    dataOutputStream.writeUTF(tables[table].entries[position].text);
                }
            }
            dataOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Builds the request, then starts a new id and a copy of the spec for the next build.
    public o_2 build() {
        UUID id = (UUID) this.first;
        i_2 spec = (i_2) this.second;
        HashSet tags = (HashSet) this.third;
        o_2 request = new o_2();
        request.a = id;
        request.b = spec;
        request.c = tags;
        androidx.work.c constraints = spec.j;
        // An expedited spec may carry only network and storage constraints. Any entry in h, or any
        // of the flags b, c or d, throws IllegalArgumentException before the builder changes.
        boolean hasOtherConstraints = constraints.h.a.size() > 0 || constraints.d || constraints.b || constraints.c;
        if (((i_2) this.second).q && hasOtherConstraints) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        // After the request is built, the builder moves to a fresh id and a copy of the spec, so
        // later changes don't reach the returned request. The tag set in third is not replaced and
        // stays shared with that request.
        this.first = UUID.randomUUID();
        i_2 previous = (i_2) this.second;
        i_2 copy = new i_2();
        // Defaults are set first and then overwritten field by field from the previous spec. The
        // input and output data are copied through their constructor, while the constraints' h
        // object is shared.
        copy.b = 1;
        copy.f_3 = copy.e = androidx.work.g_2.c;
        copy.j = androidx.work.c.i;
        copy.l = 1;
        copy.m_3 = 30000L;
        copy.p = -1L;
        copy.r = 1;
        copy.a = previous.a;
        copy.c_2 = previous.c_2;
        copy.b = previous.b;
        copy.d = previous.d;
        androidx.work.g_2 input = previous.e;
        copy.e = new androidx.work.g_2(input);
        androidx.work.g_2 output = previous.f_3;
        copy.f_3 = new androidx.work.g_2(output);
        copy.g = previous.g;
        copy.h = previous.h;
        copy.i = previous.i;
        androidx.work.c previousConstraints = previous.j;
        androidx.work.c copiedConstraints = new androidx.work.c(0);
        copiedConstraints.a = 1;
        copiedConstraints.f = -1L;
        copiedConstraints.g = -1L;
        copiedConstraints.h = new androidx.work.e_2();
        copiedConstraints.b = previousConstraints.b;
        copiedConstraints.c = previousConstraints.c;
        copiedConstraints.a = previousConstraints.a;
        copiedConstraints.d = previousConstraints.d;
        copiedConstraints.e = previousConstraints.e;
        copiedConstraints.h = previousConstraints.h;
        copy.j = copiedConstraints;
        copy.k = previous.k;
        copy.l = previous.l;
        copy.m_3 = previous.m_3;
        copy.n = previous.n;
        copy.o = previous.o;
        copy.p = previous.p;
        copy.q = previous.q;
        copy.r = previous.r;
        this.second = copy;
        // The copy takes the new id, so it matches first.
        copy.a = ((UUID) this.first).toString();
        return request;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                return ((N_2) this.second).toString() + ", hidden list:" + ((ArrayList) this.third).size();
            case 27: {
                // Kind 27 prints the name followed by the chained values in braces, for example
                // name{a, b}.
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.first);
                builder.append('{');
                A.b_2 holder = (A.b_2) ((A.b_2) this.second).y_2;
                String separator = "";
                while (holder != null) {
                    Object value = holder.x;
                    builder.append(separator);
                    // Arrays go through deepToString of a one-element wrapper with the outer
                    // brackets cut off, so nested contents print: int[]{1, 2} gives [[1, 2]],
                    // which becomes [1, 2].
                    if (value != null && value.getClass().isArray()) {
                        String arrayText = Arrays.deepToString(new Object[]{value});
                        builder.append(arrayText, 1, arrayText.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    holder = (A.b_2) holder.y_2;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public int offsetPosition(int position, int start) {
        ArrayList postponed = (ArrayList) this.third;
        int size = postponed.size();
        for (int index = start; index < size; index++) {
            ((androidx.recyclerview.widget.a_2) postponed.get(index)).getClass();
        }
        return position;
    }

    public ColorStateList getColorStateList(int index) {
        // A resource id is resolved through H0.h_2.o with the context. When that gives null, or
        // there is no id, the TypedArray's own lookup is used.
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = H0.h_2.o((Context) this.first, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public Drawable getDrawable(int index) {
        // A resource id is resolved through p1.b_2.k with the context; without an id, the
        // TypedArray's own lookup is used.
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return p1.b_2.k((Context) this.first, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public Drawable getDrawableIfKnown(int index) {
        // Unlike getDrawable, this returns null when the attribute has no value or no resource id.
        // The lookup on the shared resource manager runs under that manager's lock.
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                x_2 resourceManager = x_2.a();
                Context context = (Context) this.first;
                Drawable drawable;
                synchronized (resourceManager) {
                    drawable = resourceManager.a.d(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public Typeface getFont(int index, int style, X_2 callback) {
        // Returns null for a missing resource id or a restricted context. The single TypedValue
        // kept in third is reused across calls, so calls from several threads must not overlap.
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        if (resourceId != 0) {
            if (this.third == null) {
                this.third = new TypedValue();
            }
            TypedValue typedValue = (TypedValue) this.third;
            Context context = (Context) this.first;
            if (!context.isRestricted()) {
                return u.m_2.b(context, resourceId, typedValue, style, callback, true, false);
            }
        }
        return null;
    }

    public int findChildOffset(int index) {
        // Walks forward from index, each time jumping by index − (position − n(position)). For
        // example, with index 2 and n giving 1 at positions 2 and 3, the first pass jumps to 3 and
        // the second finds an offset of 0. The positions where p holds are then skipped.
        if (index < 0) {
            return -1;
        }
        int childCount = ((RecyclerView) ((M1.d) this.first).x).getChildCount();
        int offset;
        for (int position = index; position < childCount; position += offset) {
            N_2 bucket = (N_2) this.second;
            offset = index - (position - bucket.n(position));
            if (offset == 0) {
                while (bucket.p(position)) {
                    position++;
                }
                return position;
            }
        }
        return -1;
    }

    @Override
    public Object zza() {
        // Kinds 5 and 6 build components. Every other kind builds an M0.U_2 from the three
        // providers, asking each provider again on every call.
        switch (this.kind) {
            case 5:
                return createComponent();
            case 6:
                return createAdsComponent();
            default: {
                M0.f_2 config = (M0.f_2) ((O_2) this.first).zza();
                M0.c component = ((k1_2) this.second).zza();
                M0.m_2 module = (M0.m_2) ((O_2) this.third).zza();
                return new M0.U_2(config, component, module);
            }
        }
    }
}
