/*
 * Mutable per-path drawing settings, with the percentages defaulting to a 0 to 100 span.
 */
package graphics.path;

import effects.PathEffect;

public final class PathProperties implements Cloneable {
    public float width;
    public float offset = 0.0f;
    public float startOffset = 0.0f;
    public float endOffset = 0.0f;
    public float endPercent = 100.0f;
    public float startPercent;
    public PathEffect pathEffect;

    public PathProperties() {
        // Reading the values array makes sure the enum is initialized.
        PaintMode[] modes = PaintMode.MODES;
        this.startPercent = 0.0f;
    }

    @Override // java.lang.Object
    public final PathProperties clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares pathEffect with the source.
            return (PathProperties) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached because the class implements Cloneable; wrapping the
            // exception keeps clone free of a throws clause.
            throw new RuntimeException(e);
        }
    }
}
