/*
 * Gives this item layout typed access to its top image and the title shown with it, both final and
 * set once by the constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

public abstract class FirstItemBinding extends LayoutBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView imageTitle;

  protected FirstItemBinding(Object _bindingComponent, View _root, ImageView topImage, TextView imageTitle) {
    super(_bindingComponent, _root);
    this.topImage = topImage;
    this.imageTitle = imageTitle;
  }
}
