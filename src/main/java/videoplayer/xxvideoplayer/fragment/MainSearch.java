/*
 * Search page: puts an EditText above the inherited list in a vertical layout and queries the
 * media store again after every edit.
 */
package videoplayer.xxvideoplayer.fragment;

import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search field over the videos whose name holds the typed text; empty text lists none.
 */
public class MainSearch extends VideoListFragment implements TextWatcher {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getActivity());
        search.setHint("Search");
        search.addTextChangedListener(this);
        layout.addView(search);
        // The parent's own list view is nested below the field, so the inherited list handling
        // still applies to it.
        layout.addView(super.onCreateView(inflater, container, savedInstanceState));
        return layout;
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (text.length() == 0)
            show(false, "0"); // a selection that matches no video
        else
            show(false, MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?", "%" + text + "%");
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
