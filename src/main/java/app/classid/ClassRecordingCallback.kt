/*
 * Reports through a shared boolean flag whether a Kotlin binary class carries the
 * repeatable-container meta-annotation.
 */
package app.classid

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * The only side effect is setting target.element when the repeatable-container meta-annotation is reported.
 */
class ClassRecordingCallback(val target: Ref.BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
  override fun visitEnd() {
  }

  /**
   * Returning null means no argument visitor is supplied, so the arguments of every annotation are
   * skipped.
   */
  override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
    if (classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
      // The flag is only ever set to true and never reset, so the caller decides its starting
      // value.
      target.element = true
    }
    return null
  }
}
