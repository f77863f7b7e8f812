/*
 * Gives Gson the full ModeType type, used when modeTypeNavType parses.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.settings.ModeType
import com.google.gson.reflect.TypeToken
class ModeTypeToken : TypeToken<ModeType>()
