package railway.dashboard

import app.args.RailwayDashboardArgs
import types.TypeWrapper
/**
 * Supplies the type that Gson uses when parsing dashboard args from a route string.
 */
class ArgsTypeToken : TypeWrapper<RailwayDashboardArgs>()
