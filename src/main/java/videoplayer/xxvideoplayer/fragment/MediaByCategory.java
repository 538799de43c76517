/*
 * Lists one bucket's videos. The bucket id travels in the fragment arguments, which the framework
 * restores after recreation, and becomes the only selection argument.
 */
package videoplayer.xxvideoplayer.fragment;

import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The videos of one folder (bucket).
 */
public class MediaByCategory extends VideoListFragment {

    public static MediaByCategory newInstance(long bucketId) {
        MediaByCategory fragment = new MediaByCategory();
        Bundle args = new Bundle();
        args.putLong("bucket_id", bucketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The long is passed as text because selection arguments are strings; for example, bucket
        // 20 gives BUCKET_ID=? with "20".
        show(false, MediaStore.Video.Media.BUCKET_ID + "=?", String.valueOf(getArguments().getLong("bucket_id")));
    }
}
