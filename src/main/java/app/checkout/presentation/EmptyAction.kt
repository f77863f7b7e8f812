/*
 * A shared no-op callback for places that require an action lambda.
 */
package app.checkout.presentation

internal val emptyAction: () -> Unit = {}
