// Stand-in for the outlined string-concatenation helper (text followed by a long) in AppLovin's
// repackaged ExoPlayer, as EntryList.toString calls it.
package com.applovin.exoplayer2.common.base;

public final class e_2 {
    public static String a(String text, long value) {
        return text + value;
    }
}
