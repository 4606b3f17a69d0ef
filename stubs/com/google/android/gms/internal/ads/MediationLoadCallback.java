// Stand-in for Google Mobile Ads' internal callback of a mediation load: keeps the loaded result or
// the failure.
package com.google.android.gms.internal.ads;

import app.ads3.LoaderFactory;
import app.util.ChainedFutureCallback;

public final class MediationLoadCallback implements ChainedFutureCallback.Callback {
    public final LoaderFactory factory;
    public volatile Object result;
    public volatile Throwable failure;

    public MediationLoadCallback(LoaderFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onSuccess(Object value) {
        result = value;
    }

    @Override
    public void onFailure(Throwable error) {
        failure = error;
    }
}
