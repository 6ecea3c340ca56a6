/*
 * Holds state shared by texture managers of one screen: a fixed thread pool with one thread per
 * available processor, and concurrent maps of decoded bitmaps and in-progress latches keyed by
 * asset path.
 */
package com.weldavel.game;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoaderState {
    public final ConcurrentHashMap bitmaps;
    public final ExecutorService executor;
    public final ConcurrentHashMap latches;

    public LoaderState() {
        this.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        this.bitmaps = new ConcurrentHashMap();
        this.latches = new ConcurrentHashMap();
    }
}
