/*
 * Robolectric tests of the home screen's drawer. Each row either swaps the page in the container
 * and sets the toolbar title or, for Settings, starts SettingsActivity, and every tap saves the
 * row as the last open page. Back first closes an open drawer and finishes the activity only on
 * the next press.
 */
package videoplayer.xxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videoplayer.xxvideoplayer.app.SettingsActivity;
import videoplayer.xxvideoplayer.fragment.MainCategories;
import videoplayer.xxvideoplayer.fragment.MainSearch;
import videoplayer.xxvideoplayer.fragment.MainVideos;
import videoplayer.xxvideoplayer.model.Constant;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static void tapDrawerRow(HomeActivity home, int position) {
        // The drawer fragment's view is its ListView, so the tap is simulated on it directly, and
        // idling the main looper lets the fragment transaction that follows run before the
        // assertions.
        ListView rows = (ListView) home.getFragmentManager().findFragmentById(R.id.fragment_drawer).getView();
        rows.performItemClick(rows.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPage(HomeActivity home, String title, Class<?> page) {
        assertEquals(title, ((Toolbar) home.findViewById(R.id.toolbar_actionbar)).getTitle());
        assertEquals(page, home.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void drawerRowsSwapPagesSavePageAndReloadTheAd() {
        HomeActivity home = StartTest.home();
        assertPage(home, "All Video", MainVideos.class);
        tapDrawerRow(home, 1);
        assertPage(home, "Folder", MainCategories.class);
        assertEquals(1, Glob.getPref(home, Constant.PREF_LAST_OPEN_PAGE));
        // A page change also leaves an interstitial ad loaded.
        assertTrue(HomeActivity.mInterstitialAdMob.isLoaded());
        tapDrawerRow(home, 2);
        assertPage(home, "Search", MainSearch.class);
        tapDrawerRow(home, 3);
        assertEquals(SettingsActivity.class.getName(), StartTest.started(home));
        // The Settings row is saved as the last page too, even though it opens a separate screen.
        assertEquals(3, Glob.getPref(home, Constant.PREF_LAST_OPEN_PAGE));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        HomeActivity home = StartTest.home();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
