/*
 * Keeps stateless function objects as singletons, so callers can reuse one shared instance instead
 * of allocating a new lambda each time. Only two are public: a one-argument predicate that accepts
 * any input, and a three-argument action that ignores its arguments.
 */
package functions.common

/**
 * Shared singleton lambda instances.
 */
object SharedLambdas {

    private object IdentityLambda : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = value
    }

    private object TrueLambda : Function1<Any?, Boolean> {
        override fun invoke(value: Any?): Boolean = true
    }

    private object UnitLambda : Function1<Any?, Unit> {
        override fun invoke(value: Any?): Unit = Unit
    }

    private object UnitBinaryLambda : Function2<Any?, Any?, Unit> {
        override fun invoke(first: Any?, second: Any?): Unit = Unit
    }

    private object UnitTernaryLambda : Function3<Any?, Any?, Any?, Unit> {
        override fun invoke(first: Any?, second: Any?, third: Any?): Unit = Unit
    }

    private object NullResultLambda : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = null
    }

    /** Always returns `true` regardless of input. */
    val alwaysTrue: (Any?) -> Boolean = TrueLambda

    /**
     * Discards all three arguments and returns Unit, so calling it has no effect.
     */
    val noOpAction: (Any?, Any?, Any?) -> Unit = UnitTernaryLambda
}
