/*
 * Gives one news card typed access to its image, title, detail text and date; the final fields are
 * set once in the constructor, which CardItemBindingImpl calls with views found by id in the card
 * layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

public abstract class CardItemBinding extends LayoutBinding {
  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsDetail;

  @NonNull
  public final TextView newsDate;

  protected CardItemBinding(Object _bindingComponent, View _root, ImageView newsImage, TextView newsTitle, TextView newsDetail, TextView newsDate) {
    super(_bindingComponent, _root);
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.newsDetail = newsDetail;
    this.newsDate = newsDate;
  }
}
