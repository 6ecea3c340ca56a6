/*
 * Shows the five names and values of score table 4 in white, and also whitens the result_fornow
 * views. The data comes from a PokerHand built afresh on each resume. The back button is the only
 * control wired here, to a ClickHandler created with 0.
 */
package com.weldavel.pokerjumble;

import app.poker.PokerHand;

import app.jumble.ui.ClickHandler;

import app.telvozo.ui.SmartAdActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.weldavel.telvozo.SmartAdView;

public class HighScoresScreen extends SmartAdActivity
{
  /**
   * Created with 0 and this activity, and attached to the back button in onCreate.
   */
  public final ClickHandler backClickListener = new ClickHandler(0, this);
  
  @Override
  public final SmartAdView createAdView()
  {
    return this.findViewById(R.id.ad);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.gameplay_bestfive);
    this.findViewById(R.id.back).setOnClickListener(this.backClickListener);
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    // The table is read again on every resume, so a score saved while this activity was stopped
    // appears when it returns.
    this.showHighScores();
  }
  
  public final void showHighScores()
  {
    // Every name and value comes from this new PokerHand on each call, not from state kept in the
    // activity.
    final PokerHand data = new PokerHand(this);
    // Fixed at 4 rather than read from app.gameMode. GameHomeScreen always sets the mode to 4, so
    // both screens show the same table. Every row is painted white, the colour ResultsScreen uses
    // for rows it does not highlight.
    final int mode = 4;
    ((TextView) this.findViewById(R.id.result_name0)).setText(data
        .getScoreName(mode, 0));
    ((TextView) this.findViewById(R.id.result_name1)).setText(data
        .getScoreName(mode, 1));
    ((TextView) this.findViewById(R.id.result_name2)).setText(data
        .getScoreName(mode, 2));
    ((TextView) this.findViewById(R.id.result_name3)).setText(data
        .getScoreName(mode, 3));
    ((TextView) this.findViewById(R.id.result_name4)).setText(data
        .getScoreName(mode, 4));
    ((TextView) this.findViewById(R.id.result_value0)).setText(Integer
        .toString(data.getScoreValue(mode, 0)));
    ((TextView) this.findViewById(R.id.result_value1)).setText(Integer
        .toString(data.getScoreValue(mode, 1)));
    ((TextView) this.findViewById(R.id.result_value2)).setText(Integer
        .toString(data.getScoreValue(mode, 2)));
    ((TextView) this.findViewById(R.id.result_value3)).setText(Integer
        .toString(data.getScoreValue(mode, 3)));
    ((TextView) this.findViewById(R.id.result_value4)).setText(Integer
        .toString(data.getScoreValue(mode, 4)));
    ((TextView) this.findViewById(R.id.result_name0)).setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_name1)).setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_name2)).setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_name3)).setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_name4)).setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_value0))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_value1))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_value2))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_value3))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_value4))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_fornow0))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_fornow1))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_fornow2))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_fornow3))
        .setTextColor(Color.WHITE);
    ((TextView) this.findViewById(R.id.result_fornow4))
        .setTextColor(Color.WHITE);
  }
}
