/*
 * Drives DispatchRunnable through its numeric type codes under Robolectric and checks the side
 * effect each code has on the object it is handed, one test per code or small group of codes.
 * Every case goes through run, which builds a fresh DispatchRunnable and calls run() on the test
 * thread. Work the code posts to the main looper only lands after idle() drains it. Activities
 * come from start, so their views, bindings and App.instance exist before a code touches them.
 * Tests share no fields; anything carried between calls within a test lives in the app's
 * preferences, cache folder or App.instance.
 */
package com.tornerix.android.tv.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.TextView;
import androidx.media3.decoder.ffmpeg.FfmpegDecoder;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.TimePickerView;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.CastActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tv.ui.activity.SettingBackupActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.activity.VodActivity;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.tornerix.android.tv.ui.custom.CustomTitleView;
import com.tornerix.android.tv.ui.custom.CustomVerticalGridView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.tornerix.quickjs.crawler.Spider;
import com.tvbus.engine.TVCore;

import binder.ViewHolderBinder;
import chip.ChipGroupHolder;
import chip.ClearIconHelper;
import clock.ClockUpdater;
import clock.TimeRunnable;
import drag.DragHelper;
import helper.SnackbarHelper;
import holder.ListHolder;
import holder.ReceiverHolder;
import holder.ViewHolderCore;
import host.PlayerHost;
import listener.ItemClickListener;
import loader.ContentLoader;
import master.flame.danmaku.ui.widget.DanmakuView;
import monitor.TimeoutMonitor;
import org.chromium.net.AndroidTelephonyManagerBridge;
import overlay.OverlayHolder;
import overlay.PopupHolder;
import playback.PlaybackController;
import player.PlayerManager;
import player.PlayerSession;
import sheet.SettleRunnable;
import title.TimeoutTask;
import title.TitleHolder;
import work.JobCallback;
import work.PendingJob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Runs synchronously on the calling thread, not through a handler, so an assertion right after
     * it sees only what the code did directly, never what it posted.
     */
    private static void run(int type, Object target) {
        new DispatchRunnable(type, target).run();
    }

    /**
     * Executes the tasks already due on the paused main looper; tasks posted with a delay stay
     * queued, which is why the icon check uses idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * content view is attached when get() returns.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Code 0 saves a list of History entries and code 25 loads them into a ContentLoader; saving
     * key a again with 3000 must replace its earlier 1000 rather than add a row, while b keeps
     * 2000 from the first save.
     */
    @Test
    public void historyIsSavedAndLoaded() {
        run(0, Arrays.asList(new History("a", 1000), new History("b", 2000)));
        run(0, Arrays.asList(new History("a", 3000)));
        ContentLoader loader = new ContentLoader();
        run(25, loader);
        // A set is used so the check does not depend on the order in which the loader returns
        // rows.
        Set<String> rows = new HashSet<>();
        for (History item : loader.items) {
            rows.add(item.key + "=" + item.position);
        }
        assertEquals(new HashSet<>(Arrays.asList("a=3000", "b=2000")), rows);
    }

    /**
     * Code 1 must shut down the spider's executor.
     */
    @Test
    public void spiderIsReleased() {
        Spider spider = new Spider();
        run(1, spider);
        assertTrue(spider.executor.isShutdown());
    }

    /**
     * Codes 2, 5, 22 and 29 must each touch their target exactly once; a count of 1 catches both a
     * skipped and a doubled call.
     */
    @Test
    public void standInsAreCalled() {
        TimePickerView picker = new TimePickerView();
        run(2, picker);
        assertEquals(1, picker.updates);
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        run(5, carousel);
        assertEquals(1, carousel.refreshes);
        TVCore core = new TVCore();
        run(22, core);
        assertEquals(1, core.runs);
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge();
        run(29, bridge);
        assertEquals(1, bridge.runs);
    }

    /**
     * Code 3 reaches the ItemClickListener through ClockUpdater.type; it must reset time to now,
     * write the formatted time into every non-null view and tick the controller once.
     */
    @Test
    public void clockShowsTimeInEveryView() {
        Activity activity = start(SettingActivity.class);
        ItemClickListener listener = new ItemClickListener();
        listener.time = new Date(0);
        // A year-only pattern keeps the expected text stable between the run and the assertion;
        // Date(0) only matters in that it must be replaced.
        listener.format = new SimpleDateFormat("yyyy");
        // The null in the middle checks that an empty slot is skipped without a crash while the
        // views on both sides still update.
        listener.views = Arrays.asList(new TextView(activity), null, new TextView(activity));
        TimeRunnable controller = new TimeRunnable();
        listener.controller = controller;
        ClockUpdater updater = new ClockUpdater();
        updater.type = listener;
        // Taken before the run, so a refreshed time must be at least this value and the old
        // Date(0) would fail.
        long before = System.currentTimeMillis();
        run(3, updater);
        assertTrue(listener.time.getTime() >= before);
        String year = listener.format.format(listener.time);
        assertEquals(year, listener.views.get(0).getText().toString());
        assertEquals(year, listener.views.get(2).getText().toString());
        assertEquals(1, controller.ticks);
        // With no controller the code must still rewrite the views; the cleared first view proves
        // it did.
        listener.controller = null;
        listener.views.get(0).setText("");
        run(3, updater);
        assertEquals(year, listener.views.get(0).getText().toString());
    }

    /**
     * Code 4 shows the size of the cache in holder.cacheSize; the text only appears after the main
     * looper is drained, so each run is followed by idle().
     */
    @Test
    public void cacheSizeIsShown() throws IOException {
        Activity activity = start(SettingActivity.class);
        ViewHolderCore holder = new ViewHolderCore(new TextView(activity));
        run(4, holder);
        idle();
        assertEquals("0 KB", holder.cacheSize.getText().toString());
        // A 1536-byte file under cache/images gives 1536 / 1024 = 1.5, shown as 1.5 KB; before any
        // file exists the text is 0 KB.
        File folder = new File(activity.getCacheDir(), "images");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.bin"))) {
            out.write(new byte[1536]);
        }
        run(4, holder);
        idle();
        assertEquals("1.5 KB", holder.cacheSize.getText().toString());
    }

    @Test
    public void viewsAreUpdated() {
        Activity activity = start(SettingActivity.class);
        TextView text = new TextView(activity);
        // Code 6 copies the binder's string into its TextView.
        run(6, new ViewHolderBinder(text, "Item 1"));
        assertEquals("Item 1", text.getText().toString());

        // Code 7 must move the host's grid selection back to row 0; selection 2 is applied and the
        // looper drained first so a pending selection cannot hide the reset.
        PlayerHost host = new PlayerHost(activity);
        CustomVerticalGridView grid = host.binding.grid;
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        activity.setContentView(grid);
        grid.setSelection(2);
        idle();
        run(7, host);
        idle();
        assertEquals(0, grid.getSelectedItemPosition());

        // The icon starts gone and transparent; code 8 must make it visible and bring alpha to 1,
        // which only completes after the animation time, so the looper clock is advanced by a
        // second.
        View icon = new View(activity);
        icon.setAlpha(0F);
        icon.setVisibility(View.GONE);
        activity.addContentView(icon, new ViewGroup.LayoutParams(10, 10));
        run(8, new ClearIconHelper(icon));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(1F, icon.getAlpha(), 0F);

        TextInputLayout input = new TextInputLayout();
        input.oOoOoOo0oO0oO0o0 = text;
        // Measuring and laying out the text clears its layout request, so the later assertTrue
        // proves code 10 requested layout on the view held in oOoOoOo0oO0oO0o0.
        text.measure(0, 0);
        text.layout(0, 0, 10, 10);
        assertFalse(text.isLayoutRequested());
        run(10, input);
        assertTrue(text.isLayoutRequested());
    }

    /**
     * Code 9 mirrors whether the dropdown popup is showing into endIcon's checked state and
     * popupDirty: with no popup both go false, after showDropDown both go true.
     */
    @Test
    public void chipFollowsPopup() {
        Activity activity = start(SettingActivity.class);
        AutoCompleteTextView dropdown = new AutoCompleteTextView(activity);
        activity.setContentView(dropdown);
        CheckBox endIcon = new CheckBox(activity);
        ChipGroupHolder holder = new ChipGroupHolder(dropdown, endIcon);
        holder.popupDirty = true;
        endIcon.setChecked(true);
        run(9, holder);
        assertFalse(endIcon.isChecked());
        assertFalse(holder.popupDirty);
        dropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a"}));
        dropdown.showDropDown();
        run(9, holder);
        assertTrue(endIcon.isChecked());
        assertTrue(holder.popupDirty);
    }

    /**
     * Code 11 on a ListHolder must switch the HomeActivity progress layout from its first child to
     * its second: child 0 gone, child 1 visible.
     */
    @Test
    public void homeShowsContent() {
        ListHolder holder = new ListHolder();
        holder.activity = start(HomeActivity.class);
        run(11, holder);
        ProgressLayout layout = ((HomeActivity) holder.activity).getBinding().progress.layout;
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
    }

    /**
     * Code 12 on the activity itself and code 13 through ReceiverHolder must both relaunch
     * HomeActivity with NEW_TASK and CLEAR_TASK and finish the caller; the flags are compared
     * exactly, so any extra flag fails.
     */
    @Test
    public void settingsRestartHome() {
        SettingActivity setting = start(SettingActivity.class);
        run(12, setting);
        ReceiverHolder holder = new ReceiverHolder();
        holder.activity = start(SettingBackupActivity.class);
        run(13, holder);
        for (Activity activity : new Activity[]{setting, holder.activity}) {
            // Gives null when nothing was started, so a missing restart fails here with a
            // NullPointerException rather than an assertion message.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Code 14 clears VodActivity.pending.
     */
    @Test
    public void vodIsNoLongerPending() {
        VodActivity vod = start(VodActivity.class);
        vod.pending = true;
        run(14, vod);
        assertFalse(vod.pending);
    }

    /**
     * Code 15 compares holder.elapsed with 300000: at 299999 nothing fires and elapsed is kept, at
     * 300000 the monitor's target is timed out and elapsed resets to 0, so the limit is inclusive.
     */
    @Test
    public void timeoutFiresOnceElapsed() {
        TitleHolder holder = new TitleHolder();
        holder.monitor = new TimeoutMonitor();
        holder.monitor.type = 4;
        FfmpegDecoder decoder = new FfmpegDecoder();
        holder.monitor.target = decoder;
        holder.elapsed = 299999;
        run(15, holder);
        assertFalse(decoder.timedOut);
        assertEquals(299999, holder.elapsed);
        holder.elapsed = 300000;
        run(15, holder);
        assertTrue(decoder.timedOut);
        assertEquals(0, holder.elapsed);
        // monitor.type selects the kind of target: 4 with the FfmpegDecoder, 1 with a TimeoutTask;
        // both must end with timedOut set.
        holder.monitor.type = 1;
        TimeoutTask task = new TimeoutTask();
        holder.monitor.target = task;
        holder.elapsed = 300000;
        run(15, holder);
        assertTrue(task.timedOut);
    }

    /**
     * Codes 16 and 17 apply a pending seek: from 10000 with offset 5000 the player must land at
     * 15000 and play, and the counter (time for cast, count for video) must reset to 0.
     */
    @Test
    public void seeksMoveThePlayer() {
        CastActivity cast = start(CastActivity.class);
        cast.player.seekTo(10000);
        cast.seek.offset = 5000;
        cast.seek.time = 3;
        run(16, cast.seek);
        assertEquals(0, cast.seek.time);
        VideoActivity video = start(VideoActivity.class);
        video.player.seekTo(10000);
        video.seek.offset = 5000;
        video.seek.count = 3;
        run(17, video.seek);
        assertEquals(0, video.seek.count);
        // CastActivity is iterated as a VideoActivity, so it must extend it; each content view's
        // first child is expected to be the CustomSeekView.
        for (VideoActivity activity : new VideoActivity[]{cast, video}) {
            assertEquals(15000, activity.player.getPosition());
            assertTrue(activity.player.isPlaying());
            ViewGroup content = activity.findViewById(android.R.id.content);
            // 15 for a 15000 ms position means the seek view shows progress in whole seconds.
            assertEquals(15, ((CustomSeekView) content.getChildAt(0)).getProgress());
        }
        CustomSeekView seekView = new CustomSeekView(video);
        seekView.player = video.player;
        // Code 18 refreshes a standalone seek view from its player, giving the same 15 for 15000
        // ms.
        run(18, seekView);
        assertEquals(15, seekView.getProgress());
    }

    /**
     * Code 19 clears CustomTitleView.locked.
     */
    @Test
    public void titleIsUnlocked() {
        CustomTitleView title = new CustomTitleView(start(SettingActivity.class));
        title.locked = true;
        run(19, title);
        assertFalse(title.locked);
    }

    /**
     * Code 20 moves the overlay into a dialog owned by a SnackbarHelper: the dialog must show it
     * as its content at 80% of screen width and height with no dim, and the hide task posted
     * earlier must never run.
     */
    @Test
    public void overlayMovesIntoDialog() {
        SettingActivity activity = start(SettingActivity.class);
        FrameLayout parent = new FrameLayout(activity);
        PopupHolder popup = new PopupHolder();
        popup.overlay = new OverlayHolder(activity);
        parent.addView(popup.overlay);
        // Records whether the posted hideTask ran; staying false after idle() proves code 20
        // removed it from the queue.
        boolean[] hidden = {false};
        popup.overlay.hideTask = () -> hidden[0] = true;
        App.post(popup.overlay.hideTask);
        run(20, popup);
        idle();
        assertFalse(hidden[0]);
        SnackbarHelper helper = popup.overlay.helper;
        Dialog dialog = helper.dialog;
        assertTrue(dialog.isShowing());
        assertSame(popup.overlay, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The expected size truncates as an int cast, e.g. a 1080 px width gives (int) 864.0 =
        // 864.
        assertEquals((int) (metrics.widthPixels * 0.8F), attributes.width);
        assertEquals((int) (metrics.heightPixels * 0.8F), attributes.height);
        assertEquals(0F, attributes.dimAmount, 0F);
        // A second run on the same popup must reuse the existing helper instead of building a new
        // dialog.
        run(20, popup);
        assertSame(helper, popup.overlay.helper);

        PopupHolder later = new PopupHolder();
        later.overlay = new OverlayHolder(activity);
        // With no current activity code 20 must do nothing, so no helper is created.
        App.instance.activity = null;
        run(20, later);
        assertNull(later.overlay.helper);
    }

    /**
     * Code 21 runs the given Runnable at thread priority 10, Android's THREAD_PRIORITY_BACKGROUND;
     * the Runnable reads the priority itself to prove it.
     */
    @Test
    public void backgroundRunAtBackgroundPriority() {
        int[] priority = {0};
        run(21, (Runnable) () -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals(10, priority[0]);
    }

    /**
     * Code 23 delivers a job's result to its listener once and removes the job from its owner; a
     * second run adds nothing, and a job with no listener is removed without a crash.
     */
    @Test
    public void pendingJobIsDeliveredOnce() {
        JobCallback owner = new JobCallback();
        PendingJob job = new PendingJob(owner);
        List<Object> results = new ArrayList<>();
        job.listener = results::add;
        job.result = "done";
        PendingJob silent = new PendingJob(owner);
        owner.jobs.addAll(Arrays.asList(job, silent));
        run(23, job);
        run(23, job);
        run(23, silent);
        assertEquals(Arrays.asList("done"), results);
        assertTrue(job.done);
        assertTrue(owner.jobs.isEmpty());
    }

    /**
     * Code 24 completes every job of the owner with a null result instead of the old one and
     * empties the list; two jobs give two nulls.
     */
    @Test
    public void jobCallbackCompletesEveryJob() {
        JobCallback owner = new JobCallback();
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PendingJob job = new PendingJob(owner);
            job.result = "old";
            job.listener = results::add;
            owner.jobs.add(job);
        }
        run(24, owner);
        assertEquals(Arrays.asList(null, null), results);
        assertTrue(owner.jobs.isEmpty());
    }

    /**
     * Code 26 stops the session's player and clears the reference; the last run, on a session with
     * no player, must not throw.
     */
    @Test
    public void sessionIsClosed() {
        PlayerSession session = new PlayerSession();
        PlayerManager player = new PlayerManager();
        player.play();
        session.player = player;
        run(26, session);
        assertFalse(player.isPlaying());
        assertNull(session.player);
        run(26, new PlayerSession());
    }

    /**
     * Code 27 syncs the danmaku view with the player and the danmu preference: with it on and the
     * player playing, it shows the controller and queues message 8, after which the controller
     * holds 42000 and the view is visible.
     */
    @Test
    public void danmakuFollowsPlayerAndSetting() {
        start(SettingActivity.class);
        PlayerManager player = new PlayerManager();
        player.danmakuView = new DanmakuView();
        player.danmakuView.prepare();
        PlaybackController controller = player.danmakuView.handler;
        player.seekTo(42000);
        player.play();
        run(27, player);
        assertTrue(controller.showing);
        assertTrue(controller.hasMessages(8));
        idle();
        assertEquals(42000, controller.position);
        assertTrue(player.danmakuView.danmakuVisible);
        // Message 8 was consumed by idle(), so none pending after a second run proves an already
        // showing view does not queue it again.
        run(27, player);
        assertFalse(controller.hasMessages(8));
        // commit() writes synchronously, so the next run sees danmu off; it must then hide the
        // controller, queue message 9 and mark the view invisible.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putBoolean("danmu", false).commit();
        run(27, player);
        assertFalse(controller.showing);
        assertTrue(controller.hasMessages(9));
        assertFalse(player.danmakuView.danmakuVisible);
    }

    /**
     * Code 28 checks the drag helper's scroller: while it is still moving the settle runnable
     * reposts itself and the state stays at 2; once forceFinished stops it, the posted run applies
     * targetState 3.
     */
    @Test
    public void sideSheetSettles() {
        Activity activity = start(SettingActivity.class);
        SideSheetBehavior behavior = new SideSheetBehavior();
        OverScroller scroller = new OverScroller(activity);
        behavior.dragHelper = new DragHelper(scroller);
        // A 10-second scroll keeps the scroller unfinished through the first run.
        scroller.startScroll(0, 0, 100, 0, 10000);
        SettleRunnable settle = new SettleRunnable(behavior);
        settle.targetState = 3;
        behavior.state = 2;
        run(28, settle);
        assertTrue(settle.posted);
        assertEquals(2, behavior.state);
        scroller.forceFinished(true);
        idle();
        assertFalse(settle.posted);
        assertEquals(3, behavior.state);
    }
}
