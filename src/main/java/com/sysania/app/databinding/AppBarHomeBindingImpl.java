/*
 * Finds the toolbar and tabs by id, then builds the included content's binding by passing that
 * layout's root to DataBindingUtil.bind; the result is typed as ContentHomeBinding by the
 * constructor parameter.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.sysania.app.R;

public class AppBarHomeBindingImpl extends AppBarHomeBinding {
  public AppBarHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.tabs),
        DataBindingUtil.bind(root.findViewById(R.id.included_content)));
  }
}
