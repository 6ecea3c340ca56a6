/*
 * Drives the real screens under Robolectric and checks what a user meets: one house-ad banner per
 * screen, its retry every 60 seconds, the tap that opens its page, consent gating ad requests,
 * privacy-option toasts, and analytics collection following stored consent. Results are read from
 * shadow state: the FA log tag for analytics, ShadowToast for toasts and the main looper's clock
 * for timed retries.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.telvozo.ui.HouseAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The banner, its house-ad fallback, consent and analytics consent, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    /**
     * Expected links of the two catalog entries, in catalog order.
     */
    private static final String[] URLS = {"https://example.org/app-one", "https://example.org/app-two"};
    /**
     * Each row holds the name, description and icon resources of one catalog entry, in the same
     * order as URLS.
     */
    private static final int[][] ADS = {
        {R.string.house_ad_1_name, R.string.house_ad_1_description, R.drawable.house_ad_1_icon},
        {R.string.house_ad_2_name, R.string.house_ad_2_description, R.drawable.house_ad_2_icon}};

    private final Context app = RuntimeEnvironment.getApplication();

    private static void idle(long seconds) {
        // Advances the main looper's clock and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> fa(String prefix) {
        // An empty prefix returns every FA line, in log order.
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private static HouseAdView banner(Activity screen) {
        ViewGroup frame = screen.findViewById(R.id.frameForAd);
        // The frame must hold exactly one view, the banner.
        assertEquals(1, frame.getChildCount());
        return (HouseAdView) frame.getChildAt(0);
    }

    /** Checks the banner's house ad against its catalog entry (either, the pick is random) and returns the entry. */
    private int shown(Activity screen) {
        HouseAdView ad = banner(screen);
        String name = ((TextView) ad.findViewById(R.id.adText)).getText().toString();
        // Any name other than the first entry's is taken as the second, and is then checked fully
        // against it.
        int i = name.equals(app.getString(ADS[0][0])) ? 0 : 1;
        assertEquals(app.getString(ADS[i][0]), name);
        assertEquals(app.getString(ADS[i][1]), ((TextView) ad.findViewById(R.id.appDescription)).getText().toString());
        // The icon is matched by the resource id its drawable was created from.
        assertEquals(ADS[i][2], shadowOf(((ImageView) ad.findViewById(R.id.appIcon)).getDrawable()).getCreatedFromResId());
        return i;
    }

    private String event(String name, int ad) {
        // The analytics log line expected for an event on that entry.
        return "Logging event " + name + " {ad_url=" + URLS[ad] + ";ad_name=" + app.getString(ADS[ad][0]) + "}";
    }

    private void prefs(int consent, int privacyOptions) {
        // commit writes synchronously, so an activity built next already reads the values.
        app.getSharedPreferences("consent_standin", Context.MODE_PRIVATE).edit()
                .putInt("consent_status", consent).putInt("privacy_options_requirement", privacyOptions).commit();
    }

    @Test
    public void everyScreenShowsAHouseAdOnceAndRetriesItEvery60Seconds() {
        ActivityController<GameHomeScreen> home = Robolectric.buildActivity(GameHomeScreen.class).setup();
        HouseAdView first = banner(home.get());
        // Setup runs through resume, so consent gathering has ended and exactly one impression is
        // logged.
        List<String> impressions = new ArrayList<>(List.of(event("house_ad_impression", shown(home.get()))));
        assertEquals(impressions, fa("Logging event house_ad_impression"));

        // A second start loads nothing new: the banner starts once per activity.
        home.pause().stop().restart().resume();
        // The retry falls 60 seconds after the first load: at 59 seconds the banner is unchanged,
        // and one second later it is replaced.
        idle(59);
        assertSame(first, banner(home.get()));
        assertEquals(impressions, fa("Logging event house_ad_impression"));
        idle(1);
        assertNotSame(first, banner(home.get()));
        impressions.add(event("house_ad_impression", shown(home.get())));
        // The retry that just failed replaced the old one: one new house ad per 60 s.
        idle(60);
        impressions.add(event("house_ad_impression", shown(home.get())));
        assertEquals(impressions, fa("Logging event house_ad_impression"));

        // Consent is stored by now, so every other banner screen shows its house ad as it opens.
        home.get().findViewById(R.id.options_options).performClick();
        Activity scores = Play.next(home.get());
        home.get().findViewById(R.id.options_continue).performClick();
        Activity game = Play.next(home.get());
        // The results screen is built directly rather than reached by a click.
        Activity results = Robolectric.buildActivity(ResultsScreen.class).setup().get();
        for (Activity screen : new Activity[] {scores, game, results}) {
            // Each screen must show its own banner and log one impression for it.
            impressions.add(event("house_ad_impression", shown(screen)));
        }
        // The full ordered list proves that no screen logged a second impression.
        assertEquals(impressions, fa("Logging event house_ad_impression"));
    }

    @Test
    public void tappingTheHouseAdLogsAClickAndOpensItsPage() {
        Activity home = Robolectric.buildActivity(GameHomeScreen.class).setup().get();
        int ad = shown(home);
        // A tap on the banner's "Install" label reaches the banner's own click listener.
        View button = banner(home).findViewById(R.id.adButton);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Aims at the centre of the button in window coordinates.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        // A down and then an up at one point make a tap through the real touch dispatch, unlike
        // performClick on the button.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            home.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // idle(0) runs the tasks already posted without moving the clock.
        idle(0);
        assertEquals(List.of(event("house_ad_click", ad)), fa("Logging event house_ad_click"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page link is the entry's link with campaign and referrer query parameters appended.
        assertEquals(URLS[ad] + "?campaign=house_ad&referrer=com.weldavel.pokerjumble", page.getDataString());
    }

    @Test
    public void consentUpdateGatesTheAdsAndPrivacySettingsAnswerThroughToasts() {
        // An earlier run stored consent "required" and privacy options "required"; the update has not answered yet.
        prefs(2, 3);
        ActivityController<GameHomeScreen> home = Robolectric.buildActivity(GameHomeScreen.class).create().start();
        View privacy = home.get().findViewById(R.id.new_highscores_menu);
        // The stored privacy-options requirement alone makes both privacy entries visible before
        // the update answers.
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.new_highscores_menu_bottom).getVisibility());
        // An empty ad container shows that no ad is requested while consent is unresolved.
        assertEquals(0, ((ViewGroup) home.get().findViewById(R.id.ad_container)).getChildCount());
        // Two taps before the answer: two "no form" errors, but only the first starts a retry.
        privacy.performClick();
        privacy.performClick();
        // Finishing the lifecycle lets the update answer and consent gathering end, after which
        // the banner appears.
        home.postCreate(null).resume().visible();
        shown(home.get());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No privacy options form is available", ShadowToast.getTextOfLatestToast());
        List<ShadowLog.LogItem> skipped = ShadowLog.getLogsForTag("UserMessagingPlatform");
        // A single skip line, for the second tap, whose retry was dropped while the first one ran.
        assertEquals(1, skipped.size());
        assertTrue(skipped.get(0).msg.endsWith("retryRequestIsInProgress=true"));

        // The update stored "not required".
        privacy.performClick();
        idle(0);
        assertEquals("Privacy options are not required", ShadowToast.getTextOfLatestToast());

        home.get().findViewById(R.id.options_options).performClick();
        // Consent now allows ads, so the next screen requests its ad as it starts.
        Intent scores = shadowOf(home.get()).getNextStartedActivity();
        // The started intent builds the high-scores screen, whose ad container gains a child once
        // it starts.
        Activity next = Robolectric.buildActivity(HighScoresScreen.class, scores).create().start().get();
        assertEquals(1, ((ViewGroup) next.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void analyticsCollectionFollowsTheStoredConsentOnEachStart() {
        ActivityController<GameHomeScreen> home = Robolectric.buildActivity(GameHomeScreen.class).setup();
        // Fresh install: off at start (nothing stored), on when consent gathering ends, before the impression.
        String impression = event("house_ad_impression", shown(home.get()));
        // The empty prefix checks the full FA log order, impression included.
        assertEquals(List.of("Analytics collection enabled: false", "Analytics collection enabled: true", impression), fa(""));
        home.pause().stop().restart().resume();
        // The restart logs collection enabled again from the stored consent, and no new impression
        // appears.
        assertEquals(List.of("Analytics collection enabled: false", "Analytics collection enabled: true", impression,
                "Analytics collection enabled: true"), fa(""));
    }
}
