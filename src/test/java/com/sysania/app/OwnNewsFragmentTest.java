/*
 * Robolectric test of the Own News tab. With no categories chosen, the tab shows an empty view
 * whose start button opens a bottom sheet of categories in two columns. Tapping a category toggles
 * it and stores its id in PrefManager. The sheet's update button loads news of the chosen
 * categories, newest first and five to a page. Scrolling to the end loads the next page, and
 * reopening the sheet from the header reloads from page one.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.fragment.OwnNewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OwnNewsFragmentTest extends NewsTestBase {

    @Test
    public void chosenCategoriesAreStoredAndTheirNewsLoadPageByPage() throws Exception {
        // Eight articles: six National, one Sports and one Entertainment.
        JsonObject[] articles = new JsonObject[8];
        for (int i = 0; i < 6; i++) {
            // Each National story is a day later than the one before, so National 5 is the newest
            // of them; reads follow the index.
            articles[i] = article("n" + i, "1", "National " + i, "2026-12-1" + i + " 08:00:00", false, false, i);
        }
        articles[6] = article("s", "4", "Sports story", "2026-12-17 08:00:00", false, false, 1);
        // Entertainment is the newest article of all but is never chosen, so it must not appear.
        articles[7] = article("e", "5", "Entertainment story", "2026-12-18 08:00:00", false, false, 1);
        serve(13, articles);
        View view = tab(home(), 3, OwnNewsFragment.class).getView();
        RecyclerView list = view.findViewById(R.id.top_news_recycler_view);

        // Nothing chosen yet: the empty view with its start button.
        await(() -> view.findViewById(R.id.empty_fv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.header).getVisibility());

        view.findViewById(R.id.start_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView categories = sheet.findViewById(R.id.category_recycler_view);
        assertEquals(31, categories.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());

        // The second tap on row 8 undoes the first, so only ids 1 and 4 remain chosen.
        row(categories, 4).performClick();
        row(categories, 7).performClick();
        row(categories, 8).performClick();
        row(categories, 8).performClick();
        // The choice is stored at once on tap, before the sheet is closed.
        assertTrue(PrefManager.getInstance().hasThisKey("1"));
        // Lets the sheet's list rebind before the checked state is read.
        idle(500);
        CheckedTextView national = row(categories, 4).findViewById(R.id.name);
        assertEquals("National", national.getText().toString());
        assertTrue(national.isChecked());
        assertTrue(PrefManager.getInstance().hasThisKey("4"));
        assertFalse(PrefManager.getInstance().hasThisKey("5"));

        sheet.findViewById(R.id.update_btn).performClick();
        // National and Sports, newest first, five to a page.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        // Sports story is newer than every National story, so it heads the list.
        assertEquals("Sports story", text(list, 0, R.id.news_title));
        assertEquals(View.VISIBLE, view.findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.empty_fv).getVisibility());

        // Scrolling far past the end asks for the next page: 5 + 2 = 7 stories from the chosen
        // categories.
        list.scrollBy(0, 10_000);
        await(() -> list.getAdapter().getItemCount() == 7);

        // Closing the sheet again reloads from the first page.
        view.findViewById(R.id.header).performClick();
        await(() -> ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_btn).performClick();
        await(() -> list.getAdapter().getItemCount() != 7);
        // After the reload only the first page of 5 is shown again.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
