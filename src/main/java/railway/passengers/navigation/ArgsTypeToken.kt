/*
 * Gson type token that lets RailwayPassengersArgs be parsed from JSON.
 */
package railway.passengers.navigation

import app.args.RailwayPassengersArgs
import com.google.gson.reflect.TypeToken

internal class ArgsTypeToken : TypeToken<RailwayPassengersArgs>()
