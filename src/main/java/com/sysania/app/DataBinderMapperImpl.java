/*
 * Routes Android data binding requests for this app's layouts to the matching generated binding
 * class. A resource layout id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the one string expected for
 * that layout before the binding is built. getLayoutId runs the reverse path, from tag string back
 * to resource id, through the InnerLayoutIdLookup table, which is built on first use. Layouts this
 * mapper does not know give null or 0, and collectDependencies names the one further mapper from
 * the data binding library.
 */
package com.sysania.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.app.databinding.ActivityCardBindingImpl;
import com.sysania.app.databinding.ActivityDetailsBindingImpl;
import com.sysania.app.databinding.ActivityGalleyBindingImpl;
import com.sysania.app.databinding.ActivityHomeBindingImpl;
import com.sysania.app.databinding.ActivityNewsCategoryBindingImpl;
import com.sysania.app.databinding.ActivitySplashBindingImpl;
import com.sysania.app.databinding.AppBarHomeBindingImpl;
import com.sysania.app.databinding.CardItemBindingImpl;
import com.sysania.app.databinding.ContentHomeBindingImpl;
import com.sysania.app.databinding.DialogNewsSelectBindingImpl;
import com.sysania.app.databinding.FirstItemBindingImpl;
import com.sysania.app.databinding.FragmentHomeBindingImpl;
import com.sysania.app.databinding.FragmentOwnNewsBindingImpl;
import com.sysania.app.databinding.FragmentTopNewsBindingImpl;
import com.sysania.app.databinding.GalleryRowBindingImpl;
import com.sysania.app.databinding.HeadSection2BindingImpl;
import com.sysania.app.databinding.HeadSection3BindingImpl;
import com.sysania.app.databinding.HeadSection4BindingImpl;
import com.sysania.app.databinding.HeadSectionBindingImpl;
import com.sysania.app.databinding.HeaderItemBindingImpl;
import com.sysania.app.databinding.HorizontalItemBindingImpl;
import com.sysania.app.databinding.PhotoRowBindingImpl;
import com.sysania.app.databinding.RowHorizontalNewsBindingImpl;
import com.sysania.app.databinding.RowNewsSelectionBindingImpl;
import com.sysania.app.databinding.SecondItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so instances keep no state of their own and any number of them behave
 * alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 25 without gaps. The value 0 is kept out because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout that is
   * not in this table.
   */
  private static final int LAYOUT_ACTIVITYCARD = 1;

  private static final int LAYOUT_ACTIVITYDETAILS = 2;

  private static final int LAYOUT_ACTIVITYGALLEY = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYNEWSCATEGORY = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_APPBARHOME = 7;

  private static final int LAYOUT_CARDITEM = 8;

  private static final int LAYOUT_CONTENTHOME = 9;

  private static final int LAYOUT_DIALOGNEWSSELECT = 10;

  private static final int LAYOUT_FIRSTITEM = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTOWNNEWS = 13;

  private static final int LAYOUT_FRAGMENTTOPNEWS = 14;

  private static final int LAYOUT_GALLERYROW = 15;

  private static final int LAYOUT_HEADSECTION = 16;

  private static final int LAYOUT_HEADSECTION2 = 17;

  private static final int LAYOUT_HEADSECTION3 = 18;

  private static final int LAYOUT_HEADSECTION4 = 19;

  private static final int LAYOUT_HEADERITEM = 20;

  private static final int LAYOUT_HORIZONTALITEM = 21;

  private static final int LAYOUT_PHOTOROW = 22;

  private static final int LAYOUT_ROWHORIZONTALNEWS = 23;

  private static final int LAYOUT_ROWNEWSSELECTION = 24;

  private static final int LAYOUT_SECONDITEM = 25;

  /**
   * Maps each R.layout id to its local code; the capacity of 25 matches the 25 put calls below, so
   * the array need not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every local code put here must also have a switch case in getDataBinder, or a known layout
    // would drop out of the switch and return null. A new layout needs its constant, this put, a
    // case, and an InnerLayoutIdLookup entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galley, LAYOUT_ACTIVITYGALLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_category, LAYOUT_ACTIVITYNEWSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item, LAYOUT_CARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_news_select, LAYOUT_DIALOGNEWSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_item, LAYOUT_FIRSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_own_news, LAYOUT_FRAGMENTOWNNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_news, LAYOUT_FRAGMENTTOPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_row, LAYOUT_GALLERYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_section, LAYOUT_HEADSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_section2, LAYOUT_HEADSECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_section3, LAYOUT_HEADSECTION3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_section4, LAYOUT_HEADSECTION4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item, LAYOUT_HEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_item, LAYOUT_HORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_row, LAYOUT_PHOTOROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_horizontal_news, LAYOUT_ROWHORIZONTALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_selection, LAYOUT_ROWNEWSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_item, LAYOUT_SECONDITEM);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.card_item gives local code 8,
   * so a view tagged "layout/card_item_0" yields a new CardItemBindingImpl. Any other tag on that
   * view throws IllegalArgumentException naming card_item and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0, so an unknown layout id or one from another module skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a tagless view under a foreign layout id
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A null tag fails with RuntimeException before any case runs, so no binding is ever built
      // for an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on the tag object, so a tag that is not an equal String
      // never matches and ends in IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLEY: {
          if ("layout/activity_galley_0".equals(tag)) {
            return new ActivityGalleyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_galley is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCATEGORY: {
          if ("layout/activity_news_category_0".equals(tag)) {
            return new ActivityNewsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHOME: {
          if ("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEM: {
          if ("layout/card_item_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSSELECT: {
          if ("layout/dialog_news_select_0".equals(tag)) {
            return new DialogNewsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_news_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTITEM: {
          if ("layout/first_item_0".equals(tag)) {
            return new FirstItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for first_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNNEWS: {
          if ("layout/fragment_own_news_0".equals(tag)) {
            return new FragmentOwnNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_own_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPNEWS: {
          if ("layout/fragment_top_news_0".equals(tag)) {
            return new FragmentTopNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_news is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYROW: {
          if ("layout/gallery_row_0".equals(tag)) {
            return new GalleryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_row is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSECTION: {
          if ("layout/head_section_0".equals(tag)) {
            return new HeadSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_section is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSECTION2: {
          if ("layout/head_section2_0".equals(tag)) {
            return new HeadSection2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_section2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSECTION3: {
          if ("layout/head_section3_0".equals(tag)) {
            return new HeadSection3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_section3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADSECTION4: {
          if ("layout/head_section4_0".equals(tag)) {
            return new HeadSection4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_section4 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERITEM: {
          if ("layout/header_item_0".equals(tag)) {
            return new HeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALITEM: {
          if ("layout/horizontal_item_0".equals(tag)) {
            return new HorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOROW: {
          if ("layout/photo_row_0".equals(tag)) {
            return new PhotoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHORIZONTALNEWS: {
          if ("layout/row_horizontal_news_0".equals(tag)) {
            return new RowHorizontalNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_horizontal_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEWSSELECTION: {
          if ("layout/row_news_selection_0".equals(tag)) {
            return new RowNewsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_news_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDITEM: {
          if ("layout/second_item_0".equals(tag)) {
            return new SecondItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the 25
    // local codes has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views, where only the first view's tag is
   * checked. Each call returns null unless it throws. Null or empty arrays and unknown ids return
   * null at once, and known ids with a tag also reach the final null, because this method has no
   * switch of cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is not one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a null tag on it throws RuntimeException just as in the
      // single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, the inverse of the tag checks in getDataBinder.
   * Example: "layout/photo_row_0" gives R.layout.photo_row, while an unknown tag or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so it does not force that
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and fills the map. JVM class
    // initialization makes this happen a single time, even when several threads call in at once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is known, matching BR._all, and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is the first use of InnerBrLookup, which runs its static block.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers consulted alongside this one. The single entry is the base adapters mapper
   * from the data binding library, and a new list and mapper are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block runs on first use of sKeys, so this table is not built until
   * convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 matches BR._all, the only variable id defined.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id map read by getLayoutId. Its keys must equal the strings tested in
   * getDataBinder's cases. Its values must be the same R.layout ids put into
   * INTERNAL_LAYOUT_ID_LOOKUP, or the two directions stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key joins "layout/", the layout resource name and "_0". A duplicate key would replace
      // the earlier entry, since HashMap.put overwrites.
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_galley_0", R.layout.activity_galley);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_news_category_0", R.layout.activity_news_category);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/card_item_0", R.layout.card_item);
      sKeys.put("layout/content_home_0", R.layout.content_home);
      sKeys.put("layout/dialog_news_select_0", R.layout.dialog_news_select);
      sKeys.put("layout/first_item_0", R.layout.first_item);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_own_news_0", R.layout.fragment_own_news);
      sKeys.put("layout/fragment_top_news_0", R.layout.fragment_top_news);
      sKeys.put("layout/gallery_row_0", R.layout.gallery_row);
      sKeys.put("layout/head_section_0", R.layout.head_section);
      sKeys.put("layout/head_section2_0", R.layout.head_section2);
      sKeys.put("layout/head_section3_0", R.layout.head_section3);
      sKeys.put("layout/head_section4_0", R.layout.head_section4);
      sKeys.put("layout/header_item_0", R.layout.header_item);
      sKeys.put("layout/horizontal_item_0", R.layout.horizontal_item);
      sKeys.put("layout/photo_row_0", R.layout.photo_row);
      sKeys.put("layout/row_horizontal_news_0", R.layout.row_horizontal_news);
      sKeys.put("layout/row_news_selection_0", R.layout.row_news_selection);
      sKeys.put("layout/second_item_0", R.layout.second_item);
    }
  }
}
