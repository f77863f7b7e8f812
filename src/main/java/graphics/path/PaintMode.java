/*
 * Lists fill, stroke, both or neither, each plain and with clipping.
 */
package graphics.path;

public enum PaintMode {
    FILL,
    STROKE,
    FILL_STROKE,
    NEITHER,
    FILL_CLIP,
    STROKE_CLIP,
    FILL_STROKE_CLIP,
    NEITHER_CLIP;

    /**
     * Holds one shared values() array, which callers must not modify.
     */
    public static final PaintMode[] MODES = values();

    PaintMode() {
    }
}
