/*
 * Main screen: a toolbar, a navigation drawer and a container whose fragment follows the drawer
 * choice, plus a shared interstitial ad. Drawer positions 0 to 2 swap in the video list, folder
 * and search fragments, and 3 opens the settings activity; each choice saves the page index and
 * tries to show the ad. The ad is created and loaded in onCreate, reloaded after each close and
 * dropped in onDestroy, and showAdmobInterstitial shows it only once it is loaded.
 */
package videoplayer.xxvideoplayer;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import videoplayer.xxvideoplayer.app.SettingsActivity;
import videoplayer.xxvideoplayer.fragment.MainCategories;
import videoplayer.xxvideoplayer.fragment.MainSearch;
import videoplayer.xxvideoplayer.fragment.MainVideos;
import videoplayer.xxvideoplayer.fragment.NavigationDrawerFragment;
import videoplayer.xxvideoplayer.inter.NavigationDrawerCallbacks;
import videoplayer.xxvideoplayer.model.Constant;
import videoplayer.xxvideoplayer.service.SetupService;

public class HomeActivity extends AppCompatActivity implements NavigationDrawerCallbacks {

    private Toolbar mToolbar;

    /**
     * Holds the last fragment chosen; position 3 leaves it as is, so changePage receives that same
     * instance again.
     */
    Fragment frag = null;
    /**
     * Drawer position 0 to 3, saved under Constant.PREF_LAST_OPEN_PAGE on each selection.
     */
    private int mCurrentPageId;
    private Handler mHandler = new Handler();

    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * The ad is static so other classes can call showAdmobInterstitial. Each new HomeActivity
     * replaces it, and onDestroy clears it.
     */
    public static InterstitialAd mInterstitialAdMob;

    public static volatile boolean isSleepMode;
    public static volatile boolean isPortraitMode;
    private boolean isExitFirst = true;

    public static boolean fb_home_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The field must be set before loadAdmobAd, which loads through it.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        startService(new Intent(this, SetupService.class));
        mToolbar = findViewById(R.id.toolbar_actionbar);
        // setSupportActionBar must come first or getSupportActionBar returns null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Always starts on the video list, whatever page was saved last.
        mCurrentPageId = 0;
        frag = new MainVideos();
        mToolbar.setTitle("All Video");
        changePage(frag);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This class extends AppCompatActivity, not BaseActivity, so it repeats the keep-screen-on
        // setup using its own flag.
        if (isSleepMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        final ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        // The drawer is found with the framework fragment manager, not the support one used by
        // changePage.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.setup(R.id.fragment_drawer, findViewById(R.id.drawer), mToolbar);
        mNavigationDrawerFragment.closeDrawer();
    }

    int ad_sr;
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // A position above 3 changes nothing here, so the previous index is saved and the current
        // fragment is passed again.
        if (position == 0) {
            mCurrentPageId=position;
            ad_sr=0;
            frag =new MainVideos();
            mToolbar.setTitle("All Video");
            showAdmobInterstitial();
        } else if (position == 1) {
            ad_sr=1;
            mCurrentPageId=position;
            frag =new MainCategories();
            mToolbar.setTitle("Folder");
            showAdmobInterstitial();
        } else if (position == 2) {
            ad_sr=4;
            mCurrentPageId=position;
            frag =new MainSearch();
            mToolbar.setTitle("Search");
            showAdmobInterstitial();

        } else if (position == 3) {
            ad_sr=5;
            mCurrentPageId=position;
            // Settings is a separate activity, so frag keeps the previous fragment.
            Intent intent =new Intent(HomeActivity.this, SettingsActivity.class);
            startActivity(intent);
            showAdmobInterstitial();
        }
        Glob.setPref(this, Constant.PREF_LAST_OPEN_PAGE, mCurrentPageId);
         Log.i("onClick ","menu");
        changePage(frag);

    }

    protected void changePage(Fragment fragment) {
        if (fragment != null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; otherwise the ad is shown if ready and the activity
        // then handles back as usual.
        if (mNavigationDrawerFragment.isDrawerOpen())
            mNavigationDrawerFragment.closeDrawer();
        else {
            showAdmobInterstitial();
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // the static ad and its listener would otherwise keep this destroyed activity
        mInterstitialAdMob.setAdListener(null);
        mInterstitialAdMob = null;
        super.onDestroy();
    }

    private InterstitialAd createAdmobFullAd() {
        // Prepare the Interstitial Ad
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Only onAdClosed acts: it requests the next ad so a later show finds one loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // load the next ad once this one is closed
                loadAdmobAd();
            }

            @Override
            public void onAdOpened() {

            }
        });
        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loading is asynchronous; isLoaded stays false until it completes.
        mInterstitialAdMob.loadAd(adRequest);
    }

    /**
     * Static so other classes can call it; it does nothing when the ad is null, as after
     * onDestroy, or not loaded yet.
     */
    public static void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }
}
