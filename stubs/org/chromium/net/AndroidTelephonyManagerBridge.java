// Plain stand-in for Chromium's telephony bridge: counts the runs on each instance.
package org.chromium.net;

public class AndroidTelephonyManagerBridge {
    public int runs;

    public static void run(AndroidTelephonyManagerBridge target) {
        target.runs++;
    }
}
