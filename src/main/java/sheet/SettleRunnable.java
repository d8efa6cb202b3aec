/*
 * Posts one main-thread task to settle a side sheet and merges repeated requests into it.
 */
package sheet;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.DispatchRunnable;

public class SettleRunnable {
    public boolean posted;
    public final SideSheetBehavior behavior;
    public int targetState;

    public SettleRunnable(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settle(int state) {
        targetState = state;
        // settle(3) then settle(4) before the task runs posts only once, with targetState 4;
        // App.onCreate must have run.
        if (!posted) {
            posted = true;
            App.post(new DispatchRunnable(28, this));
        }
    }
}
