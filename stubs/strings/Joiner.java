// Stand-in for the shrinker's outlined string-concatenation helper that EntryList.toString calls.
package strings;

public final class Joiner {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
