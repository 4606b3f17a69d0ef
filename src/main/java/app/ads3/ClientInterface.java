/*
 * Marker type for binder-backed clients; it adds nothing to IInterface.
 */
package app.ads3;

import android.os.IInterface;

public interface ClientInterface extends IInterface {
}
