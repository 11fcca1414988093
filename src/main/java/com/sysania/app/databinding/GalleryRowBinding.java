/*
 * Gives one gallery row typed access to its photo and its progress bar, both final and set once by
 * the constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;

public abstract class GalleryRowBinding extends LayoutBinding {
  @NonNull
  public final ImageView photo;

  @NonNull
  public final ProgressBar progress;

  protected GalleryRowBinding(Object _bindingComponent, View _root, ImageView photo, ProgressBar progress) {
    super(_bindingComponent, _root);
    this.photo = photo;
    this.progress = progress;
  }
}
