/*
 * Finds the two views by id in the included layout's root; ActivityHomeBindingImpl gets this
 * binding by passing that root to DataBindingUtil.bind.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class HeadSection2BindingImpl extends HeadSection2Binding {
  public HeadSection2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.shokol_btn),
        root.findViewById(R.id.shokol_shonbad_list_view));
  }
}
