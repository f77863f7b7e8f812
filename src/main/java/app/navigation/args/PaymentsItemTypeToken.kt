/*
 * TypeToken subclass whose type lets Gson deserialize PaymentsItemType.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType

class PaymentsItemTypeToken : TypeToken<PaymentsItemType>()
