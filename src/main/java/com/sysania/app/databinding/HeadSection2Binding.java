/*
 * Gives this head section typed access to its shokolBtn layout and its shokolShonbadListView
 * image; ActivityHomeBinding holds one of these as included2, built from the included layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

public abstract class HeadSection2Binding extends LayoutBinding {
  @NonNull
  public final LinearLayout shokolBtn;

  @NonNull
  public final ImageView shokolShonbadListView;

  protected HeadSection2Binding(Object _bindingComponent, View _root, LinearLayout shokolBtn, ImageView shokolShonbadListView) {
    super(_bindingComponent, _root);
    this.shokolBtn = shokolBtn;
    this.shokolShonbadListView = shokolShonbadListView;
  }
}
