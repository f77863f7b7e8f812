/*
 * Caches the hub section list as a JSON file in the app's external files directory, with its save
 * time kept in AppPreferences. save writes the file and then records the time, and load reads the
 * file only while that time is at most an hour old.
 */
package app.hub.cache

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import preferences.AppPreferences

class HubSectionsCache(
    private val context: Context,
    moshi: Moshi,
    private val appPreferences: AppPreferences,
) : HubSectionsRepository {
    private val sectionsAdapter: JsonAdapter<List<HubItemStateModel>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, HubItemStateModel::class.java))

    @Throws(FileNotFoundException::class)
    override fun load(): List<HubItemStateModel>? {
        val lastSaveTime = appPreferences.getHubSectionsSaveTime()
        // A stamp of -1 means no save was recorded. Saving an empty list records one, so a load
        // within the next hour returns an empty list rather than null.
        if (lastSaveTime == -1L) {
            save(emptyList())
            return null
        }
        // The comparison is strict: a stamp exactly 60 minutes (3,600,000 ms) old is still valid,
        // while one 61 minutes (3,660,000 ms) old expires and clears the file.
        val currentTime = System.currentTimeMillis()
        // The cached sections expire after one hour
        if (TimeUnit.MINUTES.toMillis(60) < currentTime - lastSaveTime) {
            save(emptyList())
            return null
        }

        // Must match the file name used in save.
        val fileName = "hubSections.json"
        val file = File(context.getExternalFilesDir(null), fileName)
        if (file.exists()) {
            val fis = SentryFileInputStream.Factory.create(FileInputStream(file), file)

            val stringBuilder = StringBuilder()
            // Lines are joined without separators before parsing, and fromJson may itself return
            // null.
            BufferedReader(InputStreamReader(fis)).use { reader ->
                reader.lineSequence().forEach { line -> stringBuilder.append(line) }
            }

            return sectionsAdapter.fromJson(stringBuilder.toString())
        } else {
            return null
        }
    }

    override fun save(hubSections: List<HubItemStateModel>) {
        val listString = sectionsAdapter.toJson(hubSections)

        val file = File(context.getExternalFilesDir(null), "hubSections.json")
        SentryFileWriter(file).use { writer ->
            writer.write(listString)
        }
        // The time is recorded only after the write finishes, so a write that throws leaves the
        // earlier time in place.
        appPreferences.setHubSectionsSaveTime(System.currentTimeMillis())
    }
}
