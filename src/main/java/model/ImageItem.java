package model;

/**
 * One pre-recorded call video of the backend's list; image is its URL.
 */
public class ImageItem {
    /**
     * Starts as null, and nothing here checks that a URL was set.
     */
    public String image;
}
