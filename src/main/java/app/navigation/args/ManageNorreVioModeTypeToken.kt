package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.ModeType

/**
 * Gives Gson the target type when ManageNorreVioScreenRoute parses mode.
 */
class ManageNorreVioModeTypeToken : TypeToken<ModeType>()
