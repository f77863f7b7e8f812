package railway.calendar.nav

import app.args.RailwayCalendarArgs
import types.TypeWrapper

/**
 * Supplies the RailwayCalendarArgs type that CalendarNavArgs hands to Gson when parsing.
 */
internal class ArgsTypeReference: TypeWrapper<RailwayCalendarArgs>()
