// Stand-in for Google Mobile Ads' internal ad error parcel: code, message, domain, cause and the
// response info binder.
package sdk;

import android.os.IBinder;

public final class ErrorDetails {
    public final int code;
    public final String message;
    public final String domain;
    public final ErrorDetails cause;
    public final IBinder responseInfo;

    public ErrorDetails(int code, String message, String domain, ErrorDetails cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
