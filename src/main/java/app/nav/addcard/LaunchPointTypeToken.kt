package app.nav.addcard

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

/** Type token for [GalviZaLaunchPointType] deserialization. */
internal class LaunchPointTypeToken : TypeToken<GalviZaLaunchPointType>()
