/*
 * SharedPreferences keys shared by the settings screen, SetupService and the home screen's saved
 * page.
 */
package videoplayer.xxvideoplayer.model;

public class Constant {
    public static final String PREF_LAST_OPEN_PAGE = "last_open_page";
    public static final String PREF_SLEEP_MODE = "sleep_mode";
    public static final String PREF_PORTRAIT_MODE = "portrait_mode";
}
