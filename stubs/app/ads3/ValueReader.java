// Stand-in for Google Mobile Ads' internal typed settings reader interface.
package app.ads3;

public interface ValueReader {
    String getString(String key, String defaultValue);

    Double getDouble(String key, double defaultValue);

    Long getLong(String key, long defaultValue);

    Boolean getBoolean(String key, boolean defaultValue);
}
