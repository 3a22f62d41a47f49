/*
 * Immutable keyboard input event: a type code with its text, code point, key code, coordinates and
 * flag bits, plus an optional next event that forms a chain. The constructor requires a
 * SuggestedWordInfo for type 5 and forbids it for every other type. The static factories fill
 * unused fields with fixed values, and getText derives the text from the type unless the skip flag
 * is set.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.soldera.ime.latin.SuggestionList.SuggestedWordInfo;

public class InputEvent {
    public final int codePoint;
    public final InputEvent next;
    public final int type;
    public final int keyCode;
    public final int x;
    public final int y;
    public final CharSequence text;
    public final int flags;
    public final SuggestedWordInfo suggestedWord;

    public InputEvent(
            final int type,
            final CharSequence text,
            final int codePoint,
            final int keyCode,
            final int x,
            final int y,
            final SuggestedWordInfo suggestedWord,
            final int flags,
            final InputEvent next) {
        this.type = type;
        this.text = text;
        this.codePoint = codePoint;
        this.keyCode = keyCode;
        this.x = x;
        this.y = y;
        this.suggestedWord = suggestedWord;
        this.flags = flags;
        this.next = next;
        // Type 5 without a word throws, as does any other type that carries one, so an event whose
        // isSuggestionPicked returns true always has suggestedWord set.
        if (5 == type) {
            if (null == suggestedWord) {
                throw new RuntimeException("Wrong event: SUGGESTION_PICKED event must have a non-null SuggestedWordInfo");
            }
        } else if (null != suggestedWord) {
            throw new RuntimeException("Wrong event: only SUGGESTION_PICKED events may have a non-null SuggestedWordInfo");
        }
    }

    @NonNull
    public static InputEvent copyWithFlag(final InputEvent event) {
        // Copies every field and adds bit 4, so the copy's hasFlagSkip is true and its getText
        // returns an empty string.
        return new InputEvent(
                event.type,
                event.text,
                event.codePoint,
                event.keyCode,
                event.x,
                event.y,
                event.suggestedWord,
                event.flags | 4,
                event.next
        );
    }

    @NonNull
    public static InputEvent createCursorMove(final int x) {
        return new InputEvent(7, null, -1, 0, x, -1, null, 0, null);
    }

    @NonNull
    public static InputEvent createKeyPress(final int codePoint, final int x, final int y) {
        return new InputEvent(1, null, codePoint, 0, x, y, null, 0, null);
    }

    @NonNull
    public static InputEvent createCodePoint(final int codePoint) {
        return new InputEvent(1, null, codePoint, 0, -1, -1, null, 0, null);
    }

    @NonNull
    public static InputEvent createChained(final int codePoint, final int keyCode, final InputEvent next, final boolean revert) {
        // The revert switch sets bit 2, which hasFlagRevert reads back.
        final InputEvent input = new InputEvent(1, null, codePoint, keyCode, -4, -4, null, revert ? 2 : 0, next);
        return input;
    }

    @NonNull
    public static InputEvent createSuggestionPicked(final SuggestedWordInfo suggestedWord) {
        // The first char of the word becomes the code point, so an empty word throws
        // StringIndexOutOfBoundsException; createPicked below uses -1 instead, which makes
        // isUndefinedPosition true.
        final char least = suggestedWord.mWord.charAt(0);
        return new InputEvent(5, suggestedWord.mWord, least, 0, -2, -2, suggestedWord, 0, null);
    }

    @NonNull
    public static InputEvent createKeyPressWithCoords(final int codePoint, final int keyCode, final int x, final int y, final boolean useExpandedLayout) {
        // useExpandedLayout sets the same bit 2 that hasFlagRevert tests.
        final InputEvent input = new InputEvent(1, null, codePoint, keyCode, x, y, null, useExpandedLayout ? 2 : 0, null);
        return input;
    }

    @NonNull
    public static InputEvent createText(final CharSequence text, final int keyCode) {
        return new InputEvent(6, text, -1, keyCode, -1, -1, null, 0, null);
    }

    @NonNull
    public static InputEvent createPicked(final SuggestedWordInfo wordInfo) {
        return new InputEvent(5, wordInfo.mWord, -1, 0, -2, -2, wordInfo, 0, null);
    }

    public CharSequence getText() {
        if (this.hasFlagSkip()) {
            return "";
        }
        switch (this.type) {
            case 0:
            case 2:
            case 3:
            case 7: {
                return "";
            }
            case 1: {
                // Converts the code point to one or two chars, e.g. 97 gives "a" and 0x1F600 gives
                // a surrogate pair; an invalid code point such as -1 throws
                // IllegalArgumentException.
                return new String(Character.toChars(this.codePoint));
            }
            case 4:
            case 5:
            case 6: {
                return this.text;
            }
            // Any type code outside 0 to 7 ends here.
            default: {
                throw new RuntimeException("Unknown event type: " + this.type);
            }
        }
    }

    public boolean hasFlagSkip() {
        return (this.flags & 0x4) != 0x0;
    }

    public boolean hasFlagA() {
        return (this.flags & 0x1) != 0x0;
    }

    public boolean isUndefinedPosition() {
        return -1 == this.codePoint;
    }

    public boolean isGesture() {
        return 4 == this.type;
    }

    public boolean hasFlagRevert() {
        return (this.flags & 0x2) != 0x0;
    }

    public boolean isSuggestionPicked() {
        return 5 == this.type;
    }
}
