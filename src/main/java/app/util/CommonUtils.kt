/*
 * A grab bag of helpers gathered in one stateless object. It covers array conversion from
 * collections, escaped name rendering, socket stream wrappers, coroutine job checks, image scale
 * factors, route strings and internal-name qualification. The only mutable state is assetManager,
 * which has to be assigned before openResourceStream can open anything. As an ObjectConstructor it
 * builds insertion-ordered sets, and as a MeasurementProvider it forwards get to another lookup.
 */
package app.util

import app.navigation.encodeUrlArgument
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.os.Process
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.gson.internal.ObjectConstructor
import contexts.CombinedDispatchers
import contexts.CoroutineDispatchers
import core.ArrayAsCollection
import core.Preconditions
import app.enums.EnumEntriesList
import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel
import handles.Handle
import images.ContentScale
import io.sentry.SentryIntegrationPackageStorage
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import app.saveable.LazyItemProvider
import logging.AppLog
import measurement.MeasurementConfig
import measurement.MeasurementProvider
import names.Name
import random.RandomSource.RandomBase
import reflection.Property
import renderer.RenderingKeywords
import results.Outcome
import saveable.AppComponent
import railway.search.model.StationItemModel
import storage.LazyValue
import streams.BufferedSink
import streams.BufferedSource
import streams.Sink
import streams.SocketLog
import streams.SocketReader
import streams.SocketSink
import streams.SocketSource
import streams.SocketTimeout
import streams.SocketWriter
import streams.Source
import streams.Timeout
import values.ValueHolder

object CommonUtils : ObjectConstructor<Any>, MeasurementProvider {

    @JvmField
    var assetManager: AssetManager? = null

    @JvmField
    val EMPTY_ARRAY = arrayOf<Any?>()

    fun asCollection(array: Array<Any?>): ArrayAsCollection<Any?> {
        return ArrayAsCollection(array)
    }

    fun toFunctionInternalName(name: String) = "java/util/function/$name"

    fun toJavaLangInternalName(name: String) = "java/lang/$name"

    fun toJavaUtilInternalName(name: String) = "java/util/$name"

    fun ignoreAndReturnNone(handle: Handle) = handle.release().let { Outcome.NONE }

    /**
     * Assumes nextIntInRange takes an exclusive upper bound and maps the closed range onto it. For
     * example, 1..10 calls nextIntInRange(1, 11). 5..Int.MAX_VALUE cannot add one to the top, so
     * it draws from (4, MAX) and adds one. The full Int range falls through to nextInt.
     */
    fun randomIntInRange(random: RandomBase, range: IntRange): Int {
        // An empty range such as 5..4 is rejected before any draw.
        if (range.isEmpty())
            throw IllegalArgumentException("Cannot get random in empty range: $range")

        val fromInclusive = range.first
        val untilExclusive = range.last

        return if (untilExclusive < Int.MAX_VALUE) {
            random.nextIntInRange(fromInclusive, untilExclusive + 1)
        } else if (fromInclusive > Int.MIN_VALUE) {
            random.nextIntInRange(fromInclusive - 1, untilExclusive) + 1
        } else {
            random.nextInt()
        }
    }

    /**
     * Wraps the identifier in backticks when it is a rendering keyword or contains any character
     * other than a letter, digit or underscore. For example, "my name" becomes `my name`.
     */
    fun renderEscapedName(name: Name): String {
        val ident = name.asString()
        val needsEscape = ident in RenderingKeywords.keywords ||
                ident.any { !it.isLetterOrDigit() && it != '_' }
        return if (needsEscape) "`$ident`" else ident
    }

    fun joinNames(path: List<Name>): String {
        val rendered = buildString {
            for (element in path) {
                // The check is on the builder's length, so a dot precedes every rendered element
                // after the first non-empty output.
                if (isNotEmpty()) {
                    append(".")
                }
                append(renderEscapedName(element))
            }
        }
        return rendered
    }

    /**
     * Swaps lowerPrefix for foldedPrefix when both strings carry their prefixes and the suffixes
     * agree. With prefixes "a" and "b" and folded "c", "aFoo" with "bFoo" gives "cFoo", and "aFoo"
     * with "bFoo?" gives "cFoo!". Any other suffix pair, or a missing prefix, gives null.
     */
    fun foldMappedPrefixes(
        lowerRendered: String,
        lowerPrefix: String,
        upperRendered: String,
        upperPrefix: String,
        foldedPrefix: String
    ): String? {
        if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) {
            return null
        }

        val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
        val upperSuffix = upperRendered.substring(upperPrefix.length)
        val mapped = foldedPrefix + lowerSuffix

