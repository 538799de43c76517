/*
 * Holds app-wide static values and helpers: the app id used in BackActivity's API path, links that
 * BackActivity may replace from fetched JSON, a network check, and int and boolean preference
 * access.
 */
package videoplayer.xxvideoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Glob {
    public static int appID= 805;
    public static int profileppos;
    public static String GSM_link="http://appstore.example/service/storeGCM/video_player_and_downloader_";
    public static String app_name =   "XX Video Player";
    /**
     * acc_link and privacy_link are only defaults; showMoreApps overwrites them in memory from
     * non-empty fields in the response.
     */
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String privacy_link = "http://privacy.example/";
    public static String app_link = "https://play.google.com/store/apps/details?id=videoplayer.xxvideoplayer";
    public static boolean dialog = true;
    public static Boolean CheckNet(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        // Requires an established connection, unlike BackActivity.isOnline, which also accepts one
        // still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public static void setPref(Context con, String n, int val) {
        // All four helpers share one private preferences file named after the package.
        SharedPreferences sharedPreferences = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(n, val);
        // apply writes to disk in the background, while a getPref right after already sees the new
        // value.
        editor.apply();
    }

    public static void setBoolPref(Context con, String n, boolean val) {
        SharedPreferences sharedPreferences = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(n, val);
        editor.apply();
    }

    public static int getPref(Context con, String n) {
        SharedPreferences sharedPreferences = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as 1, not 0.
        return sharedPreferences.getInt(n, 1);
    }

    public static boolean getBoolPref(Context con, String n) {
        SharedPreferences sharedPreferences = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(n, false);
    }

}
