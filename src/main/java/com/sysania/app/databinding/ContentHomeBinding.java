/*
 * Gives the home content layout typed access to its view pager, set once by the constructor;
 * AppBarHomeBinding reaches it through includedContent.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class ContentHomeBinding extends LayoutBinding {
  @NonNull
  public final ViewPager viewPager;

  protected ContentHomeBinding(Object _bindingComponent, View _root, ViewPager viewPager) {
    super(_bindingComponent, _root);
    this.viewPager = viewPager;
  }
}
