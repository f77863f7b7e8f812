package prironia

/**
 * Annotation values keyed by their position.
 */
internal class AnnotationArguments(val arguments: Map<Int, AnnotationValue>)
