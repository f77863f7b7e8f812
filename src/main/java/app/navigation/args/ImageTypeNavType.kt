package app.navigation.args

import ge.tnet.superapp.core.api.model.image.ImageType
import types.TypeWrapper
/**
 * Navigation argument type for ImageType, built on TypeWrapper with no overrides.
 */
internal class ImageTypeNavType : TypeWrapper<ImageType>()
