package types

val SimpleType.isError: Boolean
    get() {
        // Unwraps first, so a wrapper around an error type also counts as an error.
        val unwrap = this.unwrap()
        return unwrap is ErrorType
    }
