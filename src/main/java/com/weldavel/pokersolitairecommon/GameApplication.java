/*
 * Application that, on process start, creates a fresh LoaderState, clears the initialized flag and
 * builds GameStorage. getSaveKey gives a per-mode key, for example "save_game_mode_2" for gameMode
 * 2.
 */
package com.weldavel.pokersolitairecommon;

import android.app.Application;

import com.weldavel.game.LoaderState;

import app.storage.GameStorage;

public class GameApplication extends Application {
    public LoaderState loaderState;
    public boolean initialized;
    public GameStorage storage;
    public int gameMode;
    public int lastScore;
    public boolean loaded;
    public int newScoreRow;

    public final String getSaveKey() {
        return "save_game_mode_" + gameMode;
    }

    /**
     * Calls super.onCreate, so this belongs only inside onCreate.
     */
    public final void initGame() {
        super.onCreate();
        loaderState = new LoaderState();
    }

    @Override
    public final void onCreate() {
        initGame();
        initialized = false;
        storage = new GameStorage(6);
    }
}
