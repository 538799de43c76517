/*
 * Settings screen with two checkboxes, each tied to a boolean preference key. A box starts from
 * the saved value, and every change saves the new value at once and starts SetupService, which
 * copies both saved values into static flags read by screens created afterwards.
 */
package videoplayer.xxvideoplayer.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import videoplayer.xxvideoplayer.BaseActivity;
import videoplayer.xxvideoplayer.Glob;
import videoplayer.xxvideoplayer.R;
import videoplayer.xxvideoplayer.model.Constant;
import videoplayer.xxvideoplayer.service.SetupService;

/**
 * "Keep screen on" and "Portrait". A change is saved and SetupService loads it into the flags.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        bind(R.id.keep_screen_on, Constant.PREF_SLEEP_MODE);
        bind(R.id.portrait, Constant.PREF_PORTRAIT_MODE);
    }

    private void bind(int id, final String key) {
        CheckBox box = findViewById(id);
        // The saved value is set before the listener is attached, so loading it does not save it
        // again or start the service.
        box.setChecked(Glob.getBoolPref(this, key));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Glob.setBoolPref(SettingsActivity.this, key, checked);
                // Each change starts the service, and the service reads both keys, so any one run
                // brings both flags up to date.
                startService(new Intent(SettingsActivity.this, SetupService.class));
            }
        });
    }
}
