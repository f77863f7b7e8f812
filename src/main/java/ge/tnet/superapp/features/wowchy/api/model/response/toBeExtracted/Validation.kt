/*
 * Models field validation rules read from JSON as a sealed hierarchy in which each subtype passes
 * its own fixed ValidationType up to the base class. ValidationJsonAdapter decodes a JSON object's
 * "type" label into one of these subtypes.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Validation(
    val type: ValidationType,
) {

    @JsonClass(generateAdapter = true)
    data class FileRules(
        val config: FileRuleConfig
    ) : Validation(ValidationType.FILE_RULES) {
        /**
         * Each bound holds its own limit and message, so min and max can report different texts.
         */
        @JsonClass(generateAdapter = true)
        data class FileRuleConfig(
            val min: IntConfiguration,
            val max: IntConfiguration,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Required(
        val message: String,
    ) : Validation(ValidationType.REQUIRED)

    @JsonClass(generateAdapter = true)
    data class RequiredWithout(
        val message: String,
        val config: RequiredWithoutConfig,
    ) : Validation(ValidationType.REQUIRED_WITHOUT) {

        /**
         * Holds the data keys this rule depends on, read from JSON "data_keys".
         */
        data class RequiredWithoutConfig(
            @Json(name = "data_keys")
            val dataKeys: List<String>
        )
    }
}
