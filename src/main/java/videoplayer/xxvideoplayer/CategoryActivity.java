/*
 * Shows the media of one category: the Track passed in the "EXTRA_TRACK" extra gives the title and
 * the id handed to MediaByCategory, which is placed in R.id.main. Tapping the title image closes
 * the screen.
 */
package videoplayer.xxvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import videoplayer.xxvideoplayer.fragment.MediaByCategory;
import videoplayer.xxvideoplayer.model.Track;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    private Intent mIntent;

    private Track mTrack;

    private TextView mTitle;

    private ImageView mTitleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_window);

        mIntent = getIntent();
        // The extra is required; without it mTrack is null and getName below throws.
        mTrack = mIntent.getParcelableExtra("EXTRA_TRACK");

        mTitle = findViewById(R.id.title);
        mTitleImage = findViewById(R.id.titleImage);
        mTitleImage.setOnClickListener(this);

        mTitle.setText(mTrack.getName());

        changePage(MediaByCategory.newInstance(mTrack.getId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleImage:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Overridden because this layout's fragment host is R.id.main rather than the base class's
     * R.id.container.
     */
    @Override
    protected void changePage(Fragment fragment) {
        if (fragment != null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main, fragment)
                    .commit();
    }
}
