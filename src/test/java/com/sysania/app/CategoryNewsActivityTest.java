/*
 * Drives CategoryNewsActivity for category 1 against the news server, with seven stories in that
 * category and one in another. It checks the title, newest-first order, that paging stops, a row
 * click into DetailsActivity and the up button.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysania.app.view.activity.CategoryNewsActivity;
import com.sysania.app.view.activity.DetailsActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class CategoryNewsActivityTest extends NewsTestBase {

    @Test
    public void categoryShowsItsNewsPageByPageAndOpensAnArticle() throws Exception {
        JsonObject[] articles = new JsonObject[8];
        for (int i = 0; i < 7; i++) {
            // The day of month grows with i, so National 6 is the newest of the seven.
            articles[i] = article("n" + i, "1", "National " + i, "2026-12-1" + i + " 08:00:00", false, true, i);
        }
        articles[7] = article("s1", "4", "Sports story", "2026-12-17 08:00:00", false, true, 1);
        serve(13, articles);

        CategoryNewsActivity activity = launch(CategoryNewsActivity.class,
                new Intent().putExtra("category_id", "1").putExtra("category_title", "National"));
        assertEquals("National", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.category_recycler_view);

        // Newest first: the sixth day's story leads.
        assertEquals("National 6", text(list, 0, R.id.news_title));
        assertEquals("National", text(list, 0, R.id.news_cat));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        // Scrolling far down makes the list fetch its next page until all seven stories are shown.
        list.scrollBy(0, 10_000);
        await(() -> list.getAdapter().getItemCount() == 7);
        // The second page came without a paginator: nothing more is asked for.
        list.scrollBy(0, 10_000);
        idle(500);
        assertEquals(7, list.getAdapter().getItemCount());

        // The first row is National 6, so its id n6 must be passed as news_id.
        row(list, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("n6", details.getStringExtra("news_id"));

        // Passing the home id directly acts as the up arrow, which must finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
