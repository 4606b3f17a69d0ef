// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media period queue tracker: the queue
// (candidates), the playing and reading periods, the period found current, and the last timeline.
package app.ads3;

import com.google.android.gms.internal.ads.ImmutableList;

public class SlotConfig {
    public Object candidates = ImmutableList.copyOf(new IndexedList());
    public Object primary;
    public SlotSpec requested;
    public Object selected;
    public Object adType;
    public Object timeline;

    /** The primary period when it is in the queue, else the queue's first one, else none. */
    public static SlotSpec select(AdContext context, ImmutableList candidates, SlotSpec primary, AdType type) {
        // Ignores context and type; ExoPlayer matches the player's position.
        if (candidates.contains(primary)) {
            return primary;
        }
        return candidates.isEmpty() ? null : (SlotSpec) candidates.get(0);
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
