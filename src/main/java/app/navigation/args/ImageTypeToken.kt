package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.api.model.image.ImageType

/**
 * Gives Gson the target type when ProductsScreenRoute parses itemRatio.
 */
class ImageTypeToken : TypeToken<ImageType>()
