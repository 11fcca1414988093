/*
 * Exercises DetailsActivity against the news server. details() serves one article whose title and
 * author contain HTML-special characters, opens the screen for a given id and waits for the
 * toolbar menu. The tests check the HTML handed to the web view, an unknown id, bookmarking
 * through stored preferences, sharing, the text-size dialog and the two paths of the up button.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

public class DetailsActivityTest extends NewsTestBase {

    private DetailsActivity details(String newsId) throws Exception {
        // The title and author hold <, > and &, so the assertions can tell escaped text from raw
        // markup.
        JsonObject article = article("1", "1", "Rates <up> & away", "2026-12-17 10:00:00", true, true, 5);
        article.addProperty("author", "Desk & Co");
        serve(13, article);
        DetailsActivity activity = launch(DetailsActivity.class, new Intent().putExtra("news_id", newsId));
        // Waiting for the favourite item ensures the toolbar menu is inflated before any test
        // looks up or clicks its items.
        await(() -> item(activity, R.id.favorite_item) != null);
        return activity;
    }

    private static MenuItem item(DetailsActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static ShadowWebView web(DetailsActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    /**
     * Returns the drawable resource the bookmark icon was made from, so its on or off state can be
     * compared by id.
     */
    private static int icon(DetailsActivity activity) {
        return shadowOf(item(activity, R.id.favorite_item).getIcon()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first SeekBar in a view tree, used to reach the bar inside the
     * text-size dialog; returns null if there is none.
     */
    private static SeekBar seekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        // The ViewGroup check sits in the loop condition, so a leaf view that is not a SeekBar
        // skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void articleFillsTheTemplateEscapedAtTheStoredFontSize() throws Exception {
        PrefManager.getInstance().saveAInt(PrefKey.FONT_SIZE, 20);
        DetailsActivity activity = details("1");
        await(() -> web(activity).getLastLoadDataWithBaseURL() != null);

        String html = web(activity).getLastLoadDataWithBaseURL().data;
        assertEquals("file:///android_asset/", web(activity).getLastLoadDataWithBaseURL().baseUrl);
        // The title is escaped into the page while the body is inserted as raw HTML, as these two
        // checks together show.
        assertTrue(html.contains("<div id=\"post-title\">Rates &lt;up&gt; &amp; away</div>"));
        assertTrue(html.contains("<div id=\"news-body\"><p>Body of Rates <up> & away</p></div>"));
        assertTrue(html.contains("Desk &amp; Co"));
        assertTrue(html.contains("http://localhost:8089/images/1.png"));
        assertTrue(!html.contains("@@"));

        WebView webView = activity.findViewById(R.id.web_view);
        // Calling onPageFinished directly triggers the after-load step, which must inject changeFS
        // with the stored 20 and make the progress bar invisible.
        web(activity).getWebViewClient().onPageFinished(webView, "file:///android_asset/");
        assertEquals("javascript:changeFS(20)", web(activity).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void unknownArticleLoadsNothing() throws Exception {
        // No served article has id 404, so nothing is loaded and the progress bar stays visible.
        DetailsActivity activity = details("404");
        idle(500);
        assertNull(web(activity).getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void bookmarkAddsAndRemovesTheArticleAndSwitchesItsIcon() throws Exception {
        DetailsActivity activity = details("1");
        await(() -> web(activity).getLastLoadDataWithBaseURL() != null);
        assertEquals(R.drawable.ic_bookmark_off, icon(activity));

        activity.onOptionsItemSelected(item(activity, R.id.favorite_item));
        // The test polls until the icon has switched and the stored list holds exactly one
        // article.
        await(() -> icon(activity) == R.drawable.ic_bookmark_on
                && PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS, NewsItem[].class).size() == 1);
        List<NewsItem> saved = PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS, NewsItem[].class);
        assertEquals("Rates <up> & away", saved.get(0).getTitle());

        // A second details screen finds the stored copy of the article and removes it.
        DetailsActivity again = details("1");
        // Removal works because NewsItem equality compares only ids, so the copy read from
        // preferences matches the freshly fetched article.
        await(() -> web(again).getLastLoadDataWithBaseURL() != null);
        again.onOptionsItemSelected(item(again, R.id.favorite_item));
        await(() -> PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS, NewsItem[].class).isEmpty()
                && icon(again) == R.drawable.ic_bookmark_off);
    }

    @Test
    public void shareSendsTheArticleUrlThroughAChooser() throws Exception {
        // Registers an activity that accepts plain-text ACTION_SEND, so the share intent has a
        // target.
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packageManager.addIntentFilterForActivity(sharer, filter);
        DetailsActivity activity = details("1");
        await(() -> web(activity).getLastLoadDataWithBaseURL() != null);

        activity.onOptionsItemSelected(item(activity, R.id.share));
        // Sharing starts a chooser wrapping an ACTION_SEND intent whose text is the article's URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://news.example.com/1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textSizeDialogStoresSizesFrom12To26() throws Exception {
        DetailsActivity activity = details("1");
        activity.onOptionsItemSelected(item(activity, R.id.text_edit));
        SeekBar bar = seekBar(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        // Progress 0 to 14 maps to sizes 12 to 26, so size = progress + 12; the bar starts at 4,
        // which is size 16.
        assertEquals(14, bar.getMax());
        assertEquals(4, bar.getProgress());
        bar.setProgress(14);
        assertEquals(26, PrefManager.getInstance().getAInt(PrefKey.FONT_SIZE, 0));
        assertEquals("javascript:changeFS(26)", web(activity).getLastLoadedUrl());
        // SeekBar clamps -3 to 0, which stores the smallest size, 0 + 12 = 12.
        bar.setProgress(-3);
        assertEquals(12, PrefManager.getInstance().getAInt(PrefKey.FONT_SIZE, 0));
    }

    @Test
    public void upGoesHomeFromAPushAndBackOtherwise() throws Exception {
        DetailsActivity pushed = details("1");
        // As the task root, as after opening from a push, up must start HomeActivity and then
        // finish.
        shadowOf(pushed).setIsTaskRoot(true);
        pushed.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(HomeActivity.class.getName(), shadowOf(pushed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pushed.isFinishing());

        DetailsActivity opened = details("1");
        // When the activity is not the task root, up just finishes without starting anything.
        shadowOf(opened).setIsTaskRoot(false);
        opened.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertNull(shadowOf(opened).getNextStartedActivity());
        assertTrue(opened.isFinishing());
    }
}
