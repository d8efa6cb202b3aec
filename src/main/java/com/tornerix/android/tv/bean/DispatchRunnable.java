/*
 * Runs one of many small actions, picked by an integer type code, against a single target object
 * stored alongside it. The object is built with a code and a target and run later. When run
 * executes, the switch casts the target to whatever type that code expects. If the target has a
 * different type, a ClassCastException is thrown at run time, not at construction. Codes 0 to 28
 * each have a case, and any other code falls to the default branch.
 */
package com.tornerix.android.tv.bean;

import helper.SnackbarHelper;

import task.ProgressTask;

import listener.ItemClickListener;

import playback.PlaybackController;

import binder.ViewHolderBinder;

import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.decoder.ffmpeg.FfmpegDecoder;

import callback.ClockCallback;

import chip.ClearIconHelper;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.CastActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tv.ui.activity.SettingBackupActivity;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.activity.VodActivity;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.tornerix.android.tv.ui.custom.CustomTitleView;
import com.tornerix.quickjs.crawler.Spider;
import com.github.ralmelia.utils.Util;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.TimePickerView;
import com.tvbus.engine.TVCore;

import drag.DragHelper;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import loader.ContentLoader;

import master.flame.danmaku.ui.widget.DanmakuView;

import clock.ClockHolder;
import clock.ClockUpdater;
import clock.TimeRunnable;

import host.PlayerHost;

import chip.ChipGroupHolder;

import holder.ReceiverHolder;
import holder.ViewHolderCore;
import holder.ListHolder;

import monitor.TimeoutMonitor;

import title.TimeoutTask;
import title.TitleHolder;

import overlay.SeekHolder;
import overlay.SeekStep;
import overlay.PopupHolder;
import overlay.OverlayHolder;

import org.chromium.net.AndroidTelephonyManagerBridge;

import player.PlayerManager;
import player.PlayerSession;

import sheet.SettleRunnable;

import work.JobCallback;
import work.JobListener;
import work.PendingJob;

/**
 * 根据 type 执行对应任务的 Runnable。
 */
public final class DispatchRunnable implements Runnable {

    // Bound target for the dispatched task.
    public final Object
            target;
    /**
     * Selects the branch of run. Only codes 0 to 28 have their own case, and every other value
     * uses the default branch.
     */
    public final int        type;

