/*
 * Gives the own news fragment typed access to its news list, the emptyFv layout, a header text, a
 * progress bar and a start button. All five fields are final and set once in the constructor,
 * which FragmentOwnNewsBindingImpl calls with views found by id in the fragment's layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOwnNewsBinding extends LayoutBinding {
  @NonNull
  public final RecyclerView topNewsRecyclerView;

  @NonNull
  public final LinearLayout emptyFv;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button startBtn;

  protected FragmentOwnNewsBinding(Object _bindingComponent, View _root, RecyclerView topNewsRecyclerView, LinearLayout emptyFv, TextView header, ProgressBar progressBar, Button startBtn) {
    super(_bindingComponent, _root);
    this.topNewsRecyclerView = topNewsRecyclerView;
    this.emptyFv = emptyFv;
    this.header = header;
    this.progressBar = progressBar;
    this.startBtn = startBtn;
  }
}
