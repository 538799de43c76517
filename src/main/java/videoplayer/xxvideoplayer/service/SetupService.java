/*
 * Short-lived started service that copies the two saved booleans into static fields on
 * BaseActivity and HomeActivity and then stops itself, so screens created afterwards see the
 * current settings.
 */
package videoplayer.xxvideoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import videoplayer.xxvideoplayer.BaseActivity;
import videoplayer.xxvideoplayer.Glob;
import videoplayer.xxvideoplayer.HomeActivity;
import videoplayer.xxvideoplayer.model.Constant;

/**
 * Reads the saved settings into the static flags of BaseActivity and HomeActivity, then stops.
 */
public class SetupService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BaseActivity.isSleepMode = HomeActivity.isSleepMode = Glob.getBoolPref(this, Constant.PREF_SLEEP_MODE);
        BaseActivity.isPortraitMode = HomeActivity.isPortraitMode = Glob.getBoolPref(this, Constant.PREF_PORTRAIT_MODE);
        // Stopping by startId keeps the service running if a newer start has arrived in the
        // meantime, and START_NOT_STICKY means it is not restarted after being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
