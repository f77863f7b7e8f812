/*
 * Exposes one constant, DEFAULT_VALUE, equal to zero, through the companion object.
 */
package receiver.info

interface ReceiverInfoDefaults {
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
