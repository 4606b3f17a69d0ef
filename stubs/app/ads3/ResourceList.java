// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media period queue.
package app.ads3;

import java.util.AbstractCollection;

public class ResourceList {
    public final IndexedList list = new IndexedList();

    public AbstractCollection items() {
        return list;
    }
}
