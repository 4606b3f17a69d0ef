// Stand-in for Play services' internal lifecycle fragment of an activity: how far the owner got
// (0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and its saved state.
package app.lifecycle;

import android.os.Bundle;

public class ActivityLifecycleState {
    public int lifecycleState;
    public Bundle savedState;
}
