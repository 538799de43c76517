/*
 * All-videos page: once the activity exists, it lists every video in the media store, one row
 * each, sorted by name.
 */
package videoplayer.xxvideoplayer.fragment;

import android.os.Bundle;

/**
 * Every video on the device.
 */
public class MainVideos extends VideoListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        show(false, null);
    }
}
