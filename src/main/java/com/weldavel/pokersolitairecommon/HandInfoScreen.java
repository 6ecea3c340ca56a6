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
     * View ids of every card image in hand_info; each id must exist in that layout.
     */
    public static final int[] cardViewIds = {
        2131296271, 2131296272, 2131296273,
        2131296274, 2131296275, 2131296346,
        2131296347, 2131296348, 2131296349,
        2131296350, 2131296367, 2131296368,
        2131296369, 2131296370, 2131296371,
        2131296406, 2131296407, 2131296408,
        2131296409, 2131296410, 2131296437,
        2131296438, 2131296439, 2131296440,
        2131296441, 2131296458, 2131296459,
        2131296460, 2131296461, 2131296462,
        2131296486, 2131296487, 2131296488,
        2131296489, 2131296490, 2131296502,
        2131296503, 2131296504, 2131296505,
        2131296506, 2131296522, 2131296523,
        2131296524, 2131296525, 2131296526
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_info);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each card is capped at a sixth of the screen width, e.g. 1080 px gives 180 px.
        int maxWidth = dm.widthPixels / 6;

        // Half-transparent black drawn with SRC_ATOP darkens only the card's opaque pixels and
        // leaves transparent corners alone.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
            Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);

        // Cards in this set are drawn darkened
        Set<Integer> highlightedCards = Set.of(
            2131296371,
            2131296489,
            2131296490,
            2131296506,
            2131296524,
            2131296525,
            2131296526
        );

        for (int i = 0; i < cardViewIds.length; i++) {
            // findViewById returns null for an id missing from the layout, so the next line would
            // throw.
            ImageView cardView = findViewById(cardViewIds[i]);
            cardView.setMaxWidth(maxWidth);
            if (highlightedCards.contains(cardViewIds[i])) {
                cardView.setColorFilter(colorFilter);
            }
        }
    }
}
