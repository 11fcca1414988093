/*
 * Robolectric tests of the Home tabs at pager indexes 2 to 6 and of the gallery. Each test
 * launches Home and pages to a tab with tab(). It then checks the list against the four base
 * articles, or against data that the test writes to the server file or to PrefManager. Further
 * checks cover refresh after a data change or a server failure, and that observers are removed
 * once the pager drops a tab's view. The Latest, Most Read, Favourite and Photo tabs all use the
 * same list and swipe-layout ids, so the helpers here serve every one of them.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.GalleryActivity;
import com.sysania.app.view.activity.HomeActivity;
import com.sysania.app.view.fragment.FavNewsFragment;
import com.sysania.app.view.fragment.HomeFragment;
import com.sysania.app.view.fragment.LatestNewsFragment;
import com.sysania.app.view.fragment.MostReadNewsFragment;
import com.sysania.app.view.fragment.OwnNewsFragment;
import com.sysania.app.view.fragment.PhotoFragment;
import com.sysania.app.view_model.HomeViewModel;
import com.sysania.app.view_model.LatestViewModel;
import com.sysania.app.view_model.MostReadViewModel;
import com.sysania.app.view_model.OwnViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The Latest News, Most Read, Favourite and Photo tabs, and the gallery.
 */
public class NewsTabsTest extends NewsTestBase {

