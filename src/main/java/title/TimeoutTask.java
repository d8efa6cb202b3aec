/*
 * Holds a timedOut flag that starts false; nothing here sets it.
 */
package title;

public class TimeoutTask {
    public boolean timedOut;
}
