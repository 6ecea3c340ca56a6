/*
 * Shows the hand-information screen of nine five-card hands. onCreate walks the id table in order,
 * limits each card image to a sixth of the screen width, and shades the cards listed in
 * darkenedCards with a half-transparent black filter.
 */
package com.weldavel.pokersolitairecommon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.Set;

public class HandInfoScreen extends Activity {
    /**
     * 45 ids, nine hands of five cards, ordered hand by hand and then card by card; every id must
     * exist in hand_info or findViewById yields null.
     */
    public static final int[] cardViewIds = {
        R.id.hand1_card1, R.id.hand1_card2, R.id.hand1_card3,
        R.id.hand1_card4, R.id.hand1_card5, R.id.hand2_card1,
        R.id.hand2_card2, R.id.hand2_card3, R.id.hand2_card4,
        R.id.hand2_card5, R.id.hand3_card1, R.id.hand3_card2,
        R.id.hand3_card3, R.id.hand3_card4, R.id.hand3_card5,
        R.id.hand4_card1, R.id.hand4_card2, R.id.hand4_card3,
        R.id.hand4_card4, R.id.hand4_card5, R.id.hand5_card1,
        R.id.hand5_card2, R.id.hand5_card3, R.id.hand5_card4,
        R.id.hand5_card5, R.id.hand6_card1, R.id.hand6_card2,
        R.id.hand6_card3, R.id.hand6_card4, R.id.hand6_card5,
        R.id.hand7_card1, R.id.hand7_card2, R.id.hand7_card3,
        R.id.hand7_card4, R.id.hand7_card5, R.id.hand8_card1,
        R.id.hand8_card2, R.id.hand8_card3, R.id.hand8_card4,
        R.id.hand8_card5, R.id.hand9_card1, R.id.hand9_card2,
        R.id.hand9_card3, R.id.hand9_card4, R.id.hand9_card5
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_info);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division, so a 1080 px wide display gives each card a maximum of 180 px.
        int maxWidth = dm.widthPixels / 6;

        // SRC_ATOP draws the half-alpha black only over the card's own opaque pixels, leaving
        // transparent areas clear.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
            Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);

        // Cards in this set are drawn darkened
        Set<Integer> darkenedCards = Set.of(
            R.id.hand3_card5,
            R.id.hand7_card4,
            R.id.hand7_card5,
            R.id.hand8_card5,
            R.id.hand9_card3,
            R.id.hand9_card4,
            R.id.hand9_card5
        );

        for (int i = 0; i < cardViewIds.length; i++) {
            ImageView cardView = findViewById(cardViewIds[i]);
            cardView.setMaxWidth(maxWidth);
            if (darkenedCards.contains(cardViewIds[i])) {
                cardView.setColorFilter(colorFilter);
            }
        }
    }
}
