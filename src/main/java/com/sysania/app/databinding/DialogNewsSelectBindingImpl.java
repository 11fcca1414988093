/*
 * Finds the dialog's category list and update button by id in the inflated root and passes them in
 * the parent constructor's order: list first, then button.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class DialogNewsSelectBindingImpl extends DialogNewsSelectBinding {
  public DialogNewsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.category_recycler_view),
        root.findViewById(R.id.update_btn));
  }
}
