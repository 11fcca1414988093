/*
 * Gives one photo row typed access to its single image, which is set once by the constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;

public abstract class PhotoRowBinding extends LayoutBinding {
  @NonNull
  public final ImageView photo;

  protected PhotoRowBinding(Object _bindingComponent, View _root, ImageView photo) {
    super(_bindingComponent, _root);
    this.photo = photo;
  }
}
