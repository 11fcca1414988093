/*
 * Base for the app tests: it runs the app under Robolectric against a local NewsServer that reads
 * a JSON file each test can rewrite. Before each test it resets the PrefManager singleton, writes
 * four default articles, and starts the server on its default port; after each test it stops the
 * server. The tests show that data written by serve() partway through a test is what later fetches
 * return. await() and idle() advance the Robolectric main looper and also let real time pass for
 * background work. The UI helpers page Home's tabs, scroll list rows into view, and fire a
 * SwipeRefreshLayout's listener directly.
 */
package com.sysania.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.HomeActivity;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the news server stand-in, serving data each test writes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NewsTestBase {

    /**
     * Category names by catId; article() looks names up here, and any other id gives null.
     */
    private static final Map<String, String> CATEGORIES = Map.of("1", "National", "4", "Sports", "5", "Entertainment");

    protected NewsServer server;
    protected Path dataFile;

    @Before
    public void startServer() throws Exception {
        // PrefManager outlives a test's application; each test starts with its own storage.
        set(PrefManager.class, "mPrefManager", null);
        // A new temp file per test keeps one test's served data out of the next.
        dataFile = Files.createTempFile("news", ".json");
        // Default data: articles 1 and 2 are top stories, 1, 2 and 4 have images, reads are 50,
        // 90, 10 and 30, and app_version is 13.
        serve(13, article("1", "1", "Metro opens", "2026-12-17 10:00:00", true, true, 50),
                article("2", "4", "Cup final won", "2026-12-17 09:00:00", true, true, 90),
                article("3", "1", "Bridge repaired", "2026-12-16 08:00:00", false, false, 10),
                article("4", "5", "Festival begins", "2026-12-17 11:00:00", false, true, 30));
        // The server serves the contents of dataFile, so later serve() calls change its answers.
        server = new NewsServer(NewsServer.DEFAULT_PORT, dataFile);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds one article the way the server data holds it; text fields are derived from the id and
     * title.
     */
    protected static JsonObject article(String id, String catId, String title, String datetime, boolean top, boolean image, int reads) {
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("catId", catId);
        // For a catId missing from CATEGORIES this stores a JSON null, because Gson's addProperty
        // turns a null string into JsonNull.
        article.addProperty("categoryName", CATEGORIES.get(catId));
        article.addProperty("title", title);
        article.addProperty("summery", "Summary of " + title);
        article.addProperty("details", "<p>Body of " + title + "</p>");
        article.addProperty("author", "Desk " + id);
        article.addProperty("datetime", datetime);
        article.addProperty("newsUrl", "https://news.example.com/" + id);
        article.addProperty("top", top);
        article.addProperty("reads", reads);
        // Articles without an image have no image key at all, not an empty one.
        if (image) {
            article.addProperty("image", "/images/" + id + ".png");
        }
        return article;
    }

    /**
     * Replaces the whole data file: appVersion goes under remoteConfig.app_version, and the
     * articles are listed in the order given.
     */
    protected void serve(int appVersion, JsonObject... articles) throws Exception {
        JsonObject data = new JsonObject();
        JsonObject remoteConfig = new JsonObject();
        remoteConfig.addProperty("app_version", appVersion);
        data.add("remoteConfig", remoteConfig);
        JsonArray list = new JsonArray();
        for (JsonObject article : articles) {
            list.add(article);
        }
        data.add("articles", list);
        // writeString truncates the file, so nothing from the previous data is left.
        Files.writeString(dataFile, data.toString());
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time; ten seconds in all.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test once the deadline has passed with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances the looper by 10 ms and sleeps 10 ms, so both posted UI work and
            // real background threads can progress.
            idle(10);
        }
    }

    /** Lets the app's background work and the main looper run for a while. */
    protected static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs the tasks that fall due, so
        // delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            // The real sleep gives threads outside the looper, such as network calls, time to
            // finish.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt is turned into a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static HomeActivity home() {
        return launch(HomeActivity.class, new Intent());
    }

    protected static Intent nextStarted(Activity activity) {
        // peek waits without using up the intent; get then removes it, so the next call sees the
        // following start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Shows a tab of Home and gives its fragment once its view is there. */
    protected static <T extends Fragment> T tab(HomeActivity home, int index, Class<T> type) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // false switches to the page without a smooth scroll.
        pager.setCurrentItem(index, false);
        // The pager may still be creating the fragment, so the wait covers both its existence and
        // its view.
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // Returns the first fragment of the type; the pager keeps each tab's fragment only once.
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Scrolls the list to the row and gives its view once it is shown. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder for an off-screen position get laid out.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the list's row. */
    protected static String text(RecyclerView list, int position, int id) {
        // The id must name a TextView in that row, or the cast throws.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private, so it is read by reflection and onRefresh is called
        // directly. Unlike a real pull, this does not turn the spinner on.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Only sets static fields; the null receiver would throw for an instance field.
     */
    protected static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
