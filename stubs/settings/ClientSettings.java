// Stand-in for the vendor client SDK's client settings: the calling package.
package settings;

public final class ClientSettings {
    public final String packageName;

    public ClientSettings(String packageName) {
        this.packageName = packageName;
    }
}
