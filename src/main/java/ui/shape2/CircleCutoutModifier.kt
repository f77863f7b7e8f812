/*
 * Callable modifier extension that draws a border in the form of a CircleCutoutShape. It forwards
 * the shape parameters unchanged, except that circleOffset becomes the shape's cornerSize.
 */
package ui.shape2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.border

class CircleCutoutModifier(
        private val borderWidth: Dp?,
        private val borderColor: Color?,
        private val circlePosition: CirclePosition,
        private val circleDiameter: Float,
        private val circleOffset: Float,
        private val cutoutRadius: Float,
        private val cutoutPadding: Float,
) : @Composable Modifier.() -> Modifier {
  /**
   * A null borderWidth gives zero width and a null borderColor gives transparent. The border
   * receives the Dp's raw float value and the Color's packed value, not the wrapper types.
   */
  @Composable
  override fun invoke(modifier: Modifier): Modifier =
          modifier.border(
                  width = borderWidth?.value ?: 0f,
                  color = borderColor?.value ?: Color.Transparent.value,
                  shape =
                          CircleCutoutShape(
                                  circlePosition = circlePosition,
                                  diameter = circleDiameter,
                                  cornerSize = circleOffset,
                                  cutoutRadius = cutoutRadius,
                                  cutoutPadding = cutoutPadding,
                          )
          )
}
