/*
 * Finds the home fragment's swipe layout and list by id in its root and passes them to the parent
 * in the same order as its parameters.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.home_swipe_layout),
        root.findViewById(R.id.home_recycler_view));
  }
}
