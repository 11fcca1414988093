/*
 * Gives the home app bar typed access to its toolbar and tabs, and to the binding of its included
 * content layout, through which the content's view pager is reached.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarHomeBinding extends LayoutBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ContentHomeBinding includedContent;

  protected AppBarHomeBinding(Object _bindingComponent, View _root, Toolbar toolbar, TabLayout tabs, ContentHomeBinding includedContent) {
    super(_bindingComponent, _root);
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.includedContent = includedContent;
  }
}