    /**
     * Both values are stored without checks, so a target of the wrong type only fails when run is
     * called.
     */
    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }





    /**
     * Case 0 passes the target to History.saveAll as a raw List, so its elements are not checked
     * here.
     */
    private void saveHistory() {
        History.saveAll((List) this.target);
    }


    private void releaseSpider() {
        Spider.release((Spider) this.target);
    }


    private void updateTimePicker() {
        ((TimePickerView) this.target).update();
    }


    /**
     * The clock state lives on the holder reached through ClockUpdater.type. The code first sets
     * that shared Date to the current time, then ticks the controller, then writes the formatted
     * time into each non-null view. Any exception, including a failed cast of the controller to
     * TimeRunnable, is swallowed. In that case the remaining views keep their old text.
     */
    private void updateClock() {
        ItemClickListener holder = ((ClockUpdater) this.target).type;
        Date date = holder.time;
        try {
            // The Date is changed in place, so any other code holding holder.time also sees the
            // new time.
            date.setTime(System.currentTimeMillis());
            ClockCallback controller = holder.controller;
            if (controller != null) ((TimeRunnable) controller).tick();
            for (TextView view : holder.views) {
                if (view != null) view.setText(holder.format.format(date));
            }
        } catch (Exception ignored) {
        }
    }





    /**
     * 统计磁盘空间占用并格式化
     */
    private void showCacheSize() {
        // The cache size is measured on the calling thread, and the result is handed to App.post
        // inside a ProgressTask.
        long fileSize = ClockHolder.getSize(Util.getCacheDir());
        String formattedSize;
        // Zero or negative sizes skip the logarithm, because log10(0) is negative infinity.
        if (fileSize <= 0) {
            formattedSize = "0 KB";
        } else {
            String[] units = {"bytes", "KB", "MB", "GB", "TB"};
            // The base-1024 logarithm, truncated, gives the unit index. For 1,572,864 bytes, 6.197
            // / 3.010 = 2.06, which truncates to 2, so the unit is MB.
            int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
            DecimalFormat df = new DecimalFormat("#,##0.#");
            // Continuing the example, 1,572,864 / 1024^2 = 1.5, which the pattern formats as "1.5
            // MB". A whole value such as 1.0 prints as "1".
            double size = fileSize / Math.pow(1024, digitGroups);
            formattedSize = df.format(size) + " " + units[digitGroups];
        }
        App.post(new ProgressTask((ViewHolderCore) this.target, formattedSize, 17));
    }

    private void refreshCarousel() {
        ((CarouselLayoutManager) this.target).refresh();
    }


    private void updateBinder() {
        ((ViewHolderBinder) this.target).update();
    }


    /**
     * Case 7 moves the host binding's grid selection back to its first position.
     */
    private void resetGrid() {
        ((PlayerHost) this.target).binding.grid.selectPosition(0);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                saveHistory();
                break;
            case 1:
                releaseSpider();
                break;
            case 2:
                updateTimePicker();
                break;
            case 3:
                updateClock();
                break;
            case 4:
                showCacheSize();
                break;
            case 5:
                refreshCarousel();
                break;
            case 6:
                updateBinder();
                break;
            case 7:
                resetGrid();
                break;
            case 8:
                ((ClearIconHelper) this.target).animate(true);
                break;
            // Case 9 copies whether the dropdown popup is showing into both the checked state and
            // popupDirty, so the two always get the same value.
            case 9: {
                ChipGroupHolder holder = (ChipGroupHolder) this.target;
                boolean popupShowing = holder.dropdown.isPopupShowing();
                holder.setChecked(popupShowing);
                holder.popupDirty = popupShowing;
                break;
            }
            case 10:
                ((TextInputLayout) this.target).oOoOoOo0oO0oO0o0.requestLayout();
                break;
            // Case 11 reaches the activity through the ListHolder and assumes that activity is a
            // HomeActivity.
            case 11: {
                ListHolder holder = (ListHolder) this.target;
                ((HomeActivity) holder.activity).getBinding().progress.layout.showState(1);
                break;
            }
            case 12:
                ClockHolder.restart((SettingActivity) this.target);
                break;
            // Case 13 performs the same restart as case 12, but reaches the activity through a
            // ReceiverHolder.
            case 13: {
                SettingBackupActivity activity = ((ReceiverHolder) this.target).activity;
                ClockHolder.restart(activity);
                break;
            }
            case 14:
                ((VodActivity) this.target).pending = false;
                break;
            // Below the threshold nothing changes. At or above it, the monitor's type chooses the
            // cast: 4 means the target is an FfmpegDecoder, and any other value means a
            // TimeoutTask. Both branches only set timedOut, so nothing is interrupted here.
            case 15: {
                TitleHolder holder = (TitleHolder) this.target;
                // 计时达到 300000 时通知目标并重新计时
                if (holder.elapsed >= 300000L) {
                    TimeoutMonitor monitor = holder.monitor;
                    switch (monitor.type) {
                        case 4:
                            ((FfmpegDecoder) monitor.target).timedOut = true;
                            break;
                        default:
                            ((TimeoutTask) monitor.target).timedOut = true;
                            break;
                    }
                    // Resetting the counter means another notification needs elapsed to climb past
                    // the threshold again.
                    holder.elapsed = 0L;
                }
                break;
            }
            // Case 16 clears the activity's seek time first, then seeks relative to the current
            // position. A negative offset seeks backward. It then calls onSeekEnd and
            // refreshPosition so the screen shows the new position.
            case 16: {
                SeekStep step = (SeekStep) this.target;
                int offset = step.offset;
                CastActivity activity = (CastActivity) step.activity;
                activity.seek.time = 0;
                PlayerManager player = activity.player;
                player.seekTo(player.getPosition() + offset);
                activity.onSeekEnd();
                activity.refreshPosition();
                break;
            }
            // Case 17 does the same relative seek for VideoActivity, but resets seek.count only
            // after the seek.
            case 17: {
                SeekHolder holder = (SeekHolder) this.target;
                int offset = holder.offset;
                VideoActivity activity = (VideoActivity) holder.activity;
                PlayerManager player = activity.player;
                player.seekTo(player.getPosition() + offset);
                activity.seek.count = 0;
                activity.onSeekEnd();
                activity.refreshPosition();
                break;
            }
            case 18:
                ((CustomSeekView) this.target).refresh();
                break;
            case 19:
                ((CustomTitleView) this.target).locked = false;
                break;
            // Case 20 shows the overlay in a dialog only when no helper is attached yet and an
            // activity exists. Otherwise the run does nothing.
            case 20: {
                OverlayHolder overlay = ((PopupHolder) this.target).overlay;
                if (overlay.helper == null && App.instance.activity != null) {
                    // A view can have only one parent, so the overlay is detached before the
                    // dialog takes it.
                    if (overlay.getParent() != null) {
                        ((ViewGroup) overlay.getParent()).removeView(overlay);
                    }
                    SnackbarHelper helper = new SnackbarHelper(overlay);
                    Dialog dialog = helper.dialog;
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The dialog is sized to 80 percent of the display. For example, a display
                    // 1080 pixels high gives 864.
                    attributes.height = (int) (ClockHolder.getDisplayMetrics().heightPixels * 0.8F);
                    attributes.width = (int) (ClockHolder.getDisplayMetrics().widthPixels * 0.8F);
                    dialog.getWindow().setAttributes(attributes);
                    // A dim amount of zero leaves the content behind the dialog undarkened.
                    dialog.getWindow().setDimAmount(0.0F);
                    dialog.show();
                    // Storing the helper makes later runs skip this block, so a second dialog is
                    // not opened.
                    overlay.helper = helper;
                    // Any pending hide for the overlay is cancelled so it is not hidden right
                    // after being shown.
                    App.removeCallbacks(overlay.hideTask);
                }
                break;
            }
            // Case 21 calls setThreadPriority without a thread id, which changes the current
            // thread. That priority stays lowered for whatever runs on the thread after the target
            // returns.
            case 21:
                // 以后台线程优先级执行
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                break;
            case 22:
                TVCore.run((TVCore) this.target);
                break;
            // Case 23 uses the done flag to make delivery happen at most once. On a second run
            // nothing happens. A null listener skips the callback, but the job is still removed
            // from its owner and marked done.
            case 23: {
                PendingJob job = (PendingJob) this.target;
                if (!job.done) {
                    JobListener listener = job.listener;
                    if (listener != null) {
                        listener.onResult(job.result);
                    }
                    job.owner.jobs.remove(job);
                    job.done = true;
                }
                break;
            }
            case 24:
                ((JobCallback) this.target).complete(null);
                break;
            case 25:
                ((ContentLoader) this.target).load();
                break;
            // Case 26 stops the player only if one exists, and closes the session in either case.
            case 26: {
                PlayerSession session = (PlayerSession) this.target;
                PlayerManager player = session.player;
                if (player != null) {
                    player.stop();
                }
                session.close();
                break;
            }
            // Case 27 does two separate things, both only when a danmaku view exists. First, if
            // the player is playing and the view's handler is prepared, it resyncs to playback.
            // Second, it applies the danmu visibility preference.
            case 27: {
                PlayerManager player = (PlayerManager) this.target;
                if (player.danmakuView != null) {
                    if (player.isPlaying()) {
                        DanmakuView view = player.danmakuView;
                        if (view.handler != null && view.handler.prepared) {
                            // The playback position is read first. Then the handler's queued
                            // messages are cleared, so the new message with what 1 carrying this
                            // position is not handled after stale ones.
                            long position = player.getPosition();
                            Handler handler = view.handler;
                            if (handler == null) {
                                view.prepare();
                                handler = view.handler;
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                            if (handler != null) {
                                handler.obtainMessage(1, position).sendToTarget();
                            }
                        }
                    }
                    // The danmu preference counts as true when it has never been set.
                    if (Util.getBoolean("danmu", true)) {
                        DanmakuView view = player.danmakuView;
                        view.danmakuVisible = true;
                        view.OoOo0OoO0OoO0oO0 = false;
                        if (view.handler != null) {
                            PlaybackController controller = view.handler;
                            // Messages 8 and 9 are removed and 8 is resent only when the
                            // controller is not already showing, so repeated runs do not queue
                            // duplicates.
                            if (!controller.showing) {
                                controller.showing = true;
                                controller.removeMessages(8);
                                controller.removeMessages(9);
                                controller.obtainMessage(8, null).sendToTarget();
                            }
                        }
                    } else {
                        DanmakuView view = player.danmakuView;
                        view.danmakuVisible = false;
                        if (view.handler != null) {
                            view.handler.hide();
                        }
                    }
                }
                break;
            }
            // Case 28 clears posted first so the settle runnable can be posted again. While the
            // drag helper is still settling, it continues toward targetState. If not, and the
            // state is 2, it applies targetState directly.
            case 28: {
                SettleRunnable settle = (SettleRunnable) this.target;
                settle.posted = false;
                SideSheetBehavior behavior = settle.behavior;
                DragHelper dragHelper = behavior.dragHelper;
                if (dragHelper != null && dragHelper.isSettling()) {
                    settle.settle(settle.targetState);
                } else if (behavior.state == 2) {
                    behavior.setState(settle.targetState);
                }
                break;
            }
            // Every type code outside 0 to 28 lands here, and the target must then be an
            // AndroidTelephonyManagerBridge.
            default:
                AndroidTelephonyManagerBridge.run((AndroidTelephonyManagerBridge) this.target);
                break;
        }
    }
}
