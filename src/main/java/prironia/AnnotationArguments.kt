package prironia

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

/**
 * Annotation values keyed by their position.
 */
internal class AnnotationArguments(val arguments: Map<Int, JavaTypeQualifiers>)
