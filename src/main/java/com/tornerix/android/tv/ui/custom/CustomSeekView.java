/*
 * Seek bar that shows a PlayerManager's position in whole seconds.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.SeekBar;

import player.PlayerManager;

public class CustomSeekView extends SeekBar {
    public PlayerManager player;

    public CustomSeekView(Context context) {
        super(context);
    }

    // Progress is the player's position in seconds.
    public void refresh() {
        // player must be set first; 90500 ms gives progress 90, with the remainder dropped.
        setProgress((int) (player.getPosition() / 1000));
    }
}
