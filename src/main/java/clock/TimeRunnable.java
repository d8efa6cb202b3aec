package clock;

import callback.ClockCallback;

/**
 * A ClockCallback that counts tick calls in ticks, starting from 0.
 */
public class TimeRunnable implements ClockCallback {
    public int ticks;

    public void tick() {
        ticks++;
    }
}
