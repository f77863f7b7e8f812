/*
 * Maps every route request to a RouteResult holding DEFAULT, whatever the request contains.
 */
package app.home.navigation

import route.RouteResult

internal object DefaultRouteCreator : (RouteRequest) -> RouteResult {
    override fun invoke(it: RouteRequest): RouteResult {
        return RouteResult(RouteResult.DEFAULT)
    }
}
