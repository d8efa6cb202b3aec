// Plain stand-in for the P2P engine core: counts the runs on each instance.
package com.tvbus.engine;

public class TVCore {
    public int runs;

    public static void run(TVCore target) {
        target.runs++;
    }
}
