/*
 * Gives the card screen typed access to its card stack, rewind button and progress bar; the final
 * fields are set once by the constructor, which ActivityCardBindingImpl calls with views found in
 * the layout.
 */
package com.sysania.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class ActivityCardBinding extends LayoutBinding {
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final Button rewind;

  @NonNull
  public final ProgressBar progressBar;

  protected ActivityCardBinding(Object _bindingComponent, View _root, CardStackView cardStackView, Button rewind, ProgressBar progressBar) {
    super(_bindingComponent, _root);
    this.cardStackView = cardStackView;
    this.rewind = rewind;
    this.progressBar = progressBar;
  }
}
