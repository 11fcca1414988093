/*
 * Finds the details screen's views by id in the root; findViewById takes its type from each
 * parameter, so an id on another widget class throws ClassCastException.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {
  public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.web_view));
  }
}
