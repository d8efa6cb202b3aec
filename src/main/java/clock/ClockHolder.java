/*
 * Static helpers for measuring disk usage, restarting into the home screen and reading display
 * metrics from the application.
 */
package clock;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.HomeActivity;

import java.io.File;

public final class ClockHolder {
    // Bytes of a file, or of a folder and everything below it.
    public static long getSize(File file) {
        // listFiles returns null for a plain file, which ends the recursion; an empty folder sums
        // to 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    // Starts the home screen as a new, cleared task.
    public static void restart(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The clear-task flag has already emptied the old stack, and finish also closes the
        // caller.
        activity.finish();
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Needs App.onCreate to have run, since App.instance is null before that.
        return App.instance.getResources().getDisplayMetrics();
    }
}
