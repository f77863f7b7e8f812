/*
 * Stands for a 422 response whose first error names the payment_id field.
 */
package app.error

class MissingPaymentIdException : Exception()
