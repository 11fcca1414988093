/*
 * Finds the fragment's five views by id in its root and passes them in the parent's parameter
 * order; the list is looked up by the id top_news_recycler_view, as in FragmentTopNewsBindingImpl,
 * and each search covers only this root's subtree.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class FragmentOwnNewsBindingImpl extends FragmentOwnNewsBinding {
  public FragmentOwnNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.top_news_recycler_view),
        root.findViewById(R.id.empty_fv),
        root.findViewById(R.id.header),
        root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.start_btn));
  }
}
