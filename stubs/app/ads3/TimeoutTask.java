// Stand-in for Google Mobile Ads' internal task that tells a load callback it timed out.
package app.ads3;

public final class TimeoutTask implements Runnable {
    public final LoadCallback callback;
    public final int code;

    public TimeoutTask(LoadCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onTimeout(code);
    }
}
