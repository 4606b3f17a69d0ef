// Stand-in for Google Mobile Ads' internal listening executor's submit.
package app.ads3;

import java.util.concurrent.Callable;

public interface ListeningExecutor {
    Future submit(Callable callable);
}
