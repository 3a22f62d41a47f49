/*
 * Empty before- and after-change callbacks let a subclass, often an anonymous one, supply only
 * onTextChanged, the one method left abstract.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher for callers that only need onTextChanged.
 */
public abstract class TextChangedWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
