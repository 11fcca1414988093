/*
 * Gives the news selection dialog typed access to its category list and update button, both set
 * once in the constructor that DialogNewsSelectBindingImpl calls with views found by id.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNewsSelectBinding extends LayoutBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final Button updateBtn;

  protected DialogNewsSelectBinding(Object _bindingComponent, View _root, RecyclerView categoryRecyclerView, Button updateBtn) {
    super(_bindingComponent, _root);
    this.categoryRecyclerView = categoryRecyclerView;
    this.updateBtn = updateBtn;
  }
}
