package prironia

import cp0.d0_2

/**
 * Annotation constants for nullability and mutability.
 */
internal object JvmAnnotationQualifiers {
    /**
     * Both are created once, when the object is first accessed.
     */
    val nullabilityQualifier = AnnotationQualifierApplicabilityType(d0_2.p)
    val mutabilityQualifier = AnnotationQualifierApplicabilityType(d0_2.q)
}
