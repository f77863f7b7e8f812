package railway.subscriptions.navigation

import app.args.RailwaySubscriptionArgs
import types.TypeWrapper
/**
 * Its type property gives Gson the RailwaySubscriptionArgs type used in parseValue.
 */
internal class ArgsTypeToken : TypeWrapper<RailwaySubscriptionArgs>()
