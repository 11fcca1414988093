/*
 * Checks the app's data-binding mapper in both directions. Every listed layout must inflate
 * through DataBindingUtil with the root tag layout/<name>_0, and the mapper must map that tag back
 * to the layout id. Bad input must give null, 0 or the expected exception: foreign layouts, absent
 * or mismatched tags, view arrays, unknown tags and unknown BR ids.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.app.databinding.ActivityHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Each layout listed here is inflated and round-tripped through its tag; a layout left off the
     * list is not checked.
     */
    private static final int[] LAYOUTS = {R.layout.activity_card, R.layout.activity_details, R.layout.activity_galley,
            R.layout.activity_home, R.layout.activity_news_category, R.layout.activity_splash, R.layout.app_bar_home,
            R.layout.card_item, R.layout.content_home, R.layout.dialog_news_select, R.layout.first_item,
            R.layout.fragment_home, R.layout.fragment_own_news, R.layout.fragment_top_news, R.layout.gallery_row,
            R.layout.head_section, R.layout.head_section2, R.layout.head_section3, R.layout.head_section4,
            R.layout.header_item, R.layout.horizontal_item, R.layout.photo_row, R.layout.row_horizontal_news,
            R.layout.row_news_selection, R.layout.second_item};

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyLayoutBindsThroughDataBindingUtilAndMapsBackFromItsTag() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        for (int layout : LAYOUTS) {
            // A parent with attachToRoot false lets layout params resolve without adding the view
            // to the FrameLayout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            // The resource name is the assertion message, so a failure names the layout.
            assertEquals(name, "layout/" + name + "_0", binding.getRoot().getTag());
            assertEquals(name, layout, mapper.getLayoutId("layout/" + name + "_0"));
        }
        ActivityHomeBinding home = DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false);
        // The drawer is the root of activity_home, and the pager is reached through two nested
        // include bindings.
        assertSame(home.getRoot(), home.drawerLayout);
        assertSame(home.getRoot().findViewById(R.id.view_pager), home.includedAppBar.includedContent.viewPager);
    }

    @Test
    public void tagsAreCheckedOnlyForTheMappersOwnLayouts() {
        View view = new View(RuntimeEnvironment.getApplication());
        // single_row is not a mapper layout, so it yields null before any tag check.
        assertNull(mapper.getDataBinder(null, view, R.layout.single_row));
        try {
            mapper.getDataBinder(null, view, R.layout.card_item);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        view.setTag("layout/card_item_0");
        try {
            // A card_item tag offered for activity_card is rejected as invalid.
            mapper.getDataBinder(null, view, R.layout.activity_card);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("The tag for activity_card is invalid"));
        }
        // The view-array overload returns null for card_item, whether the array is empty or holds
        // the tagged view.
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.card_item));
        assertNull(mapper.getDataBinder(null, new View[] {view}, R.layout.card_item));
        // Null and unknown tags both map to layout id 0.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertNull(mapper.convertBrIdToString(1));
    }
}
