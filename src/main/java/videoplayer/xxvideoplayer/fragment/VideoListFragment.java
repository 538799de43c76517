/*
 * Base list page for the video screens. show queries the media store's external videos, sorted by
 * display name, and rebuilds two parallel lists, mTracks for ids and names for the adapter, so one
 * row position indexes both. Subclasses call show with their own selection, and a tap plays that
 * row's video in whichever app handles video content.
 */
package videoplayer.xxvideoplayer.fragment;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;

import videoplayer.xxvideoplayer.model.Track;

/**
 * Lists videos from the device's media store by name; a tapped one is played.
 */
public class VideoListFragment extends ListFragment {
    /**
     * Refilled on every show call; subclasses read it by list position.
     */
    protected final ArrayList<Track> mTracks = new ArrayList<>();

    /**
     * Shows the videos that match the selection, or with byFolder one row per folder. A null
     * selection matches every video.
     */
    protected void show(boolean byFolder, String selection, String... selectionArgs) {
        mTracks.clear();
        ArrayList<String> names = new ArrayList<>();
        HashSet<Long> seen = new HashSet<>();
        Cursor cursor = getActivity().getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DISPLAY_NAME, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME},
                selection, selectionArgs, Media.DISPLAY_NAME);
        while (cursor != null && cursor.moveToNext()) {
            // Projection indexes are 0 _ID and 1 DISPLAY_NAME for a video, and 2 BUCKET_ID and 3
            // BUCKET_DISPLAY_NAME for a folder, so column and column + 1 give the id and the name.
            int column = byFolder ? 2 : 0;
            Track track = new Track(cursor.getLong(column), cursor.getString(column + 1));
            // Duplicate ids are dropped, which collapses a folder's videos into one row at its
            // first video; with videos sorted as Beach day (Holiday), beach dog (Pets) and cat
            // (Pets), the folders come out as Holiday, Pets.
            if (seen.add(track.getId())) {
                mTracks.add(track);
                names.add(track.getName());
            }
        }
        if (cursor != null)
            cursor.close();
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, mTracks.get(position).getId()), "video/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No app can play this video", Toast.LENGTH_LONG).show();
        }
    }
}
