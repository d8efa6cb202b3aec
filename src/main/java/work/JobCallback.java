/*
 * Keeps pending jobs and delivers one result to each of them in list order.
 */
package work;

import com.tornerix.android.tv.bean.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;

public class JobCallback {
    public final List<PendingJob> jobs = new ArrayList<>();

    // Each pending job takes the result and is delivered as a type 23 task, which removes it.
    public void complete(Object result) {
        // Iterating a copy lets each dispatched task remove its job without a
        // ConcurrentModificationException; delivery is synchronous on the caller's thread.
        for (PendingJob job : new ArrayList<>(jobs)) {
            job.result = result;
            new DispatchRunnable(23, job).run();
        }
    }
}
