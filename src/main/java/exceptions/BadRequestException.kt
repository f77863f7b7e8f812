package exceptions

/** A 400 answer without a message the app can show: the request could not be served. */
class BadRequestException : Exception()
