/*
 * Runs the home menu. onCreate marks the application initialized and sets its game mode to 4. Only
 * when app.storage exists does it attach three GameHomeClickListener instances to the continue,
 * play and options buttons. Without storage, the first resume finishes the screen. Otherwise each
 * resume shows options_play only when the save file exists, and each start may reveal the
 * high-scores entry, depending on consent status.
 */
package com.weldavel.pokerjumble;

import consentflow.ConsentManager;

import app.jumble.ui.GameHomeClickListener;

import consent.ConsentState;

import app.telvozo.ui.SmartAdActivity;

import android.os.Bundle;
import android.view.View;

import com.weldavel.pokersolitairecommon.GameApplication;
import com.weldavel.telvozo.SmartAdView;

public class GameHomeScreen extends SmartAdActivity
{
  /**
   * Decided once in onCreate and read in onResume, so a screen created without storage, whose
   * buttons were never wired, is finished instead of shown.
   */
  public boolean finishOnResume;
  /**
   * Each listener gets this activity and its own integer: 1, 2 and 3 here, and 0 for the
   * high-scores entry built in onStart.
   */
  public final GameHomeClickListener playClickListener = new GameHomeClickListener(this, 1);
  public final GameHomeClickListener continueClickListener = new GameHomeClickListener(this, 2);
  public final GameHomeClickListener optionsClickListener = new GameHomeClickListener(this, 3);
  
  @Override
  public final SmartAdView createAdView()
  {
    return this.findViewById(R.id.ad);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    GameApplication app = (GameApplication) this.getApplication();
    app.initialized = true;
    // GameScreen.submitScore uses this value as the index into the score tables, and
    // HighScoresScreen always reads table 4.
    app.gameMode = 4;
    this.setContentView(R.layout.gameplay_home);
    if (app.storage == null)
    {
      this.finishOnResume = true;
    }
    else
    {
      this.finishOnResume = false;
      this.findViewById(R.id.options_continue).setOnClickListener(
          this.continueClickListener);
      this.findViewById(R.id.options_play).setOnClickListener(
          this.playClickListener);
      this.findViewById(R.id.options_options).setOnClickListener(
          this.optionsClickListener);
    }
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    GameApplication app = (GameApplication) this.getApplication();
    app.initialized = true;
    if (this.finishOnResume)
    {
      this.finish();
    }
    else
    {
      app = (GameApplication) this.getApplication();
      // Only shown while a saved game exists.
      this.findViewById(R.id.options_play)
          .setVisibility(
              app.getFileStreamPath(app.getSaveKey()).exists() ? View.VISIBLE
                  : View.GONE);
    }
  }
  
  @Override
  public final void onStart()
  {
    super.onStart();
    // The status is read on every start. Only status 3 shows the two high-scores views, and
    // nothing here hides them again.
    int mode = ((ConsentState) ConsentManager.getInstance(this).consentInfo).getStatus();
    if (mode == 3)
    {
      View el = this.findViewById(R.id.new_highscores_menu);
      el.setOnClickListener(new GameHomeClickListener(this, 0));
      el.setVisibility(View.VISIBLE);
      el = this.findViewById(R.id.new_highscores_menu_bottom);
      el.setVisibility(View.VISIBLE);
    }
  }
}
