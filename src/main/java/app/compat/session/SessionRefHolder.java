/*
 * A mutable slot holding the current Session, null until assigned.
 */
package app.compat.session;

public class SessionRefHolder {
    public Session session;
}
