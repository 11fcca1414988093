package com.sysania.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import newsserver.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this machine (README: mvn -B test -Pstart). Robolectric plays the phone:
 * the news server stand-in runs, the manifest's launcher activity starts, and each activity the
 * app starts is launched in turn. Every screen reached prints its visible texts and leaves a
 * screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServer server = new NewsServer(NewsServer.DEFAULT_PORT, Paths.get(System.getProperty("news.data", "stubs/news.json")));
        server.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            Intent next = launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
            while (next != null) {
                Activity activity = launch(next);
                show(activity, activity.getClass().getSimpleName());
                ViewPager pager = activity.findViewById(R.id.view_pager);
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                for (int tab = 0; pager != null && tab < pager.getAdapter().getCount(); tab++) {
                    pager.setCurrentItem(tab, false);
                    run(1500);
                    show(activity, activity.getClass().getSimpleName() + "-" + pager.getAdapter().getPageTitle(tab).toString().replace(' ', '_'));
                }
                if (drawer != null) {
                    drawer.openDrawer(GravityCompat.START, false);
                    run(1000);
                    show(activity, activity.getClass().getSimpleName() + "-drawer");
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            run(50);
        }
        run(1500);
        return activity;
    }

    /** Runs the main looper, its clock included, while the app's background work goes on. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
