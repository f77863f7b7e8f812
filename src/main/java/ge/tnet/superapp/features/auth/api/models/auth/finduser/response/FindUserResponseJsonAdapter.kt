/*
 * Reads and writes FindUserResponse as a JSON object with "next_action" and "accounts". The enum
 * value and the account list each go through an adapter obtained once from the Moshi instance at
 * construction, so their own JSON formats are decided there. fromJson gathers both members, in any
 * order, into locals and builds the response only after the object closes, so both must be present
 * and non-null. toJson always writes next_action first, then accounts.
 */
package ge.tnet.superapp.features.auth.api.models.auth.finduser.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel

// Code Gen by Moshi
class FindUserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FindUserResponse>() {

    /**
     * selectName returns the position in this list, 0 for "next_action" and 1 for "accounts", and
     * the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_action", "accounts")

    private val authorizationActionEnumAPIModelAdapter: JsonAdapter<AuthorizationActionEnumAPIModel> =
        moshi.adapter(AuthorizationActionEnumAPIModel::class.java, emptySet(), "next_action")
    /**
     * The parameterized type List<AccountAPIModel> lets Moshi resolve an adapter for the list and
     * for each AccountAPIModel element.
     */
    private val listOfAccountAPIModelAdapter: JsonAdapter<List<AccountAPIModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AccountAPIModel::class.java), emptySet(), "accounts")

    override fun fromJson(reader: JsonReader): FindUserResponse {
        var next_action: AuthorizationActionEnumAPIModel? = null
        var accounts: List<AccountAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown member, such as an extra "total" field, is skipped whole,
                    // including any nested objects or arrays.
                    reader.skipValue()
                }
                0 -> {
                    next_action = authorizationActionEnumAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_action", "next_action", reader)
                }
                1 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null fails.
                    accounts = listOfAccountAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order, so when both members are absent the
        // error names next_action.
        return FindUserResponse(
            next_action = next_action ?: throw Util.missingProperty("next_action", "next_action", reader),
            accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FindUserResponse?) {
        // A null response cannot be written as JSON null here; wrapping the adapter with
        // nullSafe() gives that behaviour.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_action")
        authorizationActionEnumAPIModelAdapter.toJson(writer, value.next_action)
        writer.name("accounts")
        listOfAccountAPIModelAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(FindUserResponse)") }
}
