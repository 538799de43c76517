/*
 * Robolectric tests of the video pages against a test media-store provider. Before each test, four
 * videos are inserted into two buckets, 10 Holiday and 20 Pets. The tests read the pages' adapters
 * to check the all-videos list, the folder list and one folder's videos, search matching, and
 * playing a tapped video.
 */
package videoplayer.xxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import media.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Before
    public void addVideos() {
        // Registering the provider under MediaStore.AUTHORITY sends the pages' queries to it
        // instead of the real media store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (String video : new String[]{"Beach day.mp4,10,Holiday", "sunset.mp4,10,Holiday", "beach dog.mp4,20,Pets", "cat.mp4,20,Pets"}) {
            // Each entry holds a name, a bucket id and a bucket name, in that order.
            String[] field = video.split(",");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, field[0]);
            values.put(MediaStore.Video.Media.BUCKET_ID, field[1]);
            values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, field[2]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static ListFragment page(FragmentActivity activity, int container) {
        return (ListFragment) activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static List<String> names(ListFragment page) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = page.getListAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            names.add(adapter.getItem(i).toString());
        return names;
    }

    private static void tap(ListFragment page, int position) {
        ListView list = page.getListView();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void allVideosListsEveryVideo() {
        // The expected order follows the sort by display name: "Beach day.mp4" before "beach
        // dog.mp4", then cat, then sunset.
        assertEquals(List.of("Beach day.mp4", "beach dog.mp4", "cat.mp4", "sunset.mp4"), names(page(StartTest.home(), R.id.container)));
    }

    @Test
    public void folderOpensWithItsOwnVideos() {
        HomeActivity home = StartTest.home();
        HomeActivityTest.tapDrawerRow(home, 1);
        ListFragment folders = page(home, R.id.container);
        assertEquals(List.of("Holiday", "Pets"), names(folders));
        // Position 1 is Pets, so the folder screen must be titled Pets and list only bucket 20's
        // two videos.
        tap(folders, 1);
        CategoryActivity folder = Robolectric.buildActivity(CategoryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Pets", folder.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        assertEquals(List.of("beach dog.mp4", "cat.mp4"), names(page(folder, R.id.main)));
        folder.findViewById(R.id.titleImage).performClick();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void searchListsMatchingNamesAndNoneForEmptyText() {
        HomeActivity home = StartTest.home();
        HomeActivityTest.tapDrawerRow(home, 2);
        ListFragment search = page(home, R.id.container);
        // The search page's first child is the EditText placed above the list.
        EditText text = (EditText) ((android.view.ViewGroup) search.getView()).getChildAt(0);
        text.setText("BEACH");
        assertEquals(List.of("Beach day.mp4", "beach dog.mp4"), names(search));
        // Empty text uses a selection that matches nothing, so the list empties instead of showing
        // every video.
        text.setText("");
        assertEquals(List.of(), names(search));
    }

    @Test
    public void tappedVideoIsPlayedOrToldUnplayable() {
        HomeActivity home = StartTest.home();
        ListFragment videos = page(home, R.id.container);
        // Position 2 in the sorted list is cat.mp4, the fourth insert, so the played URI ends in
        // id 4.
        tap(videos, 2);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content://media/external/video/media/4", play.getDataString());
        assertEquals("video/*", play.getType());
        // Now an intent with no handler throws, and the page catches the error and shows the
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(videos, 2);
        assertEquals("No app can play this video", ShadowToast.getTextOfLatestToast());
    }
}
