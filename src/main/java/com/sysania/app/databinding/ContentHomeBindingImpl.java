/*
 * Finds the view pager by id in the root of the included content layout and passes it to the
 * parent constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class ContentHomeBindingImpl extends ContentHomeBinding {
  public ContentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.view_pager));
  }
}
