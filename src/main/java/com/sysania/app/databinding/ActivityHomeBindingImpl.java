/*
 * Builds the home binding from the inflated root: plain views are found by id, and the root of
 * each included layout goes to DataBindingUtil.bind, which returns that layout's own binding,
 * typed by the matching constructor parameter.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.sysania.app.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.drawer_layout),
        DataBindingUtil.bind(root.findViewById(R.id.included_app_bar)),
        root.findViewById(R.id.nav_view),
        DataBindingUtil.bind(root.findViewById(R.id.included2)),
        root.findViewById(R.id.list_view_menu),
        root.findViewById(R.id.extra_list));
  }
}
