/*
 * Gives a header item typed access to its title text, held in a final field and set once by the
 * constructor.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

public abstract class HeaderItemBinding extends LayoutBinding {
  @NonNull
  public final TextView headerTitle;

  protected HeaderItemBinding(Object _bindingComponent, View _root, TextView headerTitle) {
    super(_bindingComponent, _root);
    this.headerTitle = headerTitle;
  }
}
