// Stand-in for Google Mobile Ads' internal flag key: a named setting with a default value.
package app.ads3;

import app.ads.flags.FlagStore;

public final class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The current value, as the shared flag store reads it. */
    public Object get() {
        return FlagStore.instance.reader.read(this);
    }
}
