/*
 * Builds a shape from a Rectangle as one closed Android Path with a default PathProperties style
 * and a new Transform. Cloning gives the copy its own style and transform but shares the path list
 * and region map, and the copy starts with dirty cleared.
 */
package graphics.path;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import colors.Color;
import colors.ColorDefaults;
import core.Rectangle;
import geometry.Transform;
import properties.Property;
import styles.StyleTable;

public final class RectangleShape implements Cloneable {
    public boolean dirty;
    public List<Path> paths = new ArrayList<>(1);
    public Transform transform = new Transform();
    /**
     * Identity keys match Paths by reference, so two equal but distinct paths get separate
     * regions.
     */
    public Map<Path, Region> regions = new IdentityHashMap<>();
    public PathProperties style;
    public Property properties;

    @Override // java.lang.Object
    public final RectangleShape clone() {
        try {
            RectangleShape rectangleShape = (RectangleShape) super.clone();
            rectangleShape.style = this.style.clone();
            rectangleShape.transform = this.transform.clone();
            // The paths list and the regions map are shared, so adding a path or region through
            // either shape shows in both.
            rectangleShape.paths = this.paths;
            rectangleShape.regions = this.regions;
            rectangleShape.dirty = false;
            return rectangleShape;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public RectangleShape(Rectangle rect) {
        Color initialColor = ColorDefaults.DEFAULT.initialColor;
        this.style = new PathProperties();
        Paint.Cap cap = Paint.Cap.BUTT;
        Paint.Join join = Paint.Join.MITER;
        HashMap entries = StyleTable.ENTRIES;
        List<Path> list = this.paths;
        float x1 = rect.getX1();
        float y1 = rect.getY1();
        float x2 = rect.getX2();
        float y2 = rect.getY2();
        // Closed outline of the rectangle.
        Path path = new Path();
        // For corners (0,0) and (10,5), the outline runs (0,0), (10,0), (10,5), (0,5) and close()
        // joins it back to (0,0).
        path.moveTo(x1, y1);
        path.lineTo(x2, y1);
        path.lineTo(x2, y2);
        path.lineTo(x1, y2);
        path.close();
        list.add(path);
    }
}
