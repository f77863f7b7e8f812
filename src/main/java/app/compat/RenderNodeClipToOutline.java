/*
 * Turns clipping of a render node's drawing to its outline on or off.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeClipToOutline {
    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
}
