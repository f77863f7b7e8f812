package util

import app.navigation.encodeUrlArgument
import gson.bundle.GsonBundle

/**
 * Encodes a navigation-args object as a route value: Gson JSON, URL-encoded. The args nav types
 * (e.g. railway's DashboardNavArgs) parse it back with Gson.
 */
object ComposeError {
    fun encodeArgs(args: Any): String = GsonBundle.gson.toJson(args).encodeUrlArgument()
}
