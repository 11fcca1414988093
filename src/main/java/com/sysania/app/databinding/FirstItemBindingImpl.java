/*
 * Finds the top image and image title by id in the item's root; findViewById takes each result's
 * type from the matching parameter.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class FirstItemBindingImpl extends FirstItemBinding {
  public FirstItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.top_image),
        root.findViewById(R.id.image_title));
  }
}