        if (lowerSuffix == upperSuffix) return mapped
        if (isNullableVariantOf(lowerSuffix, upperSuffix)) return "$mapped!"
        return null
    }

    @Throws(IOException::class)
    fun openSocketWriter(socket: Socket): SocketWriter {
        // Touches the logger so its holder is initialized.
        SocketLog.logger
        // One SocketTimeout is shared by the returned writer and its sink.
        val socketTimeout = SocketTimeout(socket)
        val sink = SocketSink(socket.getOutputStream(), socketTimeout)
        return SocketWriter(socketTimeout, sink)
    }

    @Throws(IOException::class)
    fun openSocketReader(socket: Socket): SocketReader {
        SocketLog.logger
        val socketTimeout = SocketTimeout(socket)
        // The reader and its source share the same socket-bound timeout, mirroring
        // openSocketWriter.
        val source = SocketSource(socket.getInputStream(), socketTimeout)
        return SocketReader(socketTimeout, source)
    }

    fun wrapInputStream(`in`: InputStream): SocketSource {
        SocketLog.logger
        // Unlike the socket variants, the stream gets a fresh standalone Timeout.
        return SocketSource(`in`, Timeout())
    }

    /**
     * Presizes from collection.size but tolerates iterators that yield fewer or more elements.
     * With size 4 and only 2 elements, it returns copyOf(2). With size 4 and 6 elements, reaching
     * the end grows the array to (4*3+1) ushr 1 = 6.
     */
    fun toObjectArray(collection: Collection<*>): Array<out Any?> {
        val size = collection.size
        if (size == 0) return this.EMPTY_ARRAY

        val iterator = collection.iterator()
        if (!iterator.hasNext()) return this.EMPTY_ARRAY

        var result = arrayOfNulls<Any?>(size)
        var i = 0

        while (true) {
            val nextI = i + 1
            result[i] = iterator.next()
            if (nextI >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                // The collection yielded more than its size: grow by about half.
                val oldLength = nextI
                val newLength = (oldLength * 3 + 1) ushr 1

                // If the growth arithmetic overflows so the new length is not larger, the length
                // is capped at 2147483645. An OutOfMemoryError is thrown when the array is already
                // at that cap.
                val finalLength = if (newLength <= oldLength) {
                    if (oldLength >= 2147483645) throw OutOfMemoryError()
                    2147483645
                } else {
                    newLength
                }

                result = result.copyOf(finalLength)
            } else if (!iterator.hasNext()) {
                return result.copyOf(nextI)
            }

            i = nextI
        }
    }

    /**
     * Follows the Collection.toArray(T[]) contract: the caller's array is filled when it is large
     * enough, otherwise a new array is made. For an empty collection, only slot 0 of a non-empty
     * array is cleared.
     */
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        // A new array keeps the component type of the given one.
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

        var i = 0

        while (true) {
            val nextI = i + 1
            result[i] = iterator.next()

            if (nextI >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }

                val oldLength = nextI
                val newLength = (oldLength * 3 + 1) ushr 1

                result = result.copyOf(
                    if (newLength <= oldLength) {
                        if (oldLength >= 2147483645) throw OutOfMemoryError()
                        2147483645
                    } else {
                        newLength
                    }
                )
            } else if (!iterator.hasNext()) {
                // This branch means nextI is below the array length, so the caller's array has
                // room for a null marking where the elements end. A grown array is trimmed
                // instead.
                if (result === array) {
                    array[nextI] = null
                } else {
                    result = result.copyOf(nextI)
                }
                return result
            }

            i = nextI
        }
    }

    /**
     * The constructor takes the name first, then the number as id, then the filter code.
     */
    fun toStationSummary(model: StationStateModel): StationItemModel {
        val id = model.getNumber()
        val name = model.getName()
        val nfcCode = model.getFilterCode()
        return StationItemModel(name, id, nfcCode)
    }

    /**
     * True when upper is lower plus question marks. For example, "Foo" matches "Foo?" through the
     * removal, and "(Foo)?" through the last clause.
     */
    fun isNullableVariantOf(lower: String, upper: String): Boolean {
        return lower == upper.replace("?", "") ||
                (lower + "?" == upper && upper.endsWith("?")) ||
                "($lower)?" == upper
    }

    /**
     * Each call returns a new, empty, insertion-ordered set.
     */
    override fun construct(): Any = LinkedHashSet<Any?>()

    override fun get(): Any? {
        // Reading MeasurementConfig.values forces that class to initialize before the lookup
        // below.
        MeasurementConfig.values
        return (sa_2.G.get() as ra_2).S()
    }

    /**
     * Passing a null parent makes the job a root with nothing above it to cancel it.
     */
    fun createEmptyJob(): Job = Job(null as Job?)

    @Composable
    fun renderContent(itemProvider: LazyItemProvider, state: Any, index: Int, key: Any?) {
        (state as AppComponent).provide(key) {
            itemProvider.renderItem(index, key)
        }
    }

    fun registerIntegration(integrationClass: Class<*>) {
        // Every occurrence of each marker word is removed, not just a prefix or suffix. For
        // example, SentryTimberIntegration is registered as "Timber".
        val strippedName = integrationClass.simpleName
            .replace("Sentry", "")
            .replace("Integration", "")
            .replace("Interceptor", "")
            .replace("EventProcessor", "")
        SentryIntegrationPackageStorage.getInstance().addIntegration(strippedName)
    }

    fun asBufferedSink(sink: Sink) = BufferedSink(sink)

    fun asBufferedSource(source: Source) = BufferedSource(source)

    fun checkParallelism(parallelism: Int) {
        // Zero and negative levels throw IllegalArgumentException.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /**
     * Returns the non-empty side directly, so CombinedDispatchers is created only when both sides
     * hold something.
     */
    fun concatContexts(first: CoroutineDispatchers, second: CoroutineDispatchers): CoroutineDispatchers = when {
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> CombinedDispatchers(first, second)
    }

    /**
     * Each ratio is destination over source, computed in double. For a 200x100 source and a
     * 100x100 target, the ratios are 0.5 and 1.0, so ordinal 0 gives 1.0 and ordinal 1 gives 0.5.
     * A zero source dimension yields Infinity or NaN rather than throwing.
     */
    fun computeScaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ContentScale): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()

        return when (scale.ordinal) {
            0 -> maxOf(widthPercent, heightPercent)
            1 -> minOf(widthPercent, heightPercent)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun constructorDescriptors(vararg paramTypes: String): Array<String> {
        // Each parameter list becomes a void constructor descriptor, so "I" becomes "<init>(I)V".
        return paramTypes.map { "<init>($it)V" }.toTypedArray()
    }

    fun checkFromToIndex(toIndex: Int, size: Int) {
        // Only the upper bound is checked, and toIndex equal to size passes.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun checkJobActive(context: CoroutineContext) {

        // A context without a Job passes. A cancelled or completed job throws its own
        // CancellationException.
        val job = context[Job]
        if (job != null && !job.isActive) throw job.getCancellationException()
    }

    fun enumEntries(entries: Array<Enum<*>>) = EnumEntriesList<Enum<*>>(entries)

    fun buildDebtInputErrorRoute(minAmount: String, maxAmount: String): String {
        // Both amounts are encoded with encodeUrlArgument, and the two parameters are joined by a
        // comma.
        return "DebtInputErrorDialogProvider?" +
                "minAmount=${minAmount.encodeUrlArgument()}," +
                "maxAmount=${maxAmount.encodeUrlArgument()}"
    }

    fun requireJob(context: CoroutineContext): Job {

        // Throws IllegalStateException naming the context when no Job is present.
        return checkNotNull(context[Job]) { "Current context doesn't contain Job in it: $context" }
    }

    @Throws(IOException::class)
    fun openResourceStream(name: String): InputStream {
        // A missing asset manager is only logged here, so the !! below still fails with
        // NullPointerException.
        if (!isAssetManagerReady()) {
            AppLog.log("PdfBox-Android", "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use")
        }

        return assetManager!!.open(name)
    }

    fun invokeWithParam(block: LazyValue, p: Property): Any? {
        // The property argument plays no part, and the result is whatever block returns.
        return block.invoke()
    }

    fun hasPermission(context: Context?, permission: String): Boolean {
        Preconditions.requireNonNull("The application context is required.", context)
        // A null context never reaches checkPermission, because requireNonNull or the !! stops it
        // first. The check uses this process's pid and uid.
        return context!!.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }

    fun qualifyMembers(internalName: String, vararg signatures: String): LinkedHashSet<String> {
        // Keeps signature order and drops duplicates. For example,
        // qualifyJavaLangMembers("String", "length()I") yields "java/lang/String.length()I".
        return signatures.mapTo(LinkedHashSet()) { "$internalName.$it" }
    }

    fun qualifyJavaLangMembers(name: String, vararg signatures: String): LinkedHashSet<String> =
        qualifyMembers(toJavaLangInternalName(name), *signatures)

    fun qualifyJavaUtilMembers(name: String, vararg signatures: String): LinkedHashSet<String> =
        qualifyMembers(toJavaUtilInternalName(name), *signatures)

    /**
     * A context without a Job counts as active.
     */
    fun isJobActive(context: CoroutineContext) = context[Job]?.isActive ?: true

    fun isGetsocknameFailure(e: AssertionError): Boolean {
        SocketLog.logger
        // Both conditions must hold: an underlying cause must exist, and the message must contain
        // the getsockname text.
        return (e.cause != null &&
                e.message?.contains("getsockname failed") == true)
    }

    fun hasNoValue(value: ValueHolder): Boolean = value.value() == null

    fun isAssetManagerReady(): Boolean = assetManager != null

}
