/*
 * Composable content for the reservation screen that renders only the continue button.
 */
package constraints3

import androidx.compose.runtime.Composable

@Composable
fun ReservationComposeContent(

) {
    ContinueButton()
}
