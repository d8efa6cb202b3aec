/*
 * Holds an elapsed count and a TimeoutMonitor, both public and unset.
 */
package title;

import monitor.TimeoutMonitor;

public class TitleHolder {
    public long elapsed;
    public TimeoutMonitor monitor;
}
