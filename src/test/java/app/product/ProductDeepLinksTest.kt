/*
 * Feeds link URIs straight to the product and category link handlers and checks the routes they
 * navigate to. An interceptor on a plain ActionDispatcher records each NavigateAction's
 * destination, so a dropped link shows up as a missing route.
 */
package app.product

import android.net.Uri
import app.category.CategoryDeepLinkHandler
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import deeplink.ProductCategoriesDeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product, category and category-listing links: which route each opens, and which links are dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDeepLinksTest {

    private val routes = mutableListOf<String>()
    private val dispatcher = ActionDispatcher().apply {
        addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            // Records the destination of every NavigateAction and returns null for every action.
            override fun onAction(action: Action): Action? {
                if (action is NavigateAction) routes += action.destination
                return null
            }
        })
    }

    @Test
    fun aProductLinkOpensItsDetailsAndOneWithoutAnIdIsDropped() {
        // The id "p%201" decodes to "p 1" and is expected in the route as "p+1". The link below
        // has no id, so single() fails if it navigated too.
        ProductDeepLinkHandler(dispatcher).handle(Uri.parse("http://127.0.0.1/l/1?type=product&id=p%201&title=Phone"))
        ProductDeepLinkHandler(dispatcher).handle(Uri.parse("http://127.0.0.1/l/2?type=product"))

        val route = routes.single()
        // Only the prefix is checked; the mode value is left open.
        assertTrue(route, route.startsWith("ProductDetailsScreen?productId=p+1,productTitle=Phone,displayShareButton=true,mode="))
    }

    @Test
    fun categoryLinksOpenTheListingByCategoryOrSection() {
        CategoryDeepLinkHandler(dispatcher).handle(Uri.parse("superapp://open?type=category&id=food&title=Food&item_ratio=landscape"))
        ProductCategoriesDeepLinkHandler(dispatcher).handle(Uri.parse("superapp://open?type=dashboard_listing&id=tech"))

        assertEquals(2, routes.size)
        // The category link fills categoryId and leaves sectionId empty. The dashboard_listing
        // link does the reverse and, with no ratio given, gets SQUARE.
        assertTrue(routes[0], routes[0].contains("displayName=Food,") && routes[0].contains(",categoryId=food,sectionId=,"))
        assertTrue(routes[0], routes[0].contains("LANDSCAPE") && routes[0].contains("showSearchBox=false"))
        assertTrue(routes[1], routes[1].contains(",categoryId=,sectionId=tech,") && routes[1].contains("SQUARE"))
    }

    @Test
    fun aCategoryLinkWithAnUnknownRatioOpensTheSquareListing() {
        // An item_ratio of "wide" is not recognised and falls back to SQUARE, where "landscape"
        // gives LANDSCAPE.
        CategoryDeepLinkHandler(dispatcher).handle(Uri.parse("superapp://open?type=category&id=food&item_ratio=wide"))

        assertTrue(routes.single(), routes.single().contains(",categoryId=food,") && routes.single().contains("SQUARE"))
    }
}
