/*
 * Gives the home fragment typed access to its swipe-to-refresh layout and its list; both final
 * fields are set once in the constructor that FragmentHomeBindingImpl calls.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentHomeBinding extends LayoutBinding {
  @NonNull
  public final SwipeRefreshLayout homeSwipeLayout;

  @NonNull
  public final RecyclerView homeRecyclerView;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, SwipeRefreshLayout homeSwipeLayout, RecyclerView homeRecyclerView) {
    super(_bindingComponent, _root);
    this.homeSwipeLayout = homeSwipeLayout;
    this.homeRecyclerView = homeRecyclerView;
  }
}
