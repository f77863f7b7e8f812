/*
 * Holds three boolean flags as an immutable value with data-class equality and copy.
 */
package payment.subscription

data class OngoingWork(val canStart: Boolean, val isInProgress: Boolean, val shouldBeRunning: Boolean)
