/*
 * Gives one horizontal news row typed access to its news image and title, both final fields set
 * once by the constructor from views its caller supplies.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

public abstract class RowHorizontalNewsBinding extends LayoutBinding {
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  protected RowHorizontalNewsBinding(Object _bindingComponent, View _root, ImageView newsImage, TextView newsTitle) {
    super(_bindingComponent, _root);
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
  }
}
