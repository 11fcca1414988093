/*
 * Finds the top news fragment's four views by id in its root; the swipe layout uses the id
 * home_swipe_layout, as FragmentHomeBindingImpl does, and each lookup stays within this root.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class FragmentTopNewsBindingImpl extends FragmentTopNewsBinding {
  public FragmentTopNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.home_swipe_layout),
        root.findViewById(R.id.top_news_recycler_view),
        root.findViewById(R.id.no_news_warning),
        root.findViewById(R.id.progress_bar));
  }
}
