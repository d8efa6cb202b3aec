// Plain stand-in for Chromium's proxy change listener: counts the runs on each instance.
package org.chromium.net;

public class ProxyChangeListener {
    public int runs;

    public static void run(ProxyChangeListener target) {
        target.runs++;
    }
}
