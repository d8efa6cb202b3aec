/*
 * A model class that declares no state and no behaviour.
 */
package app.compat.model;

public class Tracker {
}
