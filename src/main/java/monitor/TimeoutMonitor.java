package monitor;

/**
 * A public type code and a target object; no logic in this class.
 */
public class TimeoutMonitor {
    public int type;
    public Object target;
}
