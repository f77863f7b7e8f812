/*
 * Presents a supplied PropertyGroup through the PropertyHolder interface, and getProperties
 * returns the same instance the constructor received.
 */
package graphics.path;

import core.PropertyHolder;
import properties.Property;
import properties.PropertyGroup;

public final class PropertyWrapper implements PropertyHolder {
    public final PropertyGroup properties;

    public PropertyWrapper(PropertyGroup propertyGroup) {
        this.properties = propertyGroup;
    }

    @Override // core.PropertyHolder
    public final Property getProperties() {
        return this.properties;
    }
}
