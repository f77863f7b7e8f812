/*
 * Holds constant tracking flags plus a 500-millisecond delay value.
 */
package app.window2

public class TrackingConfig {
    val sampleEnabled: Boolean = true
    val sendOnStart: Boolean = true
    val retryOnFailure: Boolean = true
    val verbose: Boolean = false
    val delayMillis: Long = 500
}
