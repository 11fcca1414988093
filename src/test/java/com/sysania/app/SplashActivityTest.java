/*
 * Robolectric tests of SplashActivity. It is the launcher activity and runs full screen. By
 * default it goes to Home once the home news are fetched and stored under HOME_NEWS. When started
 * with a non-empty news_id extra it opens that article in DetailsActivity instead. When the server
 * is down it still goes to Home, with nothing stored.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.HomeActivity;
import com.sysania.app.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends NewsTestBase {

    @Test
    public void launcherShowsFullScreenSplashThenHomeOnceHomeNewsArrive() {
        // Asks the package manager which activity the launcher would start for this app.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sysania.app");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = launch(SplashActivity.class, launcher);
        // Only the full-screen bit of the window flags is tested.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // nextStarted waits, because the start comes only after the fetch.
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home news that the splash waited for are kept for the tabs.
        assertTrue(PrefManager.getInstance().hasThisKey(PrefKey.HOME_NEWS));
    }

    @Test
    public void newsIdFromLinkOrPushOpensThatArticle() {
        // The id arrives as a news_id string extra.
        SplashActivity splash = launch(SplashActivity.class, new Intent().putExtra("news_id", "2"));

        Intent next = nextStarted(splash);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("news_id"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void emptyNewsIdGoesHome() {
        // An empty id is handled like no id at all.
        SplashActivity splash = launch(SplashActivity.class, new Intent().putExtra("news_id", ""));

        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void serverDownStillGoesHome() {
        server.stop();
        SplashActivity splash = launch(SplashActivity.class, new Intent());

        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A failed fetch leaves no cached home news behind.
        assertTrue(!PrefManager.getInstance().hasThisKey(PrefKey.HOME_NEWS));
    }
}
