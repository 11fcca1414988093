/*
 * Finds the gallery's pager and three buttons by id in the inflated root and passes them in the
 * parent's parameter order; the three buttons share one type, so swapping two of their ids still
 * compiles and binds the wrong buttons.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class ActivityGalleyBindingImpl extends ActivityGalleyBinding {
  public ActivityGalleyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.pager),
        root.findViewById(R.id.backward_button),
        root.findViewById(R.id.forward_button),
        root.findViewById(R.id.cross_button));
  }
}
