package types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures a generic type for Gson, as Gson's TypeToken does: `SomeToken : TypeWrapper<List<X>>()`
 * then `SomeToken().type`. (Gson only accepts direct subclasses of TypeToken, so this base reads
 * the type argument itself.)
 */
abstract class TypeWrapper<T> protected constructor() {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
