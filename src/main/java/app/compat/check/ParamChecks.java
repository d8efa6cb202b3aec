/*
 * Static argument helpers: a null check that names the missing parameter, and an equality test
 * that tolerates nulls.
 */
package app.compat.check;

import java.util.Objects;

public final class ParamChecks {
    public static void checkNotNullParam(Object value, String name) {
        if (value == null) {
            // The parameter name ends the message, so the name "key" gives a message ending in "is
            // null: key".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean sameDatabase(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
