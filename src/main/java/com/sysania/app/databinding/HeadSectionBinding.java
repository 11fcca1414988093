/*
 * Binding for a layout with no referenced views; it holds only the root.
 */
package com.sysania.app.databinding;

import android.view.View;

public abstract class HeadSectionBinding extends LayoutBinding {
  protected HeadSectionBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
