/*
 * Callbacks for key presses and releases, InputState updates, resets and actions, plus a query for
 * the KeyboardSuggestion of a key, where null means there is none.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldera.ime.keyboard.KeyboardKey;
import com.soldera.ime.keyboard.KeyboardSuggestion;

public interface KeyboardListener {
    void onPressed(@NonNull KeyboardKey key, boolean flag);

    void onReleased(@NonNull KeyboardKey key, boolean flag);

    void onUpdate(@NonNull InputState inputState, boolean flag);

    void onReset();

    void onAction(int action);

    void onStateChanged(@Nullable InputState inputState);

    @Nullable
    KeyboardSuggestion getKeyResult(@NonNull KeyboardKey key, @NonNull InputState inputState);
}
