/*
 * Exposes a PropertyGroup through PropertyHolder and reads float entries from it. The no-argument
 * constructor seeds the group with KEY mapped to DEFAULT_VALUE.
 */
package graphics.path;

import core.PropertyHolder;
import properties.FloatProperty;
import properties.Property;
import properties.PropertyGroup;
import properties.PropertyKey;

public final class FloatPropertyHolder implements PropertyHolder {
    public final PropertyGroup properties;

    public FloatPropertyHolder(PropertyGroup properties) {
        this.properties = properties;
    }

    public FloatPropertyHolder() {
        PropertyGroup group = new PropertyGroup();
        PropertyKey key = PropertyKey.KEY;
        PropertyKey value = PropertyKey.DEFAULT_VALUE;
        group.put(key, value);
        this.properties = group;
    }

    @Override // core.PropertyHolder
    public final Property getProperties() {
        return this.properties;
    }

    // Only unboxes a present value; the second argument is not used.
    public static void unboxFloat(Float value, float ignored) {
        if (value != null) {
            value.floatValue();
        }
    }

    public final Float getFloatProperty(PropertyKey propertyKey) {
        Property property = this.properties.get(propertyKey);
        // A missing entry and an entry of any other Property type both fall through to the null
        // result.
        FloatProperty floatProperty = property instanceof FloatProperty ? (FloatProperty) property : null;
        if (floatProperty != null) {
            // The primitive float is boxed so that null can mean absent.
            return Float.valueOf(floatProperty.floatValue());
        }
        return null;
    }
}
