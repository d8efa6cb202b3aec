/*
 * One job owned by a JobCallback, with a result, a listener and a done flag.
 */
package work;

public class PendingJob {
    public boolean done;
    public JobListener listener;
    public Object result;
    public final JobCallback owner;

    public PendingJob(JobCallback owner) {
        this.owner = owner;
    }
}
