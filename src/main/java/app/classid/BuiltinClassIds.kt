/*
 * Builds the annotation ClassIds once, as top-level ids from JvmAnnotationNames, so callers can
 * compare against them without rebuilding.
 */
package app.classid

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The LinkedHashSet keeps the six JvmAnnotationNames entries in order and drops duplicates.
 */
object BuiltinClassIds {
  @JvmField
  val classIdSet: LinkedHashSet<ClassId> = listOf<FqName>(JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION).map(ClassId::topLevel).toCollection(LinkedHashSet())

  /**
   * Holds the top-level ClassId made from the repeatable annotation name.
   */
  @JvmField
  val stringClassId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
