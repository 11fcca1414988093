/*
 * Robolectric tests of the Home tab. They check the feed built from the served articles: top
 * stories first, then a header and the stories for each category. They also check that tapping a
 * story opens details and tapping a header opens that category, and that pull-to-refresh replaces
 * the feed. Two further tests cover the view model on its own: it shows cached news before the
 * network result, and getCustomNews turns a response into typed rows. Each test starts from the
 * four articles that NewsTestBase serves before it runs.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sysania.app.model.HomeNews;
import com.sysania.app.model.HomeResponse;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.CategoryNewsActivity;
import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.HomeActivity;
import com.sysania.app.view.fragment.HomeFragment;
import com.sysania.app.view_model.HomeViewModel;

import org.junit.Test;

import java.util.List;

public class HomeFragmentTest extends NewsTestBase {

    @Test
    public void homeFeedShowsTopStoriesThenCategoriesAndOpensThem() throws Exception {
        HomeActivity home = home();
        // Index 0 of the Home pager is this tab; tab() waits until the fragment has its view.
        HomeFragment fragment = tab(home, 0, HomeFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.home_recycler_view);
        // The fragment's root view is the SwipeRefreshLayout itself, so the cast gives the refresh
        // control.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment.getView();

        // Top stories, then per category (National, Sports, Entertainment) a header and its news.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        // The first load must end the refresh spinner, not only fill the list.
        assertFalse(swipe.isRefreshing());
        // Row 0 is the full-screen top story, whose title is in image_title; later story rows use
        // news_title.
        assertEquals("Metro opens", text(list, 0, R.id.image_title));
        assertEquals("Cup final won", text(list, 1, R.id.news_title));
        assertEquals("National", text(list, 2, R.id.header_title));
        // The base data gives 9 rows: 2 top stories, then National with a header and 2 stories,
        // then Sports and Entertainment with a header and 1 story each (2 + 3 + 2 + 2). Row 3 is
        // the newer National story, so Bridge repaired is row 4.
        assertEquals("Bridge repaired", text(list, 4, R.id.news_title));

        // The click listener is on the image of the full-screen row, not on the row itself.
        row(list, 0).findViewById(R.id.top_image).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("news_id"));
        row(list, 1).performClick();
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("news_id"));
        // Row 2 is the National header; its click passes the category id and title as extras.
        row(list, 2).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryNewsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("category_id"));
        assertEquals("National", category.getStringExtra("category_title"));

        // No category is defined for catId 9, so article() stores a JSON null name; the next line
        // overwrites it with an empty string.
        JsonObject uncategorised = article("10", "9", "No section", "2026-12-17 11:00:00", true, false, 1);
        uncategorised.addProperty("categoryName", "");
        // serve() replaces the whole data file, so the four base articles are gone for the
        // refresh.
        serve(13, article("9", "4", "Late goal", "2026-12-17 12:00:00", true, true, 5), uncategorised);
        // Both new articles are top stories, so they lead the feed; six rows in all are expected.
        pullToRefresh(swipe);
        await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("Late goal", text(list, 0, R.id.image_title));
        // A reused row without a category keeps no date from the row it showed before.
        assertEquals("", text(list, 1, R.id.news_date));
    }

    @Test
    public void cachedHomeNewsComeFirstAndAFailedFetchEmptiesTheFeed() {
        // The server is stopped before the view model exists, so its network fetch can only fail.
        server.stop();
        PrefManager.getInstance().saveAString(PrefKey.HOME_NEWS, "{\"topNews\":[{\"id\":\"7\",\"title\":\"Cached\"}]}");
        HomeViewModel viewModel = new HomeViewModel();
        // observeForever activates the LiveData without a lifecycle owner, which starts the load;
        // the empty observer only keeps it active.
        viewModel.observeHomeNews().observeForever(response -> { });

        // No wait is done here: the cached value must already be set as soon as observation
        // starts.
        assertEquals("Cached", viewModel.observeHomeNews().getValue().getTopNews().get(0).getTitle());
        // The failed fetch later replaces the cached value with null.
        await(() -> viewModel.observeHomeNews().getValue() == null);
    }

    @Test
    public void customNewsRowsFollowTopNewsThenEachCategory() {
        // Two top stories, Sports with one story and Arts with none.
        HomeResponse response = new Gson().fromJson("{\"topNews\":[{\"id\":\"1\",\"title\":\"A\",\"summery\":\"s\"},{\"id\":\"2\",\"title\":\"B\"}],"
                + "\"allCatNews\":[{\"categoryId\":\"4\",\"categoryName\":\"Sports\",\"news\":[{\"id\":\"3\",\"catId\":\"4\",\"title\":\"C\"}]},"
                + "{\"categoryId\":\"5\",\"categoryName\":\"Arts\",\"news\":[]}]}", HomeResponse.class);

        List<HomeNews> rows = new HomeViewModel().getCustomNews(response);

        // Only the first top story is fullscreen and the rest are defaultscreen. Each category
        // adds a titleshow header and then its stories, so Arts gives a header with nothing after
        // it: 2 + 2 + 1 = 5 rows.
        String[] types = {"fullscreen", "defaultscreen", "titleshow", "defaultscreen", "titleshow"};
        assertEquals(types.length, rows.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], rows.get(i).getType());
        }
        assertEquals("A", rows.get(0).getCommonItem().getTitle());
        assertEquals("4", rows.get(2).getCategoryId());
        assertEquals("Sports", rows.get(2).getCategoryTitle());
        assertEquals("3", rows.get(3).getCommonItem().getId());
        // The JSON story has no categoryName; getCustomNews copies in the name of the category it
        // sits under.
        assertEquals("Sports", rows.get(3).getCommonItem().getCategoryName());
        // A null response yields an empty list rather than an exception.
        assertTrue(new HomeViewModel().getCustomNews(null).isEmpty());
    }
}
