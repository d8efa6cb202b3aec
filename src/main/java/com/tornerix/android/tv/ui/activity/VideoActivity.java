/*
 * Activity that pairs a PlayerManager with a seek bar showing the player's position; the bar is
 * the whole content view.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tornerix.android.tv.ui.custom.CustomSeekView;

import overlay.SeekHolder;
import player.PlayerManager;

public class VideoActivity extends Activity {
    public final PlayerManager player = new PlayerManager();
    public final SeekHolder seek = new SeekHolder(this);
    private CustomSeekView seekView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seekView = new CustomSeekView(this);
        // The bar reads this same player, so refresh reflects any seekTo made on it.
        seekView.player = player;
        setContentView(seekView);
    }

    public void onSeekEnd() {
        player.play();
    }

    public void refreshPosition() {
        // Valid only after onCreate, since seekView is null before that.
        seekView.refresh();
    }
}
