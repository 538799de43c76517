/*
 * Shows an exit screen with three buttons and a three-column grid of other apps built from a
 * cached JSON response. setAppInList uses the stored fetch time to decide whether the cached body
 * under "exit_json" is fresh (under six hours) or must be fetched again when online.
 * callApiForApplist fetches on a new thread and, on success, saves the body and the time before
 * calling setAppInList again, which then finds zero hours and goes to showMoreApps. showMoreApps
 * parses the JSON, may update the links in Glob, refills the static lists and sets the adapter on
 * the UI thread.
 */
package videoplayer.xxvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videoplayer.xxvideoplayer.TokanData.CallAPI;
import videoplayer.xxvideoplayer.TokanData.PreferencesUtils;
import videoplayer.xxvideoplayer.adapter.AppList_Adapter_splash1;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These static lists outlive the activity; showMoreApps clears and refills the three list*
     * lists together, so index i in each describes the same app.
     */
    public  static ArrayList<String> mResults = new ArrayList<String>();
    public  static ArrayList<String> listIcon =new ArrayList<String>();
    public  static ArrayList<String> listName=new ArrayList<String>();
    public  static ArrayList<String> listUrl =new ArrayList<String>();
    public TextView yes;
    private PreferencesUtils pref;
    public TextView rateus;
    public TextView no;
    RecyclerView grid_More_Apps;
    /**
     * Whole hours since the last stored fetch, truncated by integer division; set to 0 when either
     * time fails to parse.
     */
    private int totalHours;
    private long diffMillis = 0;
    private boolean dataAvailable = false;

    /**
     * This is set only after a successful fetch. It stops an empty "data" array or an empty body
     * from starting another fetch after the one that just stored it, which would repeat endlessly.
     */
    private boolean isAlreadyCall=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        pref = PreferencesUtils.getInstance(this);

        // bind must run first, because showMoreApps, reached from setAppInList, sets the adapter
        // on grid_More_Apps.
        bind();
        setAppInList();
    }

    private void bind() {
        yes = findViewById(R.id.yes);
        yes.setOnClickListener(this);
        rateus = findViewById(R.id.rateus);
        rateus.setOnClickListener(this);
        no = findViewById(R.id.no);
        no.setOnClickListener(this);
        grid_More_Apps = findViewById(R.id.grid_More_Apps);
        RecyclerView.LayoutManager layoutManager= new GridLayoutManager(this ,3, LinearLayoutManager.VERTICAL, false);
        grid_More_Apps.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.yes:
                // Ends the whole process at once, so no further lifecycle callbacks such as
                // onDestroy run.
                System.exit(0);
                break;
            case R.id.rateus:
                // this intent goes directly to google play store,
                // for a particular application

                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                // This app's own package name makes the store open this app's page.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK with CLEAR_TASK starts the store activity as the root of a cleared task
                // rather than above this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.no:
                // Finishing after starting MainActivity leaves this screen off the back stack.
                startActivity(new Intent(BackActivity.this, MainActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // back is ignored on the exit screen
    }

    private void setAppInList() {
        // Now is formatted and parsed back in the same pattern as the stored time, so both dates
        // are cut to whole seconds before subtracting.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String now = simpleDate.format(c.getTime());
        // A missing or malformed value makes parse throw; the catch then sets totalHours to 0, so
        // the cache counts as fresh and showMoreApps decides whether a first fetch is needed.
        String fetchTime = pref.getPrefString("time_of_get_app_EXIT");

        Date nowDate;
        Date fetchDate;

        try {
            nowDate = simpleDate.parse(now);
            fetchDate = simpleDate.parse(fetchTime);


            diffMillis = nowDate.getTime() - fetchDate.getTime();
            // Example: fetched at 10:00:00 and now 15:59:59 gives 21,599,000 ms, which is 5 hours,
            // so the cache is used; at 16:00:00 it is 6 hours and a fetch is due. A clock set back
            // by under an hour truncates toward zero and still reads as 0.
            totalHours = (int) (diffMillis / DateUtils.HOUR_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
            totalHours = 0;
        }

        // the app list is cached for six hours
        if (totalHours >= 0 && totalHours < 6) {
            showMoreApps();
        } else {
            // Offline with a stale cache, the old list is still shown rather than nothing.
            if (isOnline()) {
                callApiForApplist();
            } else {
                showMoreApps();
            }
        }

    }

    private void showMoreApps() {
        String appInString = pref.getPrefString("exit_json");
        if (!TextUtils.isEmpty(appInString)) {
            try {
                JSONObject jsonObject = new JSONObject(appInString);
                // optString returns an empty string for a missing key, so the Glob defaults stay
                // unless the response carries a non-empty value.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    Glob.acc_link = jsonObject.optString("ac_link");
                }
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    Glob.privacy_link = jsonObject.optString("privacy_link");
                }
                // getJSONArray throws when "data" is missing or not an array; the catch below then
                // only logs it, the grid gets no adapter and no fetch starts.
                JSONArray apps = jsonObject.getJSONArray("data");
                if (apps.length() != 0) {
                    dataAvailable = true;
                    // Clearing first keeps a second call, such as the one after a fetch, from
                    // appending duplicates.
                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject appObject = apps.getJSONObject(i);
                        // getString throws if an entry lacks any of these keys, which ends the
                        // loop and skips setting the adapter.
                        String appName = appObject.getString("application_name");
                        String appLink = appObject.getString("application_link");
                        String appIcon = appObject.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + appIcon);
                        Log.e(" data ", "photo_name -" + appName);
                        Log.e(" data ", "photo_link -" + appLink);
                        Log.e(" data ", "photo_icon -" + appIcon);

                        // The icon field is a file name, joined to the image server's base path to
                        // form a full URL.
                        listIcon.add("http://appstore.example/images/" + appIcon);
                        listName.add(appName);
                        listUrl.add(appLink);
                    }

                    // showMoreApps can run on the fetch thread through onSuccess and setAppInList,
                    // so the adapter is set on the UI thread; when already on that thread,
                    // runOnUiThread runs it at once.
                    final AppList_Adapter_splash1 adapterApp = new AppList_Adapter_splash1(this, listUrl, listIcon, listName);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            grid_More_Apps.setAdapter(adapterApp);
                        }
                    });

                } else {

                    if (!isAlreadyCall)
                    {
                        callApiForApplist();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!isAlreadyCall) {
            // An empty cache, such as an empty body, also fetches at most once.
            callApiForApplist();
        }
    }

    /**
     * Stores the current time in the same pattern setAppInList parses; changing one pattern
     * without the other makes every parse fail and totalHours read 0.
     */
    void setTimeForApp() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String now = simpleDate.format(c.getTime());
        pref.setPrefString("time_of_get_app_EXIT", now);
    }


    /**
     * Counts a network that is still connecting as online, a looser test than Glob.CheckNet.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Sends the request from a new thread. Failure and cancel leave the stored time unchanged, so
     * a later visit with a stale time tries again.
     */
    private void callApiForApplist() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With appID 805 the path is "exit_22/805".
                String apiName = "exit_22/" + Glob.appID;

                CallAPI.callGet("", apiName, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int code, String response) {
                        // Set before setAppInList runs again so an empty result cannot start a
                        // second fetch from showMoreApps.
                        isAlreadyCall=true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        pref.setPrefString("exit_json", response);
                        // The time must be saved before setAppInList runs again; it then reads 0
                        // hours and shows the list instead of fetching once more.
                        setTimeForApp();
                        setAppInList();
                    }

                    @Override
                    public void onFailure(int code, String response) {
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        });
        thread.start();
    }


}
