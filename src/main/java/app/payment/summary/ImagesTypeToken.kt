/*
 * Keeps the full generic type ArrayList<ImageModel> so that Gson can parse image lists.
 */
package app.payment.summary

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.google.gson.reflect.TypeToken
internal class ImagesTypeToken : TypeToken<ArrayList<ImageModel>>()
