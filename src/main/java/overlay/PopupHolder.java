/*
 * Holds one OverlayHolder reference, null until assigned.
 */
package overlay;

public class PopupHolder {
    public OverlayHolder overlay;
}
