/*
 * Shows the outcome after GameScreen.submitScore: app.lastScore and the five rows of the table for
 * app.gameMode, read from a new PokerHand. The home and play-again buttons get
 * ResultsClickListener instances with 0 and 1 only when storage exists and the application is
 * initialized. Otherwise invalidSession makes onResume finish the screen.
 */
package com.weldavel.pokerjumble;

import app.poker.PokerHand;

import app.jumble.ui.ResultsClickListener;

import app.telvozo.ui.SmartAdActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.weldavel.pokersolitairecommon.GameApplication;
import com.weldavel.telvozo.SmartAdView;

public class ResultsScreen extends SmartAdActivity
{
  /**
   * Fixed in onCreate and checked in onResume, where it finishes a screen whose buttons were never
   * wired.
   */
  public boolean invalidSession;
  public final ResultsClickListener homeClickListener = new ResultsClickListener(
      this, 0);
  public final ResultsClickListener playAgainClickListener = new ResultsClickListener(
      this, 1);
  
  @Override
  public final SmartAdView createAdView()
  {
    return this.findViewById(R.id.ad);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // getApplication already works before super.onCreate, because the activity is attached to its
    // application before onCreate runs.
    GameApplication app = (GameApplication) this.getApplication();
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.outro_screen);
    // app.loaded is not checked here, because submitScore clears it just before starting this
    // screen; requiring it would finish every results screen.
    if ((app.storage == null) || !app.initialized)
    {
      this.invalidSession = true;
    }
    else
    {
      this.invalidSession = false;
      this.findViewById(R.id.results_new_game_back).setOnClickListener(
          this.homeClickListener);
      this.findViewById(R.id.results_new_game)
          .setOnClickListener(this.playAgainClickListener);
    }
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    if (this.invalidSession)
    {
      this.finish();
    }
    else
    {
      GameApplication app = (GameApplication) this.getApplication();
      TextView scoreLabel = (TextView) this.findViewById(R.id.title);
      // lastScore is the same value that submitScore entered as the score.
      scoreLabel.setText("You scored " + app.lastScore + " points.");
      // A new PokerHand is built here instead of reusing the one from submitScore, and it supplies
      // every name and value shown below.
      PokerHand data = new PokerHand(this);
      // This is the same index submitScore ranked the score in, so the rows shown belong to that
      // table.
      int mode = app.gameMode;
      // Any value outside 0–4 leaves every row white, including the -1 from submitScore when the
      // score did not place.
      int update = app.newScoreRow;
      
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
      // The row of the newly entered score is highlighted in cyan.
      ((TextView) this.findViewById(R.id.result_name0))
          .setTextColor(update == 0 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_name1))
          .setTextColor(update == 1 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_name2))
          .setTextColor(update == 2 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_name3))
          .setTextColor(update == 3 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_name4))
          .setTextColor(update == 4 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_value0))
          .setTextColor(update == 0 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_value1))
          .setTextColor(update == 1 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_value2))
          .setTextColor(update == 2 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_value3))
          .setTextColor(update == 3 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_value4))
          .setTextColor(update == 4 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_fornow0))
          .setTextColor(update == 0 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_fornow1))
          .setTextColor(update == 1 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_fornow2))
          .setTextColor(update == 2 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_fornow3))
          .setTextColor(update == 3 ? Color.CYAN : Color.WHITE);
      ((TextView) this.findViewById(R.id.result_fornow4))
          .setTextColor(update == 4 ? Color.CYAN : Color.WHITE);
    }
  }
}
