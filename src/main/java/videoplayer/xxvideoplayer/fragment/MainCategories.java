/*
 * Folder page: lists one row per media-store bucket, named after the bucket, and a tap passes that
 * row's Track, which holds the bucket id and name, to CategoryActivity under "EXTRA_TRACK".
 */
package videoplayer.xxvideoplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import videoplayer.xxvideoplayer.CategoryActivity;

/**
 * One row per video folder; a tap opens the folder in CategoryActivity.
 */
public class MainCategories extends VideoListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        show(true, null);
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(getActivity(), CategoryActivity.class).putExtra("EXTRA_TRACK", mTracks.get(position)));
    }
}
