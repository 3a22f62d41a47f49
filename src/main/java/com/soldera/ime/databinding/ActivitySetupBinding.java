/*
 * Declares the setup screen's view fields and its SetupUi variable. The constructor fills the
 * fields once, and the subclass's binding code then reads them. The subclass passes each view in
 * from its mapped slot. setUi is left abstract; the subclass stores the object there and starts a
 * rebind.
 */
package com.soldera.ime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldera.app.setup.SetupUi;
import com.soldera.widgets.KzTextView;

public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final CardView cardView;

  /**
   * checkBoxOne, checkBoxTwo and checkBoxThree get their checked state from the index value during
   * binding: checkBoxOne is checked for index 1, the other two for index 2.
   */
  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final CheckBox checkBoxThree;

  /**
   * Bindable and not final. It is null until setUi runs, and the subclass's binding code treats
   * null as index 0 and chinese false.
   */
  @Bindable
  public SetupUi mUi;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final KzTextView kzTextView;

  @NonNull
  public final KzTextView kzTextView10;

  @NonNull
  public final KzTextView kzTextView11;

  @NonNull
  public final KzTextView kzTextView12;

  @NonNull
  public final KzTextView kzTextView2;

  @NonNull
  public final KzTextView kzTextView3;

  @NonNull
  public final KzTextView kzTextView4;

  @NonNull
  public final KzTextView kzTextView5;

  @NonNull
  public final KzTextView kzTextView6;

  @NonNull
  public final KzTextView kzTextView7;

  @NonNull
  public final KzTextView kzTextView8;

  @NonNull
  public final KzTextView kzTextView9;

  /**
   * kzTextViewLeft and kzTextViewRight are the two clickable labels. Their text colors follow the
   * chinese value, and their clicks are passed on to the Ui object.
   */
  @NonNull
  public final KzTextView kzTextViewLeft;

  @NonNull
  public final KzTextView kzTextViewRight;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, and it passes 3. The
   * views arrive in this parameter order, which is not slot order; for example, the button comes
   * first but sits in slot 24.
   */
  public ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, CardView cardView, CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree,
      ConstraintLayout contentLayout, ImageView imageView, KzTextView kzTextView,
      KzTextView kzTextView10, KzTextView kzTextView11, KzTextView kzTextView12,
      KzTextView kzTextView2, KzTextView kzTextView3, KzTextView kzTextView4,
      KzTextView kzTextView5, KzTextView kzTextView6, KzTextView kzTextView7,
      KzTextView kzTextView8, KzTextView kzTextView9, KzTextView kzTextViewLeft,
      KzTextView kzTextViewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.cardView = cardView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.kzTextView = kzTextView;
    this.kzTextView10 = kzTextView10;
    this.kzTextView11 = kzTextView11;
    this.kzTextView12 = kzTextView12;
    this.kzTextView2 = kzTextView2;
    this.kzTextView3 = kzTextView3;
    this.kzTextView4 = kzTextView4;
    this.kzTextView5 = kzTextView5;
    this.kzTextView6 = kzTextView6;
    this.kzTextView7 = kzTextView7;
    this.kzTextView8 = kzTextView8;
    this.kzTextView9 = kzTextView9;
    this.kzTextViewLeft = kzTextViewLeft;
    this.kzTextViewRight = kzTextViewRight;
  }

  public abstract void setUi(@Nullable SetupUi ui);
}
