/*
 * Extension property reporting whether a simple type, once unwrapped, is an ErrorType.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType

val SimpleType.isError: Boolean
    get() {
        val unwrap = this.unwrap()
        return unwrap is ErrorType
    }
