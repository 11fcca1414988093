/*
 * Gives typed access to the four views of a second-style news item: its image, title, date and
 * category text. The constructor passes the binding component and root upward, then stores each
 * view once in a public final field.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

public abstract class SecondItemBinding extends LayoutBinding {
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsCat;

  protected SecondItemBinding(Object _bindingComponent, View _root, ImageView newsImage, TextView newsTitle, TextView newsDate, TextView newsCat) {
    super(_bindingComponent, _root);
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.newsDate = newsDate;
    this.newsCat = newsCat;
  }
}
