/*
 * Wraps an InputConnection so that content committed by the IME goes first to a
 * ContentCommitAction. The content reaches the wrapped connection only when that action returns
 * false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final AppComponent delegate;

    public ContentInputConnection(InputConnection inputConnection, ContentCommitAction contentCommitAction) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap out the wrapped
        // connection.
        super(inputConnection, false);
        this.delegate = contentCommitAction;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Below API 25, or when the argument is null, the delegate receives null instead of a
        // compat wrapper.
        InputContentInfoCompat contentInfo = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25(inputContentInfo));
        if (((ContentCommitAction) this.delegate).onCommitContent(contentInfo, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
