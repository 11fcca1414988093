/*
 * Launches HomeActivity against the news server and checks its wiring: the toolbar with a drawer
 * toggle and seven tabs driving the pager, and the drawer's category and extra lists. It also
 * checks that navigation and back close the drawer, the update dialog, the fetch-failure toast,
 * storing and posting the push token once, and opening an article from a new intent.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.CategoryNewsActivity;
import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.HomeActivity;

import newsserver.NewsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HomeActivityTest extends NewsTestBase {

    @Test
    public void homeHasToolbarWithDrawerToggleAndSevenTabsOverThePager() {
        HomeActivity home = home();

        assertNotNull(home.getSupportActionBar());
        assertNotNull(((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Titles must appear in this order; selecting index 4, Most Read, must move the pager to
        // page 4.
        String[] titles = {"Home", "Top News", "Latest News", "My News", "Most Read", "Favourite", "Photo"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        tabs.getTabAt(4).select();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void drawerListsCategoriesTogglesExtrasAndOpensACategory() {
        HomeActivity home = home();
        RecyclerView menu = home.findViewById(R.id.list_view_menu);
        RecyclerView extras = home.findViewById(R.id.extra_list);
        android.widget.ImageView arrow = home.findViewById(R.id.shokol_shonbad_list_view);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);

        // The main list shows eight categories with Special first, and the extras list starts
        // hidden.
        assertEquals(8, menu.getAdapter().getItemCount());
        assertEquals("Special", text(menu, 0, R.id.headlist));
        assertEquals(View.GONE, extras.getVisibility());

        // shokol_btn toggles the extras list and swaps the arrow between back_show and back_gone;
        // the shown list has 23 entries.
        home.findViewById(R.id.shokol_btn).performClick();
        assertEquals(View.VISIBLE, extras.getVisibility());
        assertEquals(R.drawable.back_show, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        assertEquals(23, extras.getAdapter().getItemCount());
        home.findViewById(R.id.shokol_btn).performClick();
        assertEquals(View.GONE, extras.getVisibility());
        assertEquals(R.drawable.back_gone, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        // Row 4 is Sports with id 4, and its click passes both to CategoryNewsActivity.
        row(menu, 4).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryNewsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("4", category.getStringExtra("category_id"));
        assertEquals("Sports", category.getStringExtra("category_title"));
    }

    @Test
    public void navigationItemAndBackCloseTheDrawerBeforeBackLeaves() {
        HomeActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // Adds an item with id 1 to the drawer menu, so the test can select it and expect the
        // drawer to close.
        navigation.getMenu().add(0, 1, 0, "Item");

        drawer.openDrawer(GravityCompat.START, false);
        navigation.getMenu().performIdentifierAction(1, 0);
        await(() -> closed(drawer));

        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the open drawer; once the drawer is shut, back finishes the
        // activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        await(() -> closed(drawer));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Draws the drawer, as the screen would, so that its closing moves on. */
    private static boolean closed(DrawerLayout drawer) {
        View screen = drawer.getRootView();
        // The bitmap matches the root view's size, and the result is true only once the start
        // drawer reports closed after the draw.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void newerAppVersionOffersTheUpdateFromTheStore() throws Exception {
        serve(14, article("1", "1", "Metro opens", "2026-12-17 10:00:00", true, true, 50));
        HomeActivity home = home();

        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Update", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button must open the store's details page for the app's package with
        // ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.sysania.app"), store.getData());
    }

    @Test
    public void currentAppVersionShowsNoUpdate() {
        home();
        // Idling first gives a late dialog or toast time to appear before the test asserts there
        // is none.
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedConfigFetchSaysSo() {
        // With the server stopped before launch, the config fetch fails, which must show the Fetch
        // failed toast and no dialog.
        server.stop();
        home();
        await(() -> "Fetch failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushTokenIsStoredThenPostedOnce() {
        // The first launch only stores the token; the second launch posts it, and the third posts
        // nothing more once IS_TOKEN_PUSHED is set.
        home();
        await(() -> PrefManager.getInstance().getAString(PrefKey.FCM_TOKEN, null) != null);
        String token = PrefManager.getInstance().getAString(PrefKey.FCM_TOKEN, null);
        assertTrue(server.getTokens().isEmpty());

        home();
        await(() -> PrefManager.getInstance().getABoolean(PrefKey.IS_TOKEN_PUSHED));
        assertEquals(1, server.getTokens().size());
        assertEquals(token, server.getTokens().get(0));

        home();
        idle(1000);
        assertEquals(1, server.getTokens().size());
    }

    @Test
    public void failedTokenPostIsTriedAgainOnTheNextStart() throws Exception {
        PrefManager.getInstance().saveAString(PrefKey.FCM_TOKEN, "token-1");
        // With a stored token and the server down, the post fails and IS_TOKEN_PUSHED stays false,
        // so the next launch against a restarted server posts the token.
        server.stop();
        home();
        idle(1000);
        assertFalse(PrefManager.getInstance().getABoolean(PrefKey.IS_TOKEN_PUSHED));

        server = new NewsServer(NewsServer.DEFAULT_PORT, dataFile);
        server.start();
        home();
        await(() -> PrefManager.getInstance().getABoolean(PrefKey.IS_TOKEN_PUSHED));
        assertEquals(List.of("token-1"), server.getTokens());
    }

    @Test
    public void newIntentOpensItsArticle() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Delivers the intent to the running activity through onNewIntent; its news_id must be
        // forwarded to DetailsActivity.
        controller.newIntent(new Intent().putExtra("news_id", "3"));

        Intent details = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("news_id"));
    }
}
