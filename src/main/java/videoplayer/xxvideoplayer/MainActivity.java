/*
 * Launcher screen: at creation it asks for the platform's video-reading permission if that is
 * missing, then waits for taps. Start opens HomeActivity and keeps this screen below it, while
 * back opens BackActivity and finishes this one.
 */
package videoplayer.xxvideoplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher. Start opens HomeActivity; back opens the exit screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // the videos are read from the media store, which needs this permission
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The request is made only when the permission is missing, and nothing waits for the
        // answer, so Start works whether or not the user grants it.
        if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActivity.class));
        // Finishing takes the launcher off the back stack and leaves BackActivity on top.
        finish();
    }
}
