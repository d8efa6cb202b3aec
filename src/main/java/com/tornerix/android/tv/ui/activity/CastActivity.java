/*
 * VideoActivity subclass that adds a SeekStep bound to itself.
 */
package com.tornerix.android.tv.ui.activity;

import overlay.SeekStep;

/**
 * Plays and seeks as VideoActivity; its own pending seek is a SeekStep, which hides the inherited
 * SeekHolder.
 */
public class CastActivity extends VideoActivity {
    public final SeekStep seek = new SeekStep(this);
}
