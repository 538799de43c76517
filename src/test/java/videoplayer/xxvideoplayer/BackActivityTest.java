/*
 * Robolectric tests of the exit screen against a local app-store server. Each test starts the
 * server on a free port, points CallAPI.BASE_URL at it and clears the two cache keys, so the
 * screen starts with no cached app list. The helpers reach the screen through the launcher's back
 * and then wait for the grid to fill. One test checks the served list and every button; the other
 * checks when the cache is used and when the server is asked again.
 */
package videoplayer.xxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import appstore.AppStoreServer;
import videoplayer.xxvideoplayer.TokanData.CallAPI;
import videoplayer.xxvideoplayer.TokanData.PreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    private static final List<String> SERVED = List.of("Music Box", "Photo Frame", "Note Pad");
    private HttpServer server;
    private PreferencesUtils pref;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back to build the
        // URL.
        server = AppStoreServer.start(0);
        CallAPI.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/service/";
        pref = PreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // A null value removes the key, so nothing left over from an earlier test can count as a
        // cache.
        pref.setPrefString("exit_json", null);
        pref.setPrefString("time_of_get_app_EXIT", null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private BackActivity fromMainsBack() {
        MainActivity main = StartTest.main();
        main.onBackPressed();
        // Builds the exit screen from the intent MainActivity started on back, as the system
        // would.
        return Robolectric.buildActivity(BackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static List<String> shown(BackActivity back) throws InterruptedException {
        RecyclerView grid = back.findViewById(R.id.grid_More_Apps);
        // The grid gets its adapter only after the list arrives, so this waits up to 50 times 100
        // ms, or five seconds, and idles the main looper each time so that posted work runs.
        for (int i = 0; i < 50 && grid.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    private void cache(String json, long ageMillis) {
        pref.setPrefString("exit_json", json);
        // The timestamp uses the pattern day-month-year hours:minutes:seconds and is set back by
        // ageMillis to fake a cache of that age.
        pref.setPrefString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis)));
    }

    @Test
    public void exitScreenShowsServedAppsAndItsButtonsWork() throws Exception {
        BackActivity back = fromMainsBack();
        assertEquals(SERVED, shown(back));
        assertTrue(pref.getPrefString("exit_json").contains("Music Box"));
        assertNotNull(pref.getPrefString("time_of_get_app_EXIT"));
        assertEquals("http://127.0.0.1/privacy", Glob.privacy_link);
        assertEquals("http://127.0.0.1/apps", Glob.acc_link);

        ((RecyclerView) back.findViewById(R.id.grid_More_Apps)).getChildAt(0).performClick();
        assertEquals("market://details?id=local.musicbox", StartTest.started(back));
        back.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=videoplayer.xxvideoplayer", StartTest.started(back));
        // From here on, an intent that no installed activity can handle throws
        // ActivityNotFoundException, so the second rate tap shows the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        back.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        back.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), StartTest.started(back));
        assertTrue(back.isFinishing());
    }

    @Test
    public void cacheAgeAndEmptyDataDecideTheFetch() throws Exception {
        int[] calls = {0};
        // The handler answers 200 with no body (length -1) and counts its calls; the screen asks
        // once and does not retry.
        server.createContext("/service/exit_22/" + Glob.appID, e -> { calls[0]++; e.sendResponseHeaders(200, -1); e.close(); });
        shown(fromMainsBack());
        assertEquals("an empty answer is fetched once", 1, calls[0]);
        server.removeContext("/service/exit_22/" + Glob.appID);
        String cached = "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"x\",\"icon\":\"c.png\"}]}";
        // A cache seven hours old counts as stale and is replaced by the served list, while the
        // one-hour cache below is still fresh, so the tests put the limit between one and seven
        // hours.
        cache(cached, 7 * 3600_000L);
        assertEquals("stale cache is fetched again", SERVED, shown(fromMainsBack()));
        cache("{\"data\":[]}", 0);
        assertEquals("empty data is fetched", SERVED, shown(fromMainsBack()));
        // With the server stopped, only the cache can supply the list that is shown.
        server.stop(0);
        cache(cached, 3600_000L);
        assertEquals("fresh cache is shown with the server down", List.of("Cached"), shown(fromMainsBack()));
    }
}
