/*
 * Provides the item content for a lazy list as a single gray placeholder box of fixed size, whose
 * corner radius comes from the theme sizes.
 */
package app.mode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.theme.sizes.LocalSuperImages
import app.ui.extensions.defaultPlaceholder
internal object SubscriptionsEmptyItems {

    /**
     * The Int argument is ignored, so every item draws the same 104 by 60 dp box.
     */
    val emptyItemContent: (@Composable LazyItemScope.(Int) -> Unit) = SubscriptionsEmptyItemsContent.instance

    private object SubscriptionsEmptyItemsContent {
        /**
         * The placeholder is always requested as visible, and its corner radius is read from
         * LocalSuperImages at composition time.
         */
        val instance: @Composable LazyItemScope.(Int) -> Unit = {
            Box(
                modifier = Modifier
                    .width(104.dp)
                    .height(60.dp)
                    .defaultPlaceholder(
                        visible = true,
                        shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.placeholder),
                    ),
            )
        }
    }
}
