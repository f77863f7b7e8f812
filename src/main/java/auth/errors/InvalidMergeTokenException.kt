package auth.errors

/** The server no longer accepts the merge token the e-mail validation was sent with. */
class InvalidMergeTokenException(override val message: String? = null) : Exception(message)
