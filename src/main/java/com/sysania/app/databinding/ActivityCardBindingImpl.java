/*
 * Finds the card screen's views by id in the inflated root; findViewById takes its type from each
 * parameter, so an id on another widget class throws ClassCastException.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class ActivityCardBindingImpl extends ActivityCardBinding {
  public ActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.card_stack_view),
        root.findViewById(R.id.rewind),
        root.findViewById(R.id.progress_bar));
  }
}
