/*
 * Reads and writes ad settings in the private "AdsData" preferences file. Each getter returns the
 * supplied default when the key is absent. Each setter uses commit(), which writes synchronously
 * and blocks the calling thread until the value is stored.
 */
package ads.helper;

import android.content.Context;

/**
 * SharedPreferences helper for ads module.
 */
public class AdsPreferences {

    public static String getString(Context context, String adConfigKey, String str) {
        return context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString(adConfigKey, str);
    }

    public static void putString(Context context, String adConfigKey, String str) {
        context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putString(adConfigKey, str).commit();
    }

    public static Boolean getBoolean(Context context, String adConfigKey, Boolean flag) {
        return context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getBoolean(adConfigKey, flag);
    }

    public static void putBoolean(Context context, String adConfigKey, Boolean flag) {
        context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).edit().putBoolean(adConfigKey, flag).commit();
    }
}
