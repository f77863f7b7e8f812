package app.productdetails.ui

import androidx.compose.runtime.Composer
import app.productdetails.ProductDetailsScreenState
import ge.tnet.superapp.features.product.details.presentation.product.ui.MainContent
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable body that renders MainContent with the captured screen state.
 */
private class ProductDetailsScreenFn(private val state: ProductDetailsScreenState, private val flags: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        MainContent(state)
    }
}
