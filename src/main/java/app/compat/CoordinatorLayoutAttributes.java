/*
 * Records which attribute values a CoordinatorLayout received and where they came from, so they
 * can later be inspected.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ge.tnet.superapp.R;

public final class CoordinatorLayoutAttributes {
    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout,
                                               Context context,
                                               int[] attrs,
                                               AttributeSet attributeSet,
                                               TypedArray typedArray) {
        // coordinatorLayoutStyle is passed as the default style attribute and 0 as the default
        // style resource, so no fallback style resource is named. The TypedArray is the one
        // already read from these attrs.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray,
                R.attr.coordinatorLayoutStyle, 0);
    }
}
