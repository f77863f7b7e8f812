/*
 * Declares extension descriptors that add extra fields to metadata message types, and registers
 * them with an extension registry. Each descriptor names the extended message's default instance,
 * a default value or element prototype, a field number, the field type and the Java class of the
 * value. Most are repeated annotation lists at field 150; property getter and setter annotations
 * use 152 and 153, while the singular version number and the delegated property value use 151.
 */
package app.proto.ext;

import java.util.List;

import metadata.ProtoAnnotation;
import metadata.ProtoClass;
import metadata.ProtoConstructor;
import metadata.ProtoDeclaration;
import metadata.ProtoEnumEntry;
import metadata.ProtoFunction;
import metadata.ProtoPackage;
import metadata.ProtoProperty;
import metadata.ProtoType;
import metadata.ProtoTypeAlias;

import proto.ExtensionRegistry;
import proto.FieldType;
import proto.ProtoMessage;

/**
 * Extension descriptors and their registration.
 */
public final class ProtoExtensions {

    /**
     * Singular int32 at field 151 on any declaration, with 0 as the default; no message prototype
     * is passed because the value is a scalar.
     */
    public static final ProtoMessage.Extension<
            ProtoDeclaration,
            Integer
    > versionExtension = ProtoMessage.newSingularExtension(
            ProtoDeclaration.DEFAULT,
            0,
            null,
            151,
            FieldType.INT32,
            Integer.class
    );

    /**
     * Repeated class annotations at field 150; the same number is reused on other messages below
     * without clashing, because extension numbers only need to be unique within the extended
     * message.
     */
    public static final ProtoMessage.Extension<
            ProtoClass,
            List<ProtoAnnotation>
    > classExtensions = ProtoMessage.newRepeatedExtension(
            ProtoClass.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoConstructor,
            List<ProtoAnnotation>
    > constructorExtensions = ProtoMessage.newRepeatedExtension(
            ProtoConstructor.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoFunction,
            List<ProtoAnnotation>
    > functionExtensions = ProtoMessage.newRepeatedExtension(
            ProtoFunction.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoProperty,
            List<ProtoAnnotation>
    > propertyExtensions = ProtoMessage.newRepeatedExtension(
            ProtoProperty.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    /**
     * Getter annotations take 152 because property, getter and setter lists all extend
     * ProtoProperty and so need three different numbers (150, 152, 153).
     */
    public static final ProtoMessage.Extension<
            ProtoProperty,
            List<ProtoAnnotation>
    > propertyGetterExtensions = ProtoMessage.newRepeatedExtension(
            ProtoProperty.DEFAULT,
            ProtoAnnotation.DEFAULT,
            152,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    /**
     * Setter annotations at 153 complete the three repeated annotation lists on ProtoProperty.
     */
    public static final ProtoMessage.Extension<
            ProtoProperty,
            List<ProtoAnnotation>
    > propertySetterExtensions = ProtoMessage.newRepeatedExtension(
            ProtoProperty.DEFAULT,
            ProtoAnnotation.DEFAULT,
            153,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    /**
     * Singular message-valued extension at 151 on ProtoProperty; the value's default instance
     * serves both as the default and as the prototype for the message type.
     */
    public static final ProtoMessage.Extension<
            ProtoProperty,
            ProtoAnnotation.Entry.Value
    > delegatedPropertyExtensions = ProtoMessage.newSingularExtension(
            ProtoProperty.DEFAULT,
            ProtoAnnotation.Entry.Value.DEFAULT,
            ProtoAnnotation.Entry.Value.DEFAULT,
            151,
            FieldType.MESSAGE,
            ProtoAnnotation.Entry.Value.class
    );

    public static final ProtoMessage.Extension<
            ProtoPackage,
            List<ProtoAnnotation>
    > packageExtensions = ProtoMessage.newRepeatedExtension(
            ProtoPackage.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoType,
            List<ProtoAnnotation>
    > typeExtensions = ProtoMessage.newRepeatedExtension(
            ProtoType.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoEnumEntry,
            List<ProtoAnnotation>
    > enumEntryExtensions = ProtoMessage.newRepeatedExtension(
            ProtoEnumEntry.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    public static final ProtoMessage.Extension<
            ProtoTypeAlias,
            List<ProtoAnnotation>
    > typeAliasExtensions = ProtoMessage.newRepeatedExtension(
            ProtoTypeAlias.DEFAULT,
            ProtoAnnotation.DEFAULT,
            150,
            FieldType.MESSAGE,
            ProtoAnnotation.class
    );

    /**
     * Adds each descriptor declared above, one registry.add per field; a newly declared extension
     * has to be added here too or this registry will not contain it.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(versionExtension);

        registry.add(classExtensions);
        registry.add(constructorExtensions);
        registry.add(functionExtensions);

        // Four ProtoProperty extensions go in together: annotations at 150, getter at 152, setter
        // at 153 and the delegated value at 151.
        registry.add(propertyExtensions);
        registry.add(propertyGetterExtensions);
        registry.add(propertySetterExtensions);
        registry.add(delegatedPropertyExtensions);

        registry.add(packageExtensions);

        registry.add(typeExtensions);

        registry.add(enumEntryExtensions);

        registry.add(typeAliasExtensions);
    }
}
