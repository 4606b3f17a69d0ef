// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer/Guava) indexed list of media periods.
package app.ads3;

import java.util.ArrayList;

public class IndexedList extends ArrayList<Object> {
}
