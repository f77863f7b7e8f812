package app.navigation.args

import ge.tnet.superapp.core.api.model.image.ImageType
import com.google.gson.reflect.TypeToken
/**
 * Navigation argument type for ImageType, built on TypeToken with no overrides.
 */
internal class ImageTypeNavType : TypeToken<ImageType>()
