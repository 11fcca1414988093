/*
 * Gives this item typed access to the horizontal list it holds, a RecyclerView set once by the
 * constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HorizontalItemBinding extends LayoutBinding {
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  protected HorizontalItemBinding(Object _bindingComponent, View _root, RecyclerView horizontalRecyclerView) {
    super(_bindingComponent, _root);
    this.horizontalRecyclerView = horizontalRecyclerView;
  }
}
