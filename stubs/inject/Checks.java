// Stand-in for Google Mobile Ads' internal injection builder checks.
package inject;

public final class Checks {
    public static void requireSet(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
