/*
 * Empty TimeoutCallback that AdsConfig passes as the listener of the AdTimeoutTimer it starts.
 */
package ads.helper;

import callback.TimeoutCallback;

public class AdTimeoutListener implements TimeoutCallback {
}
