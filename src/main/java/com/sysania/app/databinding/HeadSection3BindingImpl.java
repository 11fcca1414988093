/*
 * Passes the root straight to the parent, since the layout has no views to look up by id.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HeadSection3BindingImpl extends HeadSection3Binding {
  public HeadSection3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
