/*
 * Minimal view binding whose getRoot returns the public rootView field, a MoreSuggestionsView that
 * callers assign directly.
 */
package com.soldera.ime.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldera.ime.latin.suggestions.MoreSuggestionsView;

public final class MoreSuggestionsBinding implements ViewBinding {
  @NonNull
  public MoreSuggestionsView rootView;

  @Override
  @NonNull
  public MoreSuggestionsView getRoot() {
    return rootView;
  }
}
