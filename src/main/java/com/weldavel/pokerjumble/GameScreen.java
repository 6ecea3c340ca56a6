/*
 * Runs a game on a GL surface. When the application has storage and is both loaded and
 * initialized, onCreate connects a GameLoop to GameRenderer, a touch listener and a GameHost that
 * posts to a main-looper handler. Otherwise initFailed makes onResume finish the screen. onPause
 * sets the loop's state to 2 under its lock, waits until the game thread is gone, and then saves
 * the board to the file named by app.getSaveKey(). onResume applies the controller's full-screen
 * setting, and submitScore ranks app.lastScore, removes the save and opens ResultsScreen.
 */
package com.weldavel.pokerjumble;

import app.core.GameHost;

import app.jumble.ui.BoardTouchListener;
import app.jumble.ui.DeferredUiRunnable;
import app.jumble.ui.GameController;
import app.jumble.ui.GameLoop;
import app.jumble.ui.MessageHandler;

import app.board.Caption;

import app.telvozo.ui.SmartAdActivity;

import app.telvozo.codec.CodecHandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.weldavel.game.GameRenderer;
import com.weldavel.pokersolitairecommon.GameApplication;
import com.weldavel.telvozo.SmartAdView;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.poker.PokerHand;

import app.scores.ScoreTable;

public class GameScreen extends SmartAdActivity
{
  /**
   * Set only in onCreate. onResume checks it together with the application flags, because
   * submitScore can clear app.loaded after creation.
   */
  public boolean initFailed;
  public GLSurfaceView glView;
  public GameLoop gameLoop;
  public Dialog nameDialog;
  public final BoardTouchListener touchListener = new BoardTouchListener(0,
      this);
  /**
   * Bound to the main looper, so its messages run on the UI thread; onCreate hands it to GameHost.
   */
  public final CodecHandler uiHandler = new CodecHandler(Looper
      .getMainLooper(), new DeferredUiRunnable(0, this));
  public GameHost settingsHost;
  
  @Override
  public final SmartAdView createAdView()
  {
    return this.findViewById(R.id.ad);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // Window features must be requested before setContentView adds content, so this call has to
    // stay above it.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setContentView(R.layout.gameplay_screen);
    GameApplication app = (GameApplication) this.getApplication();
    // If any prerequisite is missing, gameLoop, glView and settingsHost stay null. onResume then
    // finishes the activity, and onPause passes over them through its null checks.
    if ((app == null) || (app.storage == null) || !app.loaded
        || !app.initialized)
    {
      this.initFailed = true;
    }
    else
    {
      this.initFailed = false;
      this.gameLoop = new GameLoop(new MessageHandler(this),
          this.getApplicationContext());
      this.glView = this.findViewById(R.id.gameview);
      this.glView.setRenderer(new GameRenderer(this.gameLoop,
          this, app.loaderState));
      this.glView.setOnTouchListener(this.touchListener);
      this.settingsHost = new GameHost(this.gameLoop, this,
          this.uiHandler);
    }
  }
  
