/*
 * Gives the category news screen typed access to its toolbar, news list and progress bar; the
 * final fields are set once in the constructor, which ActivityNewsCategoryBindingImpl calls with
 * views found by id in the layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNewsCategoryBinding extends LayoutBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  protected ActivityNewsCategoryBinding(Object _bindingComponent, View _root, Toolbar toolbar, RecyclerView categoryRecyclerView, ProgressBar progressBar) {
    super(_bindingComponent, _root);
    this.toolbar = toolbar;
    this.categoryRecyclerView = categoryRecyclerView;
    this.progressBar = progressBar;
  }
}
