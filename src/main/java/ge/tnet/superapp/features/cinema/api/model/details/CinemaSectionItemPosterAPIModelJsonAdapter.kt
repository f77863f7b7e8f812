/*
 * Converts CinemaSectionItemPosterAPIModel to and from JSON through child adapters taken from
 * Moshi at construction. fromJson reads keys into local nullable variables and records in mask0
 * which defaulted keys appeared. It then uses the primary constructor if all of them appeared, or
 * otherwise the Kotlin defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes every property back under the same JSON names.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import java.lang.reflect.Constructor

internal class CinemaSectionItemPosterAPIModelJsonAdapter(moshi: Moshi) :
	JsonAdapter<CinemaSectionItemPosterAPIModel>() {
	/**
	 * selectName returns each name's index here, so the when branches in fromJson depend on this
	 * exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "duration", "subscribed",
			"state", "imdb", "trailer_url", "share_url", "images")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "duration")

	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subscribed")

	private val cinemaSectionItemPosterAPITypeAdapter: JsonAdapter<CinemaSectionItemPosterAPIType>
			= moshi.adapter(CinemaSectionItemPosterAPIType::class.java, emptySet(), "state")

	private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
		moshi.adapter(Types.newParameterizedType(List::class.java,
			ImageModel::class.java), emptySet(), "images")

	@Volatile
	private var constructorRef: Constructor<CinemaSectionItemPosterAPIModel>? = null

	override fun toString(): String = "GeneratedJsonAdapter(${"CinemaSectionItemPosterAPIModel"})"

	override fun fromJson(reader: JsonReader): CinemaSectionItemPosterAPIModel {
		var localConstructorRef = constructorRef
		var id: String? = null
		var duration: String? = null
		var subscribed: Boolean? = null
		var state: CinemaSectionItemPosterAPIType? = null
		var imdb: String? = null
		var trailerUrl: String? = null
		var shareUrl: String? = null
		var images: List<ImageModel>? = null
		// All bits start set. Bits 1, 4 and 6 match the parameter positions of duration, imdb and
		// shareUrl, and each bit is cleared when its key is read. A bit still set tells the
		// defaults constructor to use that parameter's default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are consumed along with their values and ignored.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A present but null required value fails here, before the missing-key checks
					// after the loop.
					id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
							reader)
				}
				1 -> {
					duration = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					subscribed = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("subscribed", "subscribed", reader)
				}
				3 -> {
					state = cinemaSectionItemPosterAPITypeAdapter.fromJson(reader) ?: throw
					Util.unexpectedNull("state", "state", reader)
				}
				4 -> {
					imdb = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					// trailer_url has no default, so it clears no bit; if the key is absent,
					// trailerUrl is passed as null.
					trailerUrl = nullableStringAdapter.fromJson(reader)
				}
				6 -> {
					shareUrl = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					images = listOfImageModelAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("images", "images", reader)
				}
			}
		}
		reader.endObject()
		// This value is -1 with bits 1, 4 and 6 cleared. Example: JSON without imdb leaves bit 4
		// set, so mask0 is 0xffffffbd and the reflective branch runs.
		if (mask0 == 0xffffffad.toInt()) {
			// All parameters with defaults are present.
			return CinemaSectionItemPosterAPIModel(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				duration = duration,
				subscribed = subscribed ?: throw Util.missingProperty("subscribed",
						"subscribed", reader),
				state = state ?: throw Util.missingProperty("state", "state", reader),
				imdb = imdb,
				trailerUrl = trailerUrl,
				shareUrl = shareUrl,
				images = images ?: throw Util.missingProperty("images", "images", reader)
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor.
			@Suppress("UNCHECKED_CAST")
		localConstructorRef = this.constructorRef
		?: CinemaSectionItemPosterAPIModel::class.java.getDeclaredConstructor(String::class.java,
				String::class.java, Boolean::class.java, CinemaSectionItemPosterAPIType::class.java,
				String::class.java, String::class.java,
				String::class.java, List::class.java,
				Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
			// The mask follows the eight values and a null marker comes last. Missing id,
			// subscribed, state or images still throws.
			return localConstructorRef.newInstance(
				id ?: throw Util.missingProperty("id", "id", reader),
				duration,
				subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader),
				state ?: throw Util.missingProperty("state", "state", reader),
				imdb,
				trailerUrl,
				shareUrl,
				images ?: throw Util.missingProperty("images", "images", reader),
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: CinemaSectionItemPosterAPIModel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}

		// Keys are written in constructor order.
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)

		writer.name("duration")
		nullableStringAdapter.toJson(writer, value_.duration)

		writer.name("subscribed")
		booleanAdapter.toJson(writer, value_.subscribed)

		writer.name("state")
		cinemaSectionItemPosterAPITypeAdapter.toJson(writer, value_.state)

		writer.name("imdb")
		nullableStringAdapter.toJson(writer, value_.imdb)

		writer.name("trailer_url")
		nullableStringAdapter.toJson(writer, value_.trailerUrl)

		writer.name("share_url")
		nullableStringAdapter.toJson(writer, value_.shareUrl)

		writer.name("images")
		listOfImageModelAdapter.toJson(writer, value_.images)

		writer.endObject()
	}
}
