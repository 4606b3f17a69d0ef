// Stand-in for Google Mobile Ads' internal listening executor service.
package app.ads3;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
    Future submitCallable(Callable callable);
}
