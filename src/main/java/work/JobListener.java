/*
 * Callback that receives a job's result as a plain Object.
 */
package work;

public interface JobListener {
    void onResult(Object result);
}
