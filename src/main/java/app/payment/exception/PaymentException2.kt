/*
 * Sealed payment exception hierarchy whose only case, Unknown, carries an optional message.
 */
package app.payment.exception

sealed class PaymentException2: Exception(){
    class Unknown(override val message: String? = null): PaymentException2()
}
