// Stand-in for Google Mobile Ads' internal executor that runs a task later.
package app.ads3;

public interface AsyncExecutor {
    void execute(Runnable task);
}
