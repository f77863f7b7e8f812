/*
 * Stands for a 400 response whose first error has the global type.
 */
package app.error

class GlobalErrorException : Exception()