  @Override
  public final void onPause()
  {
    super.onPause();
    if (this.gameLoop != null)
    {
      this.gameLoop.running = true;
      if (this.gameLoop.lock != null)
      {
        // acquireUninterruptibly keeps waiting even if this thread is interrupted, so state 2 is
        // always written before the lock is released.
        this.gameLoop.lock.acquireUninterruptibly();
        this.gameLoop.state = 2;
        this.gameLoop.lock.release();
        // Wait for the game thread to stop before saving.
        Thread gameThread;
        // gameThread is read again on every pass because it can become null. An interrupt only
        // restores the thread's flag and does not end the wait.
        while (((gameThread = this.gameLoop.gameThread) != null)
            && gameThread.isAlive())
        {
          try
          {
            Thread.sleep(0);
          }
          catch (InterruptedException e)
          {
            Thread.currentThread().interrupt();
          }
        }
        // Nothing is written without a controller or while app.loaded is false, so any earlier
        // save file is left as it was.
        GameController gc = this.gameLoop.controller;
        if (gc != null)
        {
          Context context = gc.context;
          GameApplication app = (GameApplication) context
              .getApplicationContext();
          if (app.loaded)
          {
            String saveKey = app.getSaveKey();
            try
            {
              FileOutputStream out = context.openFileOutput(saveKey,
                  Context.MODE_PRIVATE);
              DataOutputStream stream = new DataOutputStream(out);
              // try-with-resources closes the data stream, and with it the file stream, whether
              // board.save succeeds or throws.
              try (stream)
              {
                // The file starts with the int 1 as four big-endian bytes, followed by whatever
                // board.save writes.
                stream.writeInt(1);
                gc.board.save(stream);
                stream.flush();
              }
              catch (IOException e)
              {
                e.printStackTrace();
                // A partial save would be continued as a broken board, so none is kept.
                context.deleteFile(saveKey);
              }
            }
            catch (FileNotFoundException e)
            {
              // The game is not saved when the file cannot be opened.
            }
          }
        }
      }
    }
    // The GL view is paused on every path, including after a failed save. It is null only when
    // onCreate failed.
    if (this.glView != null)
      this.glView.onPause();
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    GameApplication app = (GameApplication) this.getApplication();
    if (!app.loaded || this.initFailed || !app.initialized)
    {
      this.finish();
    }
    else
    {
      this.glView.onResume();
      // Full screen is the default while the loop has no controller yet.
      boolean fullScreen = true;
      GameController gc;
      if ((gc = this.gameLoop.controller) != null)
        fullScreen = gc.settings.fullScreen;
      Window w = this.getWindow();
      // Each branch adds one flag and clears the other, so the window does not keep the opposite
      // setting from an earlier resume.
      if (fullScreen)
      {
        w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      }
      else
      {
        w.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }
  }
  
  /**
   * Reads the entered name and places app.lastScore in the five-row table for app.gameMode. It
   * then discards the saved game and opens ResultsScreen.
   */
  public final void submitScore()
  {
    String name = ((EditText) this.nameDialog.findViewById(R.id.name_edit))
        .getText().toString();
    GameApplication app = (GameApplication) this.getApplication();
    final PokerHand data = new PokerHand(this);
    int mode = app.gameMode;
    int score = app.lastScore;
    int update = -1;
    String previous = "";
    boolean save = false;
    int previousScore = 0;
    // entries is changed in place and is assumed to be ordered highest first. Example: with values
    // 50, 40, 30, 20, 10 and a score of 40, update is 1. The old 40 then moves to row 2, 30 to row
    // 3 and 20 to row 4, and 10 drops off the end.
    Caption[] highscores = ((ScoreTable[]) data.second)[mode].entries;
    // Insert the new score and shift the lower entries down one place.
    for (int cursor = 0; cursor < highscores.length; ++cursor)
    {
      if (!save)
      {
        // Using >= places a tie above the existing entry with the same value.
        if (score >= highscores[cursor].value)
        {
          previous = highscores[cursor].text;
          highscores[cursor].text = name;
          previousScore = highscores[cursor].value;
          highscores[cursor].value = score;
          save = true;
          update = cursor;
        }
      }
      else
      {
        String current_name = highscores[cursor].text;
        int current_score = highscores[cursor].value;
        highscores[cursor].text = previous;
        highscores[cursor].value = previousScore;
        previous = current_name;
        previousScore = current_score;
      }
    }
    // When no row is beaten, the table is not saved and update stays -1.
    if (save)
    {
      data.third = name;
      data.saveScores((Activity) data.first);
    }
    app.newScoreRow = update;
    this.nameDialog.dismiss();
    app = (GameApplication) this.getApplication();
    // Clearing loaded and deleting the save makes GameScreen.onResume finish instead of resuming,
    // and makes the home screen hide options_play.
    app.loaded = false;
    app.deleteFile(app.getSaveKey());
    Intent intent = new Intent();
    intent.setClass(this.getApplicationContext(), ResultsScreen.class);
    this.startActivity(intent);
  }
}
