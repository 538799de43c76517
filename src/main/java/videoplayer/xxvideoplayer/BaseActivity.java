/*
 * Base for activities that applies shared static display settings at creation and swaps fragments
 * into R.id.container. The flags are read only in onCreate, so a change affects only activities
 * created after it.
 */
package videoplayer.xxvideoplayer;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public class BaseActivity extends FragmentActivity {

    public static volatile int sSortOrder;

    public static volatile int sLayout;

    public static volatile boolean isSwitchNextVideo;

    public static volatile boolean isBuiltInVideoViewer;

    public static volatile boolean isSleepMode;

    public static volatile boolean isPortraitMode;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // force portrait and disable orientation sensor
        if (isPortraitMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // resize the layout when the keyboard is shown
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (isSleepMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // getActionBar is null when the theme has no framework action bar, hence the check.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();
    }

    protected void changePage(Fragment fragment) {
        // A null fragment is ignored; replace removes whatever fragment the container holds before
        // adding this one.
        if (fragment != null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
    }
}
