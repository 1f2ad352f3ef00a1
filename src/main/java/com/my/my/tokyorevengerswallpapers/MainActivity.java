/*
 * Shows a two-column grid of wallpaper images from a fixed list of web addresses, with a
 * navigation drawer, an options menu, a banner ad and an interstitial ad that is offered on a
 * timer. onCreate sets up the window, ads, toolbar and connectivity toast, then fills the list and
 * hands it to getdata, which wraps it in a CustomAdapter for the RecyclerView. onStart and onStop
 * own a single background scheduler that shows and reloads the interstitial every 25 seconds while
 * the screen is visible. Menu and drawer clicks rebuild the adapter, open SettingsActivity, start
 * share or store intents, or ask before finishing.
 */
package com.my.my.tokyorevengerswallpapers;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own drawer listener, so onNavigationItemSelected receives the drawer's item clicks
 * once onCreate registers it.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    /**
     * Filled once in onCreate and never changed afterwards; every adapter that getdata creates
     * reads this same list.
     */
    private List<Custom_Items> list;
    public CustomAdapter adapter;
    ProgressDialog dialog;
    private TextView textViewSettings;
    /**
     * Holds the most recent network reading, or null when no network was active at that moment.
     */
    NetworkInfo info;
    /**
     * Replaced with a fresh instance on every scheduler tick, so the one shown next is always the
     * one loaded since the previous tick.
     */
    private InterstitialAd mInterstitial;
    /**
     * Null whenever the activity is stopped; onStart uses that to decide whether to create a new
     * one.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Set true in onStart and false in onStop, and read on each tick so an interstitial is never
     * shown while the screen is hidden.
     */
    private boolean isVisible;


    /**
     * The order matters: setContentView must come before any findViewById, and setSupportActionBar
     * before getSupportActionBar, which would otherwise return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // from non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The same request object is reused for the banner and the first interstitial load below.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // The interstitial needs its ad unit id set before loadAd is called, hence this order.
        mInterstitial = new InterstitialAd(this);

        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitial.loadAd(adRequest);

        // Passing the local toolbar here, and again to the drawer toggle below, is what ties the
        // action bar and drawer icon to the layout's toolbar view.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dialog = new ProgressDialog(this);

        // The result only decides which toast appears; the list is built and shown whether or not
        // a network is active.
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network. Refresh reads it
        // again, so its check reflects connectivity at the time of the refresh.
        this.info = cm.getActiveNetworkInfo();

        if (this.info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Two columns per row, so the 134 entries added below fill 67 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        list = new ArrayList<>();

        // Entries appear in the grid in the order they are added here; each item wraps one image
        // address.
        list.add(new Custom_Items("https://i.ibb.co/cTvXDHm/6441f08bb1df50d7018a97054018e040.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/r25ptyR/08c662768ec471975a6116c9903b9499.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0DpQjgW/293c8fd4b957993eb4ef0f12d11529fb.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/2ZCV7cs/Screenshot-20210805-195914.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nk2zBqv/2a6af7f0d2153164e192f612c9a322dd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/R07GT10/0a1b0cec2f0c7c84f3dab1596fa351fe.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Kh7dWnM/Screenshot-20210805-195836.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/1vgVthV/b171bf79cdfb296dbcd11b2876d4649b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/7Sbkx5j/8fb720355972f607992bc6f00f1dd3e8.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/YNHcPqK/3f8f9a58c0a6a250bf67b02fcd430cdf.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/6t5wnkv/Screenshot-20210805-200026.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/GFJXj0n/Screenshot-20210805-200008.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/m0cC40Y/fcd31760afd06bad4ca6894ae2728725.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mJpGBws/5815cc35458afe53c2a828aa5e2b2ad9.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/RSzDBy7/Screenshot-20210805-200037.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/r25ptyR/08c662768ec471975a6116c9903b9499.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/R07GT10/0a1b0cec2f0c7c84f3dab1596fa351fe.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nk2zBqv/2a6af7f0d2153164e192f612c9a322dd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/cTvXDHm/6441f08bb1df50d7018a97054018e040.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/1vgVthV/b171bf79cdfb296dbcd11b2876d4649b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/RSzDBy7/Screenshot-20210805-200037.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/6t5wnkv/Screenshot-20210805-200026.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/N6TQ6s3/Screenshot-20210805-200015.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/GFJXj0n/Screenshot-20210805-200008.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/QF4D4TT/Screenshot-20210805-195957.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/LNCQRYx/Screenshot-20210805-195951.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/T2cS42F/Screenshot-20210805-195943.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/B3rd2GJ/Screenshot-20210805-195938.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/kQvYS1B/Screenshot-20210805-195932.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/4RkQ5Cv/Screenshot-20210805-195925.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/N2m8rws/Screenshot-20210805-195920.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/2ZCV7cs/Screenshot-20210805-195914.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Kh7dWnM/Screenshot-20210805-195836.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/4RJYHcD/Screenshot-20210805-195828.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/1nvfqFg/Screenshot-20210805-195823.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/YNHcPqK/3f8f9a58c0a6a250bf67b02fcd430cdf.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mJpGBws/5815cc35458afe53c2a828aa5e2b2ad9.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/R07GT10/0a1b0cec2f0c7c84f3dab1596fa351fe.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/m0cC40Y/fcd31760afd06bad4ca6894ae2728725.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/r25ptyR/08c662768ec471975a6116c9903b9499.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0DpQjgW/293c8fd4b957993eb4ef0f12d11529fb.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/FVm0BHb/98c6adfaa041016b66db1797140e8564-1.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nk2zBqv/2a6af7f0d2153164e192f612c9a322dd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/cTvXDHm/6441f08bb1df50d7018a97054018e040.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/1vgVthV/b171bf79cdfb296dbcd11b2876d4649b.jpg"));

        list.add(new Custom_Items("https://i.ibb.co/nRmC7sD/c162691b901a884c8be9eb052bd8d402.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/b30chHV/Screenshot-20210610-113308.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/3FpPpF0/Screenshot-20210610-113301.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/fHNqBGF/Screenshot-20210610-113255.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/BBvsMsG/Screenshot-20210610-113249.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0tGpWZm/Screenshot-20210610-113243.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/N7jYSs9/Screenshot-20210610-113236.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/qM027QJ/Screenshot-20210610-113221.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/xC3VT3k/Screenshot-20210610-113231.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SxbQQbw/Screenshot-20210610-113213.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/NTS78fg/Screenshot-20210610-113203.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Rb4LyKB/10330431bb978708a774838498683534.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ZHFnq7r/93a5393a00f98e909e3dbb18f37863c5.jpg"));


        list.add(new Custom_Items("https://i.ibb.co/Sm5p51k/Screenshot-20210610-112330.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/BfvbjxL/Screenshot-20210610-112319.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/kQ5Vb2s/Screenshot-20210610-112314.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/9HB1PrZ/Screenshot-20210610-112308.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vPFhPxX/Screenshot-20210610-112259.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ngW00Nn/Screenshot-20210610-112245.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/XsGFJWR/Screenshot-20210610-112239.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Jy9MZs5/Screenshot-20210610-112227.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/cLyPycv/Screenshot-20210527-223855.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ys3Mbqq/Screenshot-20210527-162436.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ZS6J3Nw/Screenshot-20210527-223939.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/sHpD1Fq/Screenshot-20210527-223904.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/TY9Rwtf/Screenshot-20210608-175307.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Kj1C41f/Screenshot-20210610-112221.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Tbn0HWZ/Screenshot-2021-04-26-20-52-40-57.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/55FsVNQ/Screenshot-2021-04-26-20-52-36-32.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ZBM3RFc/Screenshot-2021-04-26-20-52-32-21.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/8sr89LY/Screenshot-2021-04-26-20-52-28-19.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/xCgZk7B/Screenshot-2021-04-26-20-52-24-62.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/b5q0pbR/Screenshot-2021-04-26-20-52-20-81.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tqcvgfD/Screenshot-2021-04-26-20-52-16-54.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SPKygDn/Screenshot-2021-04-26-20-52-09-42.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/WpwtqnR/Screenshot-2021-04-26-20-52-06-10.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tMTFVR2/Screenshot-2021-04-26-20-52-02-97.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/FDcF7Q7/Screenshot-2021-04-26-20-51-59-61.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/qy5GNn9/Screenshot-2021-04-26-20-51-54-65.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/KFf02P5/Screenshot-2021-04-26-20-51-50-95.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/XSykJHR/Screenshot-2021-04-26-20-51-46-87.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/dQHnmvy/Screenshot-2021-04-26-20-51-43-08.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/n73gLVB/Screenshot-2021-04-26-20-51-39-49.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VCjGvT9/Screenshot-2021-04-26-20-51-35-52.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/fdBcY8V/Screenshot-2021-04-26-20-51-32-11.jpg"));


        list.add(new Custom_Items("https://i.ibb.co/wWspYcY/Screenshot-20210424-204432.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/K6HJjy7/Screenshot-20210424-204421.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/hYDjP5j/Screenshot-20210424-204417.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/pL0bpg3/Screenshot-20210424-204412.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/TLG1kDJ/Screenshot-20210424-204403.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/RbrKk9h/Screenshot-20210424-204358.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/7p6dZGW/Screenshot-20210424-204353.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/71SYyv1/Screenshot-20210424-204347.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/p35QK59/Screenshot-20210424-204335.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/cT956zy/Screenshot-20210424-204325.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mFMxv26/Screenshot-20210424-204320.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/995CVGK/Screenshot-20210424-204314.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Yk2dtRX/Screenshot-20210424-204308.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/fQmNSKC/Screenshot-20210424-204302.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/NYnHm09/Screenshot-20210424-204257.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/3zHqWVd/Screenshot-20210424-204251.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vDG0bVn/Screenshot-20210424-204246.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Bf0S6Cr/Screenshot-20210424-204238.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Y3kWJT6/Screenshot-20210424-204233.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vZ4MJ0f/Screenshot-20210424-204226.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/28VR8fy/Screenshot-20210424-204219.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ZKqLZH2/Screenshot-20210424-204214.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SQhRGcj/Screenshot-20210424-204208.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/s9ZLS2M/Screenshot-20210424-204201.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nrtNm4y/Screenshot-20210424-204157.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/d5Bh8kt/Screenshot-20210424-204151.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VSH8fyr/Screenshot-20210424-204140.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/FHQ59dk/Screenshot-20210424-204134.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Ld2RYMH/Screenshot-20210424-204128.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/3fv7NS9/Screenshot-20210424-204121.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/5MNypsP/Screenshot-20210424-204038.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/j5KWgzj/Screenshot-20210424-204032.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/W5WmsNk/Screenshot-20210424-204027.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/qBsDwFx/Screenshot-20210424-204023.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/HDjBfqq/Screenshot-20210424-204012.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/9cbT0vd/Screenshot-20210424-204006.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/5jH8ghh/Screenshot-20210424-204000.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/ZNNcGGc/Screenshot-20210424-203952.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/dpH46Vm/Screenshot-20210424-203946.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/h9bTb3W/Screenshot-20210424-203939.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/SXsBtST/Screenshot-20210424-203933.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/p1DcDBS/Screenshot-20210424-203927.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/PDTTX5x/480096f1a5d5c4a1fcf2b679db662cdc.jpg"));


        list.add(new Custom_Items("https://i.ibb.co/pnmM7mr/Screenshot-2021-04-26-20-52-44-45.jpg"));

        // Must run after the list is complete, because the adapter is built over this list at this
        // point.
        getdata();
        // Navigation Drawer..........
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon in the toolbar and opens or closes the drawer when it
        // is tapped.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the icon match whether the drawer is currently open or closed.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Runs each time the activity becomes visible, including after onStop, so the ad timer is
     * restarted on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        // The null check keeps a second scheduler from being created if onStart runs without a
        // matching onStop.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first tick fires 25 seconds after onStart, then every 25 seconds after that (50,
            // 75, ...), until onStop shuts the scheduler down.
            scheduler.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    // The scheduler runs on a background thread, while the ad calls and show()
                    // have to run on the main thread, so each tick is posted there.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // An ad that has not finished loading, or a screen that is not
                            // visible, skips showing for this tick only.
                            if (mInterstitial.isLoaded() &&
                                    isVisible) {
                                mInterstitial.show();
                            }
                            // This runs on every tick, whether or not an ad was shown, so each
                            // tick discards the old instance and starts a fresh load for the next
                            // one.
                            mInterstitial = new InterstitialAd(getApplicationContext());
                            mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            // Create ad request.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            // Begin loading your interstitial.
                            mInterstitial.loadAd(adRequest);
                        }
                    });
                }
            }, 25, 25, TimeUnit.SECONDS);
        }
    }

    /**
     * Pairs with onStart: stopping cancels pending ticks and clears the field so the next onStart
     * builds a new scheduler.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // shutdownNow stops future ticks; a tick already posted to the main thread may still run,
        // but isVisible, cleared below, prevents it from showing an ad.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;
    }

    /**
     * Each call builds a new adapter over the same list and replaces the previous one, so the grid
     * redraws from the first entry; it is called from onCreate, the refresh menu item and the
     * wallpaper drawer item.
     */
    private void getdata() {

        // The adapter receives this activity as its context along with the shared list.
        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Back first closes an open drawer; only when the drawer is already closed does it fall
     * through to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returning true makes the inflated menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The item ids are tested with separate if statements rather than else-if, and every path ends
     * in the superclass call, whose result is what the method returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Settings opens on top of this screen, so Back from it returns here.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));

        }
        // Exit only asks for confirmation; nothing closes until the positive button is pressed.
        if (id == R.id.action_exit) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");
            // Yes finishes this activity; No only dismisses the dialog and leaves the screen as it
            // was.
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();


        }

        // Refresh closes this instance and relaunches the activity with the same intent, so the
        // new instance rebuilds everything in its own onCreate.
        if (id == R.id.action_search) {

            // finish does not stop the rest of this method, so the connectivity check and getdata
            // below still run on the closing instance.
            finish();
            startActivity(getIntent());
            // info is read again here, so the toast tells connectivity at the time of the refresh.
            info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With a network, the adapter is rebuilt; without one, a short toast is shown and the
            // grid is left unchanged.
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }

        }
        // Refresh, settings and exit are all handled above, yet their clicks still reach the
        // superclass here.
        return super.onOptionsItemSelected(item);


    }

    /**
     * Handles clicks on drawer items; an item that matches none of the branches just closes the
     * drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Wallpaper rebuilds the grid adapter through getdata, so the list scrolls back to its
        // start.
        if (id == R.id.wallpaper) {
            getdata();
        } else if (id == R.id.Settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.rate_us) {
            rateme();
        } else if (id == R.id.shere) {
            // Builds a plain-text share of the app's store page, using this package's name so the
            // link follows the installed app id, and lets the user pick the target app from a
            // chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
            String shareSub = "Your Boday Here";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share Using"));
        } else if (id == R.id.exit) {

            // Same confirmation as the menu's exit item: Yes finishes the activity, No dismisses
            // the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to Exit?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();

                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }


        // Runs after every branch, so the drawer closes even while a dialog or another activity is
        // opening.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the clicked item as the selected one in the drawer.
        return true;
    }

    /**
     * Tries the store app first and falls back to the web page, the same pattern rateme uses; the
     * developer id text is added to both addresses as written.
     */
    public void MoreApp() {
        try {
            // A market address resolves only if a store app is installed; without one,
            // startActivity throws and the catch opens the web address instead.
            Intent moreAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + "Account Name!"));

            startActivity(moreAppIntent);

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Account Name!")));
        }
    }

    /**
     * Opens this app's store page, built from getPackageName, so it always points at the installed
     * package.
     */
    public void rateme() {
        try {
            // Without an app that handles the market scheme, startActivity throws
            // ActivityNotFoundException and control moves to the catch block.
            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

            startActivity(rate);

        } catch (ActivityNotFoundException e) {
            // The fallback opens the same page over the web, which a browser can handle; if no app
            // can open it either, this call throws in turn.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


}
