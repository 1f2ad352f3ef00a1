/*
 * Robolectric tests drive MainActivity through its lifecycle and check the toolbar, the grid, the
 * ads, the drawer, the menus and the intents it sends, using shadows for the looper, toasts,
 * dialogs, logs, connectivity and the package manager. Each test launches a fresh activity.
 * Helpers switch the network off, step drawer animations and fire drawer items. The image test
 * serves two generated PNGs from a local HttpServer so that Picasso's real network path runs. The
 * ad test waits in wall-clock time for the interstitial log line.
 */
package com.my.my.tokyorevengerswallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The web page of this package in the store; the rate-us fallback and the share text must both
     * equal it exactly.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.my.my.tokyorevengerswallpapers";

    /**
     * setup() runs create, start, resume and visible, so onCreate's toast, ads and grid exist by
     * the time this returns.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection; this lasts for the rest of the
        // test, so any later launch is offline too.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Nothing draws under Robolectric: drives the drawer's slide to its end. */
    private static void settle(DrawerLayout drawer) {
        // 30 rounds of 100 ms give 3 s of looper time; computeScroll steps the drawer's scroller
        // once per round.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    /**
     * Fires a drawer item through the NavigationView menu callback, as a tap would.
     */
    private static void selectDrawerItem(MainActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Runs what the item handler posted, such as a dialog or the drawer closing, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsTheGridUnderTheToolbar() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Reading the title back from the toolbar proves the toolbar was installed as the support
        // action bar.
        activity.getSupportActionBar().setTitle("title");
        assertEquals("title", toolbar.getTitle());
        // FLAG_SECURE must be set on the window, which blocks screenshots of it.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 134 must match the number of items MainActivity builds for the grid.
        assertEquals(134, grid.getAdapter().getItemCount());

        // The network stays off from here, so the second launch must show the offline toast
        // instead.
        goOffline();
        launch();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridCellsLoadTheirImages() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The widths differ, 30 and 60, so each cell's bitmap shows which URL it loaded; both
        // images are 20 px high.
        for (int width : new int[] {30, 60}) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "png", png);
            // Each path answers 200 with the exact PNG length and then closes the exchange; the
            // lambda captures that iteration's bytes.
            server.createContext("/" + width + ".png", exchange -> {
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
                exchange.close();
            });
        }
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            MainActivity activity = launch();
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            // Swaps in a two-item adapter so that only these local URLs load, not the app's own
            // list.
            grid.setAdapter(new CustomAdapter(Arrays.asList(new Custom_Items(base + "30.png"), new Custom_Items(base + "60.png")), activity));
            // Polls for at most 100 rounds and stops early once both cells hold a bitmap; each
            // round advances 100 ms of looper time and sleeps 100 ms of real time so Picasso's
            // threads can fetch and decode.
            for (int i = 0; i < 100 && !(imageWidth(grid, 0) > 0 && imageWidth(grid, 1) > 0); i++) {
                // Picasso's dispatcher hands results on in batches after a delay of the shadowed clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // Width 30 at position 0 and 60 at position 1 show that each cell got its own URL, in
            // list order.
            assertEquals(30, imageWidth(grid, 0));
            assertEquals(60, imageWidth(grid, 1));
        } finally {
            // Shuts the server down at once, even when an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Returns 0 while a cell is not laid out yet or holds no bitmap drawable, which keeps the poll
     * loop going; otherwise returns the width of the decoded bitmap.
     */
    private static int imageWidth(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder == null || !(((ImageView) holder.itemView).getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return ((BitmapDrawable) ((ImageView) holder.itemView).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void bannerLoadsAndAnInterstitialShowsAtTheFirstTick() throws Exception {
        MainActivity activity = launch();
        ViewGroup adView = activity.findViewById(R.id.adView);
        // The first child is the placeholder that AdView.loadAd adds, so this text proves the
        // banner was loaded.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
        // The first tick comes 25 s after onStart, the second 25 s later.
        long end = System.currentTimeMillis() + 35_000;
        // Idles the looper and sleeps in real time until a log entry appears or 35 s pass; 35 s
        // covers the first tick at 25 s but ends before the second at 50 s.
        while (ShadowLog.getLogsForTag("InterstitialAd").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Exactly one entry, so the interstitial was shown once and not twice.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The logged message names the ad unit that the activity set before showing.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));
    }

    @Test
    public void toggleOpensTheDrawerAndBackClosesItBeforeLeaving() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toggle's icon is an ImageButton child of the toolbar; clicking every such child
        // finds it without relying on its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press only closes the open drawer and keeps the activity running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperItemRebuildsTheGridAndClosesTheDrawer() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation so the test starts with the drawer fully open.
        drawer.openDrawer(GravityCompat.START, false);
        CustomAdapter before = activity.adapter;
        selectDrawerItem(activity, R.id.wallpaper);
        settle(drawer);
        // A new adapter instance, installed on the grid, holding the same 134 items.
        assertNotSame(before, activity.adapter);
        assertSame(activity.adapter, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
        assertEquals(134, activity.adapter.getItemCount());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void settingsItemsOpenTheSettingsScreen() {
        MainActivity activity = launch();
        selectDrawerItem(activity, R.id.Settings);
        // getNextStartedActivity pops the recorded intent, so the options-menu check below sees
        // only its own intent.
        Intent fromDrawer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), fromDrawer.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Starting SettingsActivity with the drawer's intent checks that the target screen
        // renders.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, fromDrawer).setup().get();
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The first child of the content view is the root of activity_settings, which must read
        // Settings.
        assertEquals("Settings", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateUsOpensTheStoreOrElseItsWebPage() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        selectDrawerItem(activity, R.id.rate_us);
        settle(drawer);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The first attempt targets the store app through the market scheme.
        assertEquals("market://details?id=com.my.my.tokyorevengerswallpapers", rate.getDataString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With no store app, only a browser handles the link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        // Registers a browser as the only handler for the web URL; nothing is registered for
        // market links.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes startActivity throw for intents that nothing resolves, so
        // the market intent fails and only the web page can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.rateme();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsThePlainStoreLink() {
        MainActivity activity = launch();
        selectDrawerItem(activity, R.id.shere);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAsksFirstFromTheDrawerAndTheOptionsMenu() {
        MainActivity activity = launch();
        selectDrawerItem(activity, R.id.exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and leaves the activity alive.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The options menu must raise the same dialog; this time the positive button finishes the
        // activity.
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshRestartsAndTellsWhenTheNetworkHasGone() {
        MainActivity activity = launch();
        goOffline();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks that the activity restarted itself with its own intent.
        assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
        // The toast shows the offline state found during the refresh.
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppOpensTheDeveloperPageInTheStore() {
        MainActivity activity = launch();
        activity.MoreApp();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is checked; the developer id itself is not pinned by this test.
        assertTrue(more.getDataString().startsWith("market://developer?id="));
    }
}
