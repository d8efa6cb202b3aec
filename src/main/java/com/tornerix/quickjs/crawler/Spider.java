/*
 * Owns one worker thread; release shuts it down, so tasks already submitted still finish but new
 * ones are rejected.
 */
package com.tornerix.quickjs.crawler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Spider {
    // The crawler's single worker thread.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void release(Spider spider) {
        spider.executor.shutdown();
    }
}
