/*
 * Gives the top news fragment typed access to its swipe layout, news list, no-news warning text
 * and progress bar. The four final fields are set once in the constructor, which
 * FragmentTopNewsBindingImpl calls; the swipe layout field has the same name, homeSwipeLayout, as
 * the one in FragmentHomeBinding.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentTopNewsBinding extends LayoutBinding {
  @NonNull
  public final SwipeRefreshLayout homeSwipeLayout;

  @NonNull
  public final RecyclerView topNewsRecyclerView;

  @NonNull
  public final TextView noNewsWarning;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentTopNewsBinding(Object _bindingComponent, View _root, SwipeRefreshLayout homeSwipeLayout, RecyclerView topNewsRecyclerView, TextView noNewsWarning, ProgressBar progressBar) {
    super(_bindingComponent, _root);
    this.homeSwipeLayout = homeSwipeLayout;
    this.topNewsRecyclerView = topNewsRecyclerView;
    this.noNewsWarning = noNewsWarning;
    this.progressBar = progressBar;
  }
}
