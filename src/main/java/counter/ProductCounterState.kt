/*
 * Holds the immutable display state of a product quantity counter; only size and spacer lack
 * defaults and must be given.
 */
package counter

import androidx.compose.ui.unit.Dp

public data class ProductCounterState(
  val quantity: Int = 0,
  val productQuantityIsLoading: Boolean = false,
  val size: Dp,
  val spacer: Dp,
  val tweenDurationMs: Int = 100,
  val displayPlaceholder: Boolean = false,
  val decreaseButtonEnabled: Boolean = true,
  val increaseButtonEnabled: Boolean = true,
  val deleteButtonLoading: Boolean = false,
  val error: String? = null,
  val disabledInteractionAlpha: Float = 0.3f,
) {
  /**
   * Lists all eleven properties in declaration order under the label
   * AnimatedProductItemCounterComponentStateModel, replacing the generated text.
   */
  override fun toString(): String =
    "AnimatedProductItemCounterComponentStateModel(quantity=$quantity, productQuantityIsLoading=$productQuantityIsLoading" +
      ", size=$size, spacer=$spacer, tweenDurationMs=$tweenDurationMs, displayPlaceholder=$displayPlaceholder" +
      ", decreaseButtonEnabled=$decreaseButtonEnabled, increaseButtonEnabled=$increaseButtonEnabled" +
      ", deleteButtonLoading=$deleteButtonLoading, error=$error, disabledInteractionAlpha=$disabledInteractionAlpha)"
}
