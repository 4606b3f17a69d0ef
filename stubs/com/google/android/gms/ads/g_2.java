// Stand-in for Google Mobile Ads' VideoController under its obfuscated name (g_2): a() tells whether the ad
// has video content, b() keeps the video lifecycle callbacks (a_2). The stand-in's plain ads carry no video.
package com.google.android.gms.ads;

public class g_2 {
    private a_2 callbacks;

    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
