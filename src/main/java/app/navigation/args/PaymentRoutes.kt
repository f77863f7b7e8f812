/*
 * Builds the payment screen's route string and provides the NavType that restores its itemType
 * argument. The route builder writes itemType as JSON through GsonBundle.gson, URL-encodes it
 * along with the strings, and writes the three flags as true or false; parseValue decodes the
 * JSON, and put and get pass the parsed value through a Bundle as a Parcelable.
 */
package app.navigation.args

import app.navigation.encodeUrlArgument
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import gson.bundle.GsonBundle

object PaymentRoutes {
    val itemTypeNavType =
        object : NavType<PaymentsItemType>(isNullableAllowed = false) {
            override val name: String = "itemType"

            override fun put(
                bundle: Bundle,
                key: String,
                value: PaymentsItemType
            ) {
                bundle.putParcelable(key, value)
            }

            @Suppress("DEPRECATION")
            override fun get(
                bundle: Bundle,
                key: String
            ): PaymentsItemType? {
                return bundle.getParcelable<PaymentsItemType>(key)
            }

            override fun parseValue(value: String): PaymentsItemType {
                // Relies on the same GsonBundle.gson that paymentScreenRoute uses to write the
                // JSON, so both sides must stay in step.
                return GsonBundle.gson.fromJson(value, PaymentsItemTypeToken().type)
            }
        }

    /**
     * itemType and title have no defaults; id and groupId default to empty strings and the three
     * flags to false.
     */
    fun paymentScreenRoute(
        id: String = "",
        itemType: PaymentsItemType,
        title: String,
        isCreateTemplate: Boolean = false,
        isCreateTemplateFromMelsaRix: Boolean = false,
        isCreateTemplateFromGroup: Boolean = false,
        groupId: String = ""
    ): String {
        val encodedId = id.encodeUrlArgument()
        val itemTypeJson: String = GsonBundle.gson.toJson(itemType)
        val encodedItemType = itemTypeJson.encodeUrlArgument()
        val encodedTitle = title.encodeUrlArgument()
        val encodedGroupId = groupId.encodeUrlArgument()
        return "PaymentScreen?id=$encodedId,itemType=$encodedItemType,title=$encodedTitle," +
            "isCreateTemplate=$isCreateTemplate," +
            "isCreateTemplateFromMelsaRix=$isCreateTemplateFromMelsaRix," +
            "isCreateTemplateFromGroup=$isCreateTemplateFromGroup,groupId=$encodedGroupId"
    }
}
