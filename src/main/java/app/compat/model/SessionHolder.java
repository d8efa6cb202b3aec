/*
 * An empty type with no fields, constructors or methods declared.
 */
package app.compat.model;

public class SessionHolder {
}
