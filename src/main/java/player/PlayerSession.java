/*
 * Holds a PlayerManager until close sets the reference to null.
 */
package player;

public class PlayerSession {
    public PlayerManager player;

    // Ends the session and lets go of its player.
    public void close() {
        player = null;
    }
}
