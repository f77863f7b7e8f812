package prironia

import app.scope.c_2
import lp0.y_2

/**
 * Collects method signatures together with the annotation values of their return and parameter types,
 * keyed by `className.name(parameterTypes)returnType`.
 */
internal class SignatureCollector {
    /**
     * Insertion order is kept, so iteration follows the order in which forMethod was first called
     * for each key.
     */
    val signatures: LinkedHashMap<String, MethodSignatureEntry> = LinkedHashMap()

    inner class ClassSignatureBuilder(val className: String) {
        /**
         * Builds a method signature with [block] and registers it under the class name and its JVM descriptor.
         * A return type longer than one character is written as `L<type>;`.
         */
        fun forMethod(name: String, block: MethodSignatureBuilder.() -> Unit) {
            // The block runs before the key is built. A method whose block sets no return type
            // gets "V".
            val builder = MethodSignatureBuilder(name).apply(block)
            val parameterTypes = builder.parameterEntries.map { it.first }
            val returnTypeName = builder.returnType.first
            // An empty parameter list gives "()". For example, class "java/util/List" with method
            // "size" returning "I" gives "java/util/List.size()I".
            val jvmDescriptor = "${builder.name}(${parameterTypes.joinToString(separator = "", transform = y_2.F)})" +
                (if (returnTypeName.length > 1) "L$returnTypeName;" else returnTypeName)
            // Registering the same key again replaces the entry but keeps its original position in
            // iteration order.
            signatures["$className.$jvmDescriptor"] =
                MethodSignatureEntry(builder.returnType.second, builder.parameterEntries.map { it.second })
        }

        inner class MethodSignatureBuilder(val name: String) {
            /**
             * The list order is the parameter order, and the entry list in MethodSignatureEntry
             * follows it.
             */
            val parameterEntries = ArrayList<Pair<String, AnnotationArguments?>>()
            var returnType: Pair<String, AnnotationArguments?> = "V" to null

            /**
             * A parameter has a [type] and might have annotation values.
             * Each annotation value is keyed by its position; without annotations no arguments are stored.
             */
            fun addParameter(type: String, vararg annotations: AnnotationValue) {
                val annotationArguments = if (annotations.isNotEmpty()) {
                    // Annotations are numbered from 0 in the order passed.
                    AnnotationArguments(arguments = annotations.withIndex().associate { it.index to it.value })
                } else null

                parameterEntries.add(type to annotationArguments)
            }

            /**
             * The return type is the descriptor of [type], without annotations.
             */
            fun setReturnDescriptor(type: c_2) {
                // The result of k() still goes through the long-name wrapping in forMethod.
                returnType = type.k() to null
            }

            /**
             * The return type has a [type] and annotation values keyed by their position.
             */
            fun setReturnTypeWithAnnotations(type: String, vararg annotations: AnnotationValue) {
                // Unlike addParameter, passing no annotations here stores an empty
                // AnnotationArguments, not null.
                returnType = type to AnnotationArguments(annotations.withIndex().associate { it.index to it.value })
            }
        }
    }
}
