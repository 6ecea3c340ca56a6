/*
 * Holds state shared by the game thread and UI callbacks: the semaphore, the controller, the
 * handler, the surface size and the run flags.
 */
package app.jumble.ui;

import android.content.Context;

import java.util.concurrent.Semaphore;

public final class GameLoop {
    /**
     * This is null until assigned. The touch listener acquires it without a null check, so it must
     * be set before touches arrive.
     */
    public volatile Semaphore lock = null;
    public Thread gameThread;
    public GameController controller;
    public final MessageHandler handler;
    public final Context context;
    public volatile int state;
    public com.weldavel.game.LoadingScreen loadingScreen;
    public final com.weldavel.game.GameTickRunnable ticker = new com.weldavel.game.GameTickRunnable(this);


    public GameLoop(MessageHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }
    
    public int surfaceWidth;
    public boolean started;
    /**
     * The surface height. Touch y is subtracted from it to get upward board coordinates.
     */
    public int surfaceHeight;
    public com.weldavel.game.TextureManager textureManager;
    public volatile boolean running = false;
    public long startTime;
}
