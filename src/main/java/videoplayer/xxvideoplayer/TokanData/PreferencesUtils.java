/*
 * Process-wide singleton over one private SharedPreferences file named after the package. The
 * first getInstance call creates it, and later calls return the same object whatever context they
 * pass.
 */
package videoplayer.xxvideoplayer.TokanData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences, in the same file as Glob's.
 */
public class PreferencesUtils {
    private static PreferencesUtils sInstance;
    private final SharedPreferences mPreferences;

    private PreferencesUtils(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtils getInstance(Context context) {
        if (sInstance == null)
            sInstance = new PreferencesUtils(context.getApplicationContext());
        return sInstance;
    }

    /**
     * A missing key reads as null.
     */
    public String getPrefString(String key) {
        return mPreferences.getString(key, null);
    }

    public void setPrefString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background; a null
        // value removes the key, which is how the tests clear the cache.
        mPreferences.edit().putString(key, value).apply();
    }
}
