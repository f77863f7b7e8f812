/*
 * Captures the full generic type Gson needs to deserialize a CardProcessingType from JSON.
 */
package app.checkout.options

import ge.tnet.superapp.core.data.model.CardProcessingType
import com.google.gson.reflect.TypeToken

class CardProcessingTypeToken : TypeToken<CardProcessingType>()
