package app.payment.exception

/**
 * Sealed: subclasses must share this module and package.
 */
sealed class PaymentException2: Exception(){
    class Unknown(): PaymentException2()
}
