/*
 * Marker interface with no methods, implemented by TimeRunnable.
 */
package callback;

public interface ClockCallback {
}
