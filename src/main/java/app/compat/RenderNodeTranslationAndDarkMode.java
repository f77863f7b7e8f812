/*
 * Moves a render node vertically by a translation, and opts a view out of the system's automatic
 * force-dark recoloring.
 */
package app.compat;

import android.graphics.RenderNode;
import android.view.View;

public final class RenderNodeTranslationAndDarkMode {
    public static void setTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
