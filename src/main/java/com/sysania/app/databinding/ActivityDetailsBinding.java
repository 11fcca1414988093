/*
 * Gives the details screen typed access to its toolbar, progress bar and web view; each final
 * field is set once in the constructor, which ActivityDetailsBindingImpl calls after looking the
 * views up by id.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public abstract class ActivityDetailsBinding extends LayoutBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected ActivityDetailsBinding(Object _bindingComponent, View _root, Toolbar toolbar, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
