/*
 * Turns clipping of a render node's drawing to its own bounds on or off.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeClipToBounds {
    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }
}
