/*
 * Declares a plain exception with no message, cause or data.
 */
package app.core.errors

class GenericException : Exception()
