/*
 * Finds the header title by id in the item's root; an id on a view that is not a TextView throws
 * ClassCastException.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class HeaderItemBindingImpl extends HeaderItemBinding {
  public HeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.header_title));
  }
}
