package app.payment.summary

import ge.tnet.superapp.core.api.model.image.ImageModel
import types.TypeWrapper
/**
 * Supplies the full generic type given to Gson when parsing images.
 */
internal class ImagesTypeToken : TypeWrapper<ArrayList<ImageModel>>()
