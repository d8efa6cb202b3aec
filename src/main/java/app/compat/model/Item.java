/*
 * An empty model type with no fields or behaviour of its own.
 */
package app.compat.model;

public class Item {
}
