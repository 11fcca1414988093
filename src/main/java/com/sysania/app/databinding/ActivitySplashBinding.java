/*
 * Gives the splash screen typed access to its one background image, which is final and set once by
 * the constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;

public abstract class ActivitySplashBinding extends LayoutBinding {
  @NonNull
  public final ImageView splashBg;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, ImageView splashBg) {
    super(_bindingComponent, _root);
    this.splashBg = splashBg;
  }
}
