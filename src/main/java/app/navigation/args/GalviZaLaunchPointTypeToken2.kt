package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

/**
 * Subclassing keeps GalviZaLaunchPointType at runtime for Gson deserialization.
 */
class GalviZaLaunchPointTypeToken2 : TypeToken<GalviZaLaunchPointType>()
