/*
 * Checks that launching the home screen registers it with App and shows its progress layout.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tornerix.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsHomeScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // setup resumes the activity, so App's resume callback has stored it.
        assertSame(home, App.instance.activity);
        assertTrue(home.getBinding().progress.layout.isShown());
    }
}
