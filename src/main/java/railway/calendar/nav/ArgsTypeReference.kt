/*
 * Subclassing TypeToken captures RailwayCalendarArgs as a type for Gson.
 */
package railway.calendar.nav

import app.args.RailwayCalendarArgs
import com.google.gson.reflect.TypeToken

internal class ArgsTypeReference: TypeToken<RailwayCalendarArgs>()
