/*
 * Gives the gallery screen typed access to its pager and its backward, forward and cross buttons;
 * the final fields are set once by the constructor, which ActivityGalleyBindingImpl calls with
 * views found in the layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityGalleyBinding extends LayoutBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button backwardButton;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final Button crossButton;

  protected ActivityGalleyBinding(Object _bindingComponent, View _root, ViewPager pager, Button backwardButton, Button forwardButton, Button crossButton) {
    super(_bindingComponent, _root);
    this.pager = pager;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.crossButton = crossButton;
  }
}
