/*
 * Robolectric test that a changed setting reaches screens created after the change. It toggles
 * both boxes on and then off, runs the SetupService they start by hand, and checks the static
 * flags and a new CategoryActivity's window flag and orientation.
 */
package videoplayer.xxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import videoplayer.xxvideoplayer.app.SettingsActivity;
import videoplayer.xxvideoplayer.model.Constant;
import videoplayer.xxvideoplayer.model.Track;
import videoplayer.xxvideoplayer.service.SetupService;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Ticks or unticks both boxes, runs the SetupService that they start, and opens a new screen. */
    private static void change(SettingsActivity settings, boolean on) {
        settings.<CheckBox>findViewById(R.id.keep_screen_on).setChecked(on);
        settings.<CheckBox>findViewById(R.id.portrait).setChecked(on);
        assertEquals(on, Glob.getBoolPref(settings, Constant.PREF_SLEEP_MODE));
        assertEquals(on, Glob.getBoolPref(settings, Constant.PREF_PORTRAIT_MODE));
        // Each box starts its own service, and any queued one reads both saved values, so running
        // one is enough; Robolectric only records started services, which is why it is run by hand
        // below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SetupService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SetupService.class, service).create().startCommand(0, 1);
        assertEquals(on, HomeActivity.isSleepMode);
        assertEquals(on, HomeActivity.isPortraitMode);
        // CategoryActivity is opened with a folder Track, in the same way the folder page opens
        // it.
        Intent open = new Intent(settings, CategoryActivity.class).putExtra("EXTRA_TRACK", new Track(1, "Videos"));
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        assertEquals(on, (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(on, screen.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Test
    public void savedSettingsReachScreensCreatedAfterwards() {
        HomeActivity home = StartTest.home();
        HomeActivityTest.tapDrawerRow(home, 3);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Clears the services started while reaching this screen, so the next one taken belongs to
        // change.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        change(settings, true);
        change(settings, false);
    }
}
