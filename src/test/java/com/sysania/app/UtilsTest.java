/*
 * Robolectric tests of the utility classes. PrefManager must store and return strings, numbers,
 * booleans, objects and lists until they are removed. Utils must report network state, turn
 * 24-hour times into 12-hour text, and check alarm keys. SpaceDecoration must give grid cells
 * offsets that keep them equal in width with the spacing between them. The class does not extend
 * NewsTestBase, so no server runs here and storage is reset by hand.
 */
package com.sysania.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.model.Category;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.utils.SpaceDecoration;
import com.sysania.app.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * PrefManager, Utils and SpaceDecoration.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Before
    public void freshStorage() throws Exception {
        // Clearing the singleton field makes the next getInstance create a fresh PrefManager.
        NewsTestBase.set(PrefManager.class, "mPrefManager", null);
    }

    @Test
    public void prefManagerKeepsValuesObjectsAndListsUntilRemoved() {
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveAString("s", "text");
        prefs.saveAInt("i", 3);
        prefs.saveABoolean("b", true);
        prefs.saveAFloat("f", 1.5f);
        prefs.saveALong("l", 7L);
        assertEquals("text", prefs.getAString("s", null));
        assertEquals(3, prefs.getAInt("i", 0));
        assertTrue(prefs.getABoolean("b"));
        assertEquals(1.5f, prefs.getAFloat("f", 0), 0);
        assertEquals(7L, prefs.getALong("l", 0));
        // A missing key gives back the default passed in.
        assertEquals(9, prefs.getAInt("missing", 9));
        // A missing boolean reads as false.
        assertFalse(prefs.getABoolean("missing"));

        prefs.saveAnObject("o", new Category("4", "Sports"));
        assertEquals("Sports", prefs.getAnObject("o", Category.class).getName());
        // A missing object reads as null.
        assertNull(prefs.getAnObject("missing", Category.class));

        prefs.saveAList("list", Arrays.asList(new Category("1", "National"), new Category("4", "Sports")));
        // The array class tells the parser what element type to build.
        List<Category> list = prefs.getAList("list", Category[].class);
        assertEquals("4", list.get(1).getId());
        // The returned list can be changed, and the change is not saved: the stored list still has
        // 2 entries.
        list.add(new Category("5", "Entertainment"));
        assertEquals(2, prefs.getModel("list").size());
        List<Category> none = prefs.getAList("missing", Category[].class);
        assertTrue(none.isEmpty());
        // A missing key gives an empty list that still accepts additions.
        none.add(new Category("1", "National"));

        prefs.removeAKey("s");
        assertFalse(prefs.hasThisKey("s"));
        assertTrue(prefs.hasThisKey("i"));
        // After removing everything, even the key that survived removeAKey is gone.
        prefs.removeAllPrefData();
        assertFalse(prefs.hasThisKey("i"));
    }

    @Test
    public void utilsCheckTheNetworkTimesAndAlarmKeys() {
        // Robolectric starts with an active network, so this reads online.
        assertTrue(Utils.isOnline());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isOnline reports offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isOnline());

        // 13:05 maps to 01:05 PM and 00:30 maps to 12:30 AM; text that is not a time gives an
        // empty string.
        assertEquals("01:05 PM", Utils.convertToAmPm("13:05"));
        assertEquals("12:30 AM", Utils.convertToAmPm("00:30"));
        assertEquals("", Utils.convertToAmPm("noon"));

        assertFalse(Utils.isAlarm("alarm_7"));
        PrefManager.getInstance().saveAString("alarm_7", "on");
        // isAlarm is true once any value is stored under the key.
        assertTrue(Utils.isAlarm("alarm_7"));
    }

    /** The left and right offsets SpaceDecoration gives each cell of a laid-out grid. */
    private static int[][] offsets(int columns, int spacing, int cells) {
        // Builds a real grid so that the decoration can read each cell's adapter position and
        // column from a laid-out child.
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), columns));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                // Cells are 10 px high, so 4 cells in two rows fit easily in 500 px and every cell
                // is a child.
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return cells;
            }
        });
        // Exact 300 x 500 specs and the layout call make the grid lay out its children without a
        // window.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 500);
        SpaceDecoration decoration = new SpaceDecoration(spacing, columns);
        int[][] result = new int[cells][];
        for (int i = 0; i < cells; i++) {
            Rect rect = new Rect();
            // getChildAt(i) matches adapter position i only because every cell was laid out in
            // order.
            decoration.getItemOffsets(rect, grid.getChildAt(i), grid, new RecyclerView.State());
            // Only left, right and top are recorded; bottom is not checked.
            result[i] = new int[] {rect.left, rect.right, rect.top};
        }
        return result;
    }

    @Test
    public void spaceDecorationKeepsCellsEqualWithTheSpacingBetweenThem() {
        // 300 px in 3 columns with 30 px between: each cell gives up 20 px.
        int[][] three = offsets(3, 30, 4);
        assertArrayEquals(new int[] {0, 20, 0}, three[0]);
        // Offsets of 0/20, 10/10 and 20/0 give gaps of 20 + 10 = 30 and 10 + 20 = 30 between
        // columns, and each cell still gives up 20 px.
        assertArrayEquals(new int[] {10, 10, 0}, three[1]);
        assertArrayEquals(new int[] {20, 0, 0}, three[2]);
        // The fourth cell starts the second row, so it gets the spacing of 30 on top, while the
        // first row gets 0.
        assertArrayEquals(new int[] {0, 20, 30}, three[3]);

        // Two columns with 10 px spacing: each cell gives up 10 × 1 / 2 = 5 px, on its inner side
        // only.
        int[][] two = offsets(2, 10, 2);
        assertArrayEquals(new int[] {0, 5, 0}, two[0]);
        assertArrayEquals(new int[] {5, 0, 0}, two[1]);
    }
}
