/*
 * Gives one interface over IME content info. On API 25 and up it delegates to the platform
 * InputContentInfo; below that it holds the content URI, description and link URI itself. Callers
 * read everything through impl, which the constructors set once.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();

        void requestPermission();

        Object unwrap();
    }

    /**
     * Each getter and requestPermission forward to the wrapped platform object. unwrap returns
     * that object so it can be stored as a Parcelable in a Bundle.
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public final ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        public final Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        public final Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        /**
         * The argument must be an InputContentInfo, otherwise the cast throws ClassCastException.
         */
        public InputContentInfoApi25(Object obj) {
            this.inputContentInfo = (InputContentInfo) obj;
        }

        @Override
        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        public final Object unwrap() {
            return this.inputContentInfo;
        }
    }

    /**
     * Plain holder used below API 25. requestPermission does nothing and unwrap returns null,
     * since no platform object exists.
     */
    public static final class InputContentInfoBase implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoBase(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Object unwrap() {
            return null;
        }
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // The API level picks the implementation at construction, and the choice is fixed
        // afterwards because impl is final.
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoBase(uri, clipDescription, uri2);
        }
    }

    /**
     * Wraps an existing platform-backed impl, as ContentInputConnection does for incoming commits.
     */
    public InputContentInfoCompat(InputContentInfoApi25 inputContentInfoApi25) {
        this.impl = inputContentInfoApi25;
    }
}
