package routing

import app.navigation.encodeUrlArgument
import gson.bundle.GsonBundle

/** A route's object argument: its JSON, URL-encoded, as the argument's nav type parses it back. */
fun Any.toRouteArgument(): String = GsonBundle.gson.toJson(this).encodeUrlArgument()
