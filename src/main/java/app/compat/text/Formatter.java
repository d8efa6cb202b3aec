/*
 * Fills %s placeholders in order with the arguments' string forms and keeps the rest of the
 * template as it is.
 */
package app.compat.text;

public final class Formatter {
    /**
     * Each "%s" in the template takes the next argument.
     */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (Object arg : args) {
            int at = template.indexOf("%s", start);
            if (at < 0) {
                break;
            }
            builder.append(template, start, at).append(arg);
            start = at + 2;
        }
        // Extra arguments are dropped and extra placeholders stay literal: format("a%sb%s", 1)
        // gives "a1b%s".
        return builder.append(template.substring(start)).toString();
    }
}
