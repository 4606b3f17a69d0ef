// Stand-in for Play services' internal object wrapper: a binder carrying a local object.
package app.wrapper;

import android.os.Binder;

public final class BinderWrapper<T> extends Binder {
    public final T wrapped;

    public BinderWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
