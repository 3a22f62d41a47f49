/*
 * Abstract binding for the fuzzy word settings screen. For each of seventeen suffixes, such as
 * AnAi or ZhZ, it keeps final, non-null references to a switch, a label and a row layout. It also
 * holds checkFuzzy, the fuzzySettings container, the toolbar and tvFuzzySwich. A subclass looks
 * every view up and passes them all to the single constructor; the screen's state object arrives
 * separately through setUi and is kept in mUi.
 */
package com.soldera.ime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFuzzyWordBinding extends ViewDataBinding {
  /**
   * The switches are declared in alphabetical order of their suffixes, checkFuzzy included, and
   * the constructor's first eighteen view parameters follow the same order.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkAnAi;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkAngAn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkChC;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkEngEn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkFH;

  /**
   * checkFuzzy is the only switch with no label or row field of the same suffix.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkFuzzy;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkIangIan;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkIngIn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkKG;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkLR;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkNL;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkQCh;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkSC;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkShS;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkUangUan;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkUnOng;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkZhJ;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat checkZhZ;

  /**
   * Seventeen labels, one for each switch suffix except Fuzzy, each named text plus the same
   * suffix as its switch.
   */
  @NonNull
  public final android.widget.TextView textAnAi;

  @NonNull
  public final android.widget.TextView textAngAn;

  @NonNull
  public final android.widget.TextView textChC;

  @NonNull
  public final android.widget.TextView textEngEn;

  @NonNull
  public final android.widget.TextView textFH;

  @NonNull
  public final android.widget.TextView textIangIan;

  @NonNull
  public final android.widget.TextView textIngIn;

  @NonNull
  public final android.widget.TextView textKG;

  @NonNull
  public final android.widget.TextView textLR;

  @NonNull
  public final android.widget.TextView textNL;

  @NonNull
  public final android.widget.TextView textQCh;

  @NonNull
  public final android.widget.TextView textSC;

  /**
   * fuzzySettings sits between textSC and textShS rather than with the other layouts, and the
   * constructor keeps that position, so a positional call must keep it too.
   */
  @NonNull
  public final android.widget.LinearLayout fuzzySettings;

  @NonNull
  public final android.widget.TextView textShS;

  @NonNull
  public final android.widget.TextView textUangUan;

  @NonNull
  public final android.widget.TextView textUnOng;

  @NonNull
  public final android.widget.TextView textZhJ;

  @NonNull
  public final android.widget.TextView textZhZ;

  /**
   * toolbar follows the last label and precedes the row layouts in both the fields and the
   * parameters.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Row layouts, again seventeen and in the same suffix order, each named relative plus the
   * suffix; with the switch and the label they make three views per suffix.
   */
  @NonNull
  public final android.widget.RelativeLayout relativeAnAi;

  @NonNull
  public final android.widget.RelativeLayout relativeAngAn;

  @NonNull
  public final android.widget.RelativeLayout relativeChC;

  @NonNull
  public final android.widget.RelativeLayout relativeEngEn;

  @NonNull
  public final android.widget.RelativeLayout relativeFH;

  @NonNull
  public final android.widget.RelativeLayout relativeIangIan;

  @NonNull
  public final android.widget.RelativeLayout relativeIngIn;

  @NonNull
  public final android.widget.RelativeLayout relativeKG;

  @NonNull
  public final android.widget.RelativeLayout relativeLR;

  @NonNull
  public final android.widget.RelativeLayout relativeNL;

  @NonNull
  public final android.widget.RelativeLayout relativeQCh;

  @NonNull
  public final android.widget.RelativeLayout relativeSC;

  @NonNull
  public final android.widget.RelativeLayout relativeShS;

  @NonNull
  public final android.widget.RelativeLayout relativeUangUan;

  @NonNull
  public final android.widget.RelativeLayout relativeUnOng;

  @NonNull
  public final android.widget.RelativeLayout relativeZhJ;

  @NonNull
  public final android.widget.RelativeLayout relativeZhZ;

  /**
   * tvFuzzySwich is a KzTextView, unlike the plain TextView labels, and is the last view
   * parameter.
   */
  @NonNull
  public final com.soldera.widgets.KzTextView tvFuzzySwich;

  @Bindable
  public com.soldera.app.fuzzyword.FuzzyWordsSettingsUi mUi;

  /**
   * Fifty-five views follow the three base arguments, in field declaration order. Many share a
   * type: eighteen SwitchCompat, seventeen TextView and seventeen RelativeLayout. Two swapped
   * arguments of one type therefore still compile, and each wires the wrong view to a field.
   */
  public ActivityFuzzyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat checkAnAi,
      androidx.appcompat.widget.SwitchCompat checkAngAn,
      androidx.appcompat.widget.SwitchCompat checkChC,
      androidx.appcompat.widget.SwitchCompat checkEngEn,
      androidx.appcompat.widget.SwitchCompat checkFH,
      androidx.appcompat.widget.SwitchCompat checkFuzzy,
      androidx.appcompat.widget.SwitchCompat checkIangIan,
      androidx.appcompat.widget.SwitchCompat checkIngIn,
      androidx.appcompat.widget.SwitchCompat checkKG,
      androidx.appcompat.widget.SwitchCompat checkLR,
      androidx.appcompat.widget.SwitchCompat checkNL,
      androidx.appcompat.widget.SwitchCompat checkQCh,
      androidx.appcompat.widget.SwitchCompat checkSC,
      androidx.appcompat.widget.SwitchCompat checkShS,
      androidx.appcompat.widget.SwitchCompat checkUangUan,
      androidx.appcompat.widget.SwitchCompat checkUnOng,
      androidx.appcompat.widget.SwitchCompat checkZhJ,
      androidx.appcompat.widget.SwitchCompat checkZhZ,
      android.widget.TextView textAnAi,
      android.widget.TextView textAngAn,
      android.widget.TextView textChC,
      android.widget.TextView textEngEn,
      android.widget.TextView textFH,
      android.widget.TextView textIangIan,
      android.widget.TextView textIngIn,
      android.widget.TextView textKG,
      android.widget.TextView textLR,
      android.widget.TextView textNL,
      android.widget.TextView textQCh,
      android.widget.TextView textSC,
      android.widget.LinearLayout fuzzySettings,
      android.widget.TextView textShS,
      android.widget.TextView textUangUan,
      android.widget.TextView textUnOng,
      android.widget.TextView textZhJ,
      android.widget.TextView textZhZ,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.RelativeLayout relativeAnAi,
      android.widget.RelativeLayout relativeAngAn,
      android.widget.RelativeLayout relativeChC,
      android.widget.RelativeLayout relativeEngEn,
      android.widget.RelativeLayout relativeFH,
      android.widget.RelativeLayout relativeIangIan,
      android.widget.RelativeLayout relativeIngIn,
      android.widget.RelativeLayout relativeKG,
      android.widget.RelativeLayout relativeLR,
      android.widget.RelativeLayout relativeNL,
      android.widget.RelativeLayout relativeQCh,
      android.widget.RelativeLayout relativeSC,
      android.widget.RelativeLayout relativeShS,
      android.widget.RelativeLayout relativeUangUan,
      android.widget.RelativeLayout relativeUnOng,
      android.widget.RelativeLayout relativeZhJ,
      android.widget.RelativeLayout relativeZhZ,
      com.soldera.widgets.KzTextView tvFuzzySwich) {
    // The parent is initialised before any view field; no view is looked up or checked here, so
    // the caller must supply every one.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored under the field of the same name, in declaration order.
    this.checkAnAi = checkAnAi;
    this.checkAngAn = checkAngAn;
    this.checkChC = checkChC;
    this.checkEngEn = checkEngEn;
    this.checkFH = checkFH;
    this.checkFuzzy = checkFuzzy;
    this.checkIangIan = checkIangIan;
    this.checkIngIn = checkIngIn;
    this.checkKG = checkKG;
    this.checkLR = checkLR;
    this.checkNL = checkNL;
    this.checkQCh = checkQCh;
    this.checkSC = checkSC;
    this.checkShS = checkShS;
    this.checkUangUan = checkUangUan;
    this.checkUnOng = checkUnOng;
    this.checkZhJ = checkZhJ;
    this.checkZhZ = checkZhZ;
    this.textAnAi = textAnAi;
    this.textAngAn = textAngAn;
    this.textChC = textChC;
    this.textEngEn = textEngEn;
    this.textFH = textFH;
    this.textIangIan = textIangIan;
    this.textIngIn = textIngIn;
    this.textKG = textKG;
    this.textLR = textLR;
    this.textNL = textNL;
    this.textQCh = textQCh;
    this.textSC = textSC;
    this.fuzzySettings = fuzzySettings;
    this.textShS = textShS;
    this.textUangUan = textUangUan;
    this.textUnOng = textUnOng;
    this.textZhJ = textZhJ;
    this.textZhZ = textZhZ;
    this.toolbar = toolbar;
    this.relativeAnAi = relativeAnAi;
    this.relativeAngAn = relativeAngAn;
    this.relativeChC = relativeChC;
    this.relativeEngEn = relativeEngEn;
    this.relativeFH = relativeFH;
    this.relativeIangIan = relativeIangIan;
    this.relativeIngIn = relativeIngIn;
    this.relativeKG = relativeKG;
    this.relativeLR = relativeLR;
    this.relativeNL = relativeNL;
    this.relativeQCh = relativeQCh;
    this.relativeSC = relativeSC;
    this.relativeShS = relativeShS;
    this.relativeUangUan = relativeUangUan;
    this.relativeUnOng = relativeUnOng;
    this.relativeZhJ = relativeZhJ;
    this.relativeZhZ = relativeZhZ;
    // tvFuzzySwich is assigned last; after this every declared view field is set, while mUi stays
    // null.
    this.tvFuzzySwich = tvFuzzySwich;
  }

  /**
   * Abstract, so each concrete subclass decides how the state object is stored and whether the
   * bindings are refreshed; the annotation allows null.
   */
  public abstract void setUi(@Nullable com.soldera.app.fuzzyword.FuzzyWordsSettingsUi ui);
}
