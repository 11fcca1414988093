/*
 * Keeps a selection row's CheckedTextView in a public final field, set once in the constructor
 * after the root is passed upward.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import androidx.annotation.NonNull;

public abstract class RowNewsSelectionBinding extends LayoutBinding {
  @NonNull
  public final CheckedTextView name;

  protected RowNewsSelectionBinding(Object _bindingComponent, View _root, CheckedTextView name) {
    super(_bindingComponent, _root);
    this.name = name;
  }
}
