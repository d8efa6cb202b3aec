/*
 * Immutable holder of four int values, each set once in the constructor and never changed.
 */
package app.compat.result;

public class CountResult {
    public final int kind;
    public final int first;
    public final int total;
    public final int enabled;

    public CountResult(int kind, int first, int total, int enabled) {
        this.kind = kind;
        this.first = first;
        this.total = total;
        this.enabled = enabled;
    }
}
