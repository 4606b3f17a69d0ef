// Stand-in for the track-info entries that ExoPlayer's DefaultTrackSelector ranks (package-private
// there): something that compares itself with another of its kind, as ListComparator calls it.
package app.ads3;

public interface RankedItem {
    int compareWith(RankedItem other);
}