    /**
     * The wait needs an exact item count first; reading rows before the adapter is filled would
     * time out in row() instead.
     */
    private static void assertTitles(RecyclerView list, String... titles) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(list, i, R.id.news_title));
        }
    }

    /**
     * Latest, Most Read, Own, Favourite and Photo all name their list top_news_recycler_view.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.top_news_recycler_view);
    }

    @Test
    public void latestNewsListNewestFirstRefreshesAndOpensAnArticle() throws Exception {
        HomeActivity home = home();
        LatestNewsFragment fragment = tab(home, 2, LatestNewsFragment.class);
        RecyclerView list = list(fragment);
        // Newest first by datetime: Festival begins has the latest time, Metro opens and Cup final
        // won follow, and Bridge repaired is the oldest.
        assertTitles(list, "Festival begins", "Metro opens", "Cup final won", "Bridge repaired");

        // Row 1 is Metro opens, article id "1".
        row(list, 1).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("news_id"));
        // A tap between a data change and the next layout opens nothing.
        View first = row(list, 0);
        // The data change is not followed by a layout, so the held row has no adapter position
        // when it is tapped.
        list.getAdapter().notifyDataSetChanged();
        first.performClick();
        // getNextStartedActivity returns null here because nothing was started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The new single article replaces the base four, so after the refresh the list holds one
        // row.
        serve(13, article("8", "1", "Fresh story", "2026-12-17 12:00:00", false, false, 1));
        pullToRefresh(fragment.getView().findViewById(R.id.home_swipe_layout));
        assertTitles(list, "Fresh story");
        // The refresh listener must clear the spinner once the reload is done.
        assertTrue(!((SwipeRefreshLayout) fragment.getView().findViewById(R.id.home_swipe_layout)).isRefreshing());
    }

    @Test
    public void mostReadListsTheMostReadFirst() {
        RecyclerView list = list(tab(home(), 4, MostReadNewsFragment.class));
        // Ordered by reads: 90, 50, 30, 10.
        assertTitles(list, "Cup final won", "Metro opens", "Festival begins", "Bridge repaired");
    }

    /**
     * Checks that a failed load hides both the progress bar and the list, and that a refresh which
     * also fails still ends.
     */
    private static void assertHiddenAndRefreshEnds(View view) throws Exception {
        await(() -> view.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.top_news_recycler_view).getVisibility());
        SwipeRefreshLayout swipe = view.findViewById(R.id.home_swipe_layout);
        // The spinner is forced on first, because pullToRefresh does not turn it on; this way the
        // await below proves the failed reload turned it off.
        swipe.setRefreshing(true);
        pullToRefresh(swipe);
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void serverDownHidesTheListAndTheProgressAndEndsARefresh() throws Exception {
        // The server is stopped before Home launches, so every fetch from the tabs fails.
        server.stop();
        HomeActivity home = home();
        assertHiddenAndRefreshEnds(tab(home, 2, LatestNewsFragment.class).getView());
        assertHiddenAndRefreshEnds(tab(home, 6, PhotoFragment.class).getView());
    }

    @Test
    public void tabsPagedAwayLeaveNoObserversOnTheirData() {
        HomeActivity home = home();
        // The tabs are visited in order so that each fragment and its view model exist before the
        // pager moves away.
        HomeFragment homeTab = tab(home, 0, HomeFragment.class);
        LatestNewsFragment latest = tab(home, 2, LatestNewsFragment.class);
        OwnNewsFragment own = tab(home, 3, OwnNewsFragment.class);
        MostReadNewsFragment mostRead = tab(home, 4, MostReadNewsFragment.class);
        // The pager drops these views and keeps the fragments, which make new views on return.
        tab(home, 6, PhotoFragment.class);

        // For the same owner and class, ViewModelProvider returns the instance already in the
        // fragment's store, so this is the view model the tab observed.
        assertFalse(new ViewModelProvider(homeTab).get(HomeViewModel.class).observeHomeNews().hasObservers());
        assertFalse(new ViewModelProvider(latest).get(LatestViewModel.class).observeHomeNews().hasObservers());
        OwnViewModel ownViewModel = new ViewModelProvider(own).get(OwnViewModel.class);
        // The Own tab observes two LiveData values, and neither may keep an observer.
        assertFalse(ownViewModel.observeOwnNews().hasObservers() || ownViewModel.observeCategory().hasObservers());
        assertFalse(new ViewModelProvider(mostRead).get(MostReadViewModel.class).observeHomeNews().hasObservers());
    }

    @Test
    public void favouritesComeFromStorageAndReloadOnResumeAndRefresh() throws Exception {
        // A controller is kept so that the activity can be paused and resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        FavNewsFragment fragment = tab(controller.get(), 5, FavNewsFragment.class);
        View warning = fragment.getView().findViewById(R.id.no_news_warning);
        // With nothing saved under FAVOURITE_NEWS, the tab shows its warning.
        await(() -> warning.getVisibility() == View.VISIBLE);

        // The favourites are written while the activity is paused, so only the reload in onResume
        // can pick them up.
        controller.pause();
        PrefManager.getInstance().saveAString(PrefKey.FAVOURITE_NEWS, "[{\"id\":\"1\",\"title\":\"Saved one\"}]");
        controller.resume();
        assertTitles(list(fragment), "Saved one");
        assertEquals(View.GONE, warning.getVisibility());

        PrefManager.getInstance().saveAString(PrefKey.FAVOURITE_NEWS, "[{\"id\":\"1\",\"title\":\"Saved one\"},{\"id\":\"2\",\"title\":\"Saved two\"}]");
        // A refresh rereads storage, so the second saved item shows up without a resume.
        pullToRefresh(fragment.getView().findViewById(R.id.home_swipe_layout));
        assertTitles(list(fragment), "Saved one", "Saved two");
    }

    @Test
    public void photoOpensTheGalleryAtThatPhotoWithItsButtons() {
        HomeActivity home = home();
        RecyclerView list = list(tab(home, 6, PhotoFragment.class));
        // The base data has images on articles 1, 2 and 4, so there are three photos.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // The gallery is started at the tapped position, here 1.
        row(list, 1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is relaunched by hand, because Robolectric only records started
        // activities.
        GalleryActivity gallery = launch(GalleryActivity.class, intent);
        ViewPager pager = gallery.findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        gallery.findViewById(R.id.forward_button).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Of three pages, index 2 is the last, so a second forward click stays there.
        gallery.findViewById(R.id.forward_button).performClick();
        assertEquals(2, pager.getCurrentItem());
        gallery.findViewById(R.id.backward_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        gallery.findViewById(R.id.cross_button).performClick();
        // The cross button finishes the gallery.
        assertTrue(gallery.isFinishing());
    }
}
