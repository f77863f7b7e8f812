/*
 * Records the text around the editor's selection in an EditorInfo so an IME can read it. On API 30
 * and up the platform setter takes the whole text with offset 0. Otherwise the text and selection
 * go into extras under three keys. Those extras hold null text with selection 0,0 for out-of-range
 * selections and password-like inputs, and text longer than 2048 chars is trimmed to a window
 * around the selection.
 */
package app.input;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompat {
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final class Api30Impl {
        public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }

    /**
     * Creates extras if they are absent. A non-null text is copied into a SpannableStringBuilder
     * before it is stored.
     */
    public static void setSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        Bundle bundle = editorInfo.extras;
        if (bundle == null) {
            editorInfo.extras = new Bundle();
            bundle = editorInfo.extras;
        }
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        int selStart;
        int selEnd;
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence);
            return;
        }
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence);
            return;
        }
        // A reversed selection is normalised so selStart is the smaller bound. For example,
        // initialSelStart 7 and initialSelEnd 3 give 3 and 7.
        int initialSelStart = editorInfo.initialSelStart;
        int initialSelEnd = editorInfo.initialSelEnd;
        if (initialSelStart > initialSelEnd) {
            selStart = initialSelEnd + 0;
        } else {
            selStart = initialSelStart + 0;
        }
        if (initialSelStart > initialSelEnd) {
            selEnd = initialSelStart - 0;
        } else {
            selEnd = initialSelEnd + 0;
        }
        int length = charSequence.length();
        // A negative start or an end past the text leaves no usable selection, so null text with
        // selection 0,0 is stored.
        if (selStart < 0 || selEnd > length) {
            setSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        int inputType = editorInfo.inputType;
        // Password-like input variations get no surrounding text
        boolean isPassword = (inputType & 4095) == 129 || (inputType & 4095) == 225 || (inputType & 4095) == 18;
        if (isPassword) {
            setSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        if (length <= 2048) {
            setSurroundingTextExtras(editorInfo, charSequence, selStart, selEnd);
            return;
        }
        // Trim to at most 2048 chars around the selection; a selection over 1024 chars is left out
        int selLength = selEnd - selStart;
        if (selLength > 1024) {
            selLength = 0;
        }
        int available = 2048 - selLength;
        // Up to 80% of the free space goes before the selection. Example: length 5000 and
        // selection 3000..3010 give selLength 10 and available 2038. Then afterLength is
        // min(2038-1630, 1990)=408, beforeLength is 1630 and start is 1370. Chars 1370 up to 3418
        // are kept, with the selection at 1630..1640.
        int afterLength = Math.min(available - Math.min(selStart, (int) (available * 0.8d)), charSequence.length() - selEnd);
        int beforeLength = Math.min(selStart, available - afterLength);
        int start = selStart - beforeLength;
        // Edges move inward so the kept text neither starts nor ends with half of a surrogate
        // pair.
        if (Character.isLowSurrogate(charSequence.charAt(start))) {
            start++;
            beforeLength--;
        }
        if (Character.isHighSurrogate(charSequence.charAt((selEnd + afterLength) - 1))) {
            afterLength--;
        }
        int total = beforeLength + selLength + afterLength;
        // When an over-long selection was zeroed, the before and after parts are joined without
        // it, and the selection collapses to a cursor at beforeLength. Otherwise one contiguous
        // slice is taken.
        CharSequence subText = selLength != selEnd - selStart ? TextUtils.concat(charSequence.subSequence(start, beforeLength + start), charSequence.subSequence(selEnd, afterLength + selEnd)) : charSequence.subSequence(start, total + start);
        int newSelStart = beforeLength + 0;
        setSurroundingTextExtras(editorInfo, subText, newSelStart, selLength + newSelStart);
    }
}
