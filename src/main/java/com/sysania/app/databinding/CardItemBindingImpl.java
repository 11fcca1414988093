/*
 * Finds a card's image and three text views by id in its root; the three TextView slots share one
 * type, so swapping their ids still compiles and puts text in the wrong place.
 */
package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.sysania.app.R;

public class CardItemBindingImpl extends CardItemBinding {
  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent,
        root,
        root.findViewById(R.id.news_image),
        root.findViewById(R.id.news_title),
        root.findViewById(R.id.news_detail),
        root.findViewById(R.id.news_date));
  }
}
