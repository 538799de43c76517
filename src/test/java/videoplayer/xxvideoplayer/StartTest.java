/*
 * Shared helpers and the launcher test. main grants the video permission before it creates
 * MainActivity, home taps Start and builds HomeActivity from the intent that was recorded, and
 * started takes the next recorded intent.
 */
package videoplayer.xxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity main() {
        // The permission is granted up front so the launcher is created without asking; the test
        // below skips this step so it can see the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.setupActivity(MainActivity.class);
    }

    static HomeActivity home() {
        MainActivity main = main();
        main.findViewById(R.id.start).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent gives its class name, and an implicit one, such as a market link,
        // gives its data.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void launcherAsksForVideosThenStartOpensHomeAndBackOpensExitScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The test runs at an SDK level where READ_MEDIA_VIDEO is the permission asked for.
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.findViewById(R.id.start).performClick();
        assertEquals(HomeActivity.class.getName(), started(main));
        main.onBackPressed();
        assertEquals(BackActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }
}
