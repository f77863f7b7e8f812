package railway.subscriptions.navigation

import app.args.RailwaySubscriptionArgs
import reflect.TypeWrapper

/**
 * Its type property gives Gson the RailwaySubscriptionArgs type used in parseValue.
 */
internal class ArgsTypeToken : TypeWrapper<RailwaySubscriptionArgs>()
