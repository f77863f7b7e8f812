/*
 * Collects unrelated static helpers on one object that also implements eh.f_2, k_2 and e3_2. The
 * helpers cover bounds checks, ASCII case mapping, Parcel field writers, stream and file
 * utilities, Compose slot-table and layout helpers, navigation graph setup, text-range packing and
 * API-to-UI model mappers. Most methods are stateless and independent of each other. The Parcel
 * writers share one pattern: beginObjectHeader reserves a length slot, and finishObjectHeader must
 * be called after the payload to patch it. The slot-table accessors assume a layout of five ints
 * per group and read flag bits from the second int.
 */
package zf

import app.scrollable.o0_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.util.Log
import c4.n_2
import c6.m_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.crypto.tink.internal.a0_2
import d0.d2_2
import d0.e2_2
import app.compat.b1_2
import do0.e0_2
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardAdditionalInfo
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilterType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardPagination
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import ge.tnet.superapp.feature.activity.api.models.orderDetails.AdditionalDetailsSectionAPIModel
import ge.tnet.superapp.feature.activity.presentation.orderDetails.model.AdditionalDetailsStateModel
import ge.tnet.superapp.features.filter.common.model.PriceRange
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardAdditionalInfoAPIModel
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardFilterTypeAPIEnum
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceOptionsModel
import h7.f0_2
import h7.h0_2
import h7.j0_2
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.text.DecimalFormat
import java.util.logging.Level
import java.util.logging.Logger
import app.text.style.c0_2
import app.network.body.k_2
import kotlin.math.ceil
import kotlin.math.floor
import app.wrap.i_2
import app.reflect.m0_2
import app.reflect.p0_2
import app.font.k0_2
import pn0.x_2
import pn0.z_2
import tq0.o_2
import ud.e3_2
import v0.q_2
import v0.r3_2
import y.s_2

object CommonUtils : eh.f_2, k_2, e3_2 {
    /**
     * Three flags, all false until set; because this is a JvmField array, any caller can change
     * the slots, and nothing in this object guards concurrent writes.
     */
    @JvmField
    val booleanFlags: BooleanArray = BooleanArray(3)

    /**
     * Shared zero-length array, so handing the same instance to many callers cannot leak writes
     * between them.
     */
    @JvmField
    val emptyIntArray: IntArray = IntArray(0)

    /**
     * Mutable global text slot, null until some caller assigns it; reads and writes are not
     * synchronized in this object.
     */
    @JvmField
    var cachedText: String? = null

    /**
     * Returns b() of the value held by sa_2.G after casting it to ra_2; the cast throws
     * ClassCastException if G holds another type.
     */
    override fun a(): Any? {
        val variant = ud.e0_2.a
        return (sa_2.G.get() as ra_2).b()
    }

    /**
     * b and c accept a URL, and c also a list, but both bodies are empty, so calls have no effect.
     */
    override fun b(url: kr0.r_2) {
    }

    override fun c(url: kr0.r_2, list: List<*>) {
    }

    /**
     * Shared zero-length Object array, usable as an empty result without allocating.
     */
    @JvmField
    val emptyObjectArray: Array<Any?> = arrayOfNulls<Any>(0)

    /**
     * Position check: index may equal size, as an insertion point. For size 3, index 3 passes here
     * but fails checkElementIndex; -1 fails both.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Element check: index must lie in 0 until size, so an empty collection (size 0) rejects every
     * index.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before order, so the exception type depends on which rule breaks first:
     * (1, 4, 3) gives IndexOutOfBoundsException, while (2, 1, 3) gives IllegalArgumentException.
     * fromIndex equal to toIndex is accepted as an empty range.
     */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Returns the same String instance when no 'a'..'z' is present. Otherwise it copies once at
     * the first lowercase letter and converts from there on. Flipping bit 0x20 maps 'a' (97) to
     * 'A' (65); letters outside ASCII are left alone.
     */
    @JvmStatic
    fun toUpperAscii(string: String): String {
        for (i in 0 until string.length) {
            val c = string[i]
            if (c in 'a'..'z') {
                val chars = string.toCharArray()
                for (j in i until chars.size) {
                    if (chars[j] in 'a'..'z') {
                        chars[j] = (chars[j].code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return string
    }

    /**
     * Throws IllegalStateException through check when the maximum size along the scroll axis is
     * Int.MAX_VALUE, that is, unbounded. Any orientation other than Vertical is treated as
     * horizontal and checks the value y2.a_2.h reads.
     */
    @JvmStatic
    fun checkScrollableContainerConstraints(constraints: Long, orientation: o0_2) {
        if (orientation == o0_2.Vertical) {
            check(y2.a_2.g(constraints) != Int.MAX_VALUE) {
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            }
        } else {
            check(y2.a_2.h(constraints) != Int.MAX_VALUE) {
                "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            }
        }
    }

    /**
     * Turns a pattern into a fixed-width one. It keeps only d, M, y and the delimiters / - .,
     * widens each run to dd, MM and yyyy, inserts / between MM and a following year, and drops a
     * trailing dot. "d.M.y." yields "dd.MM.yyyy" with separator '.', and "M/d/yy" yields
     * "MM/dd/yyyy" with '/'. A pattern left with no delimiter, such as "yMd" becoming "yyyyMMdd",
     * makes the !! below throw NullPointerException.
     */
    @JvmStatic
    fun parseDateFormat(format: String): t0.d1_2 {
        val dateFormat = format.replace("[^dMy/\\-.]".toRegex(), "").replace("d{1,2}".toRegex(), "dd")
            .replace("M{1,2}".toRegex(), "MM").replace("y{1,4}".toRegex(), "yyyy")
            .replace("My", "M/y")
            .removeSuffix(".")
        // The first delimiter found becomes the separator, even if later ones differ.
        val delimiterMatch = "[/\\-.]".toRegex().find(dateFormat, 0)!!
        val delimiterIndex = delimiterMatch.groups[0]!!.range.first
        val separator = dateFormat.substring(delimiterIndex, delimiterIndex + 1)[0]
        return t0.d1_2(dateFormat, separator)
    }

    /**
     * Second half of the header pair: headerPosition is the value beginObjectHeader returned, so
     * the length slot sits 4 bytes before it. It rewinds, stores the payload size, and moves back
     * to the end so later writes append. Example: header at 100, slot at 104, return 108, payload
     * ends at 140, so 32 is written at 104.
     */
    @JvmStatic
    fun finishObjectHeader(out: Parcel, headerPosition: Int) {
        val endPosition = out.dataPosition()
        out.setDataPosition(headerPosition - 4)
        out.writeInt(endPosition - headerPosition)
        out.setDataPosition(endPosition)
    }

    /**
     * Writes a placeholder int (1), the parcelable, then rewinds to replace the placeholder with
     * the payload's byte count and returns to the end. The array and list writers use this framing
     * per element and write a bare 0 for null entries instead.
     */
    @JvmStatic
    fun writeNestedParcelable(out: Parcel, parcelable: Parcelable, parcelableFlags: Int) {
        val sizePos = out.dataPosition()
        out.writeInt(1)
        val startPos = out.dataPosition()
        parcelable.writeToParcel(out, parcelableFlags)
        val endPos = out.dataPosition()
        out.setDataPosition(sizePos)
        out.writeInt(endPos - startPos)
        out.setDataPosition(endPos)
    }

    /**
     * Assumes from <= to. If from > to, an input below from returns from, and any other input
     * returns to.
     */
    @JvmStatic
    fun clamp(input: Int, from: Int, to: Int): Int {
        return if (input < from) from else if (input > to) to else input
    }

    /**
     * Writes the field header with its upper 16 bits all set, then a 0 length slot, and returns
     * the position right after the slot. That return value must be passed to finishObjectHeader
     * once the payload is written, or the slot stays 0.
     */
    @JvmStatic
    fun beginObjectHeader(out: Parcel, objectTypeHeader: Int): Int {
        out.writeInt(objectTypeHeader or 0xFFFF0000.toInt())
        out.writeInt(0)
        return out.dataPosition()
    }

    /**
     * Inline fields such as this one skip the length slot: the header carries the fixed upper half
     * 0x00040000 and is followed directly by the value, here 1 for true and 0 for false.
     */
    @JvmStatic
    fun writeBoolean(out: Parcel, objectTypeHeader: Int, `val`: Boolean) {
        out.writeInt(objectTypeHeader or 0x00040000)
        out.writeInt(if (`val`) 1 else 0)
    }

    /**
     * Same inline layout as writeBoolean, with the raw int as the value.
     */
    @JvmStatic
    fun writeInt(out: Parcel, objectTypeHeader: Int, `val`: Int) {
        out.writeInt(objectTypeHeader or 0x00040000)
        out.writeInt(`val`)
    }

    @JvmStatic
    fun copyVector(vector: s_2): s_2 {
        val copy = vector.c()
        val size = copy.b()
        for (index in 0 until size) {
            copy.e(index, vector.a(index))
        }
        return copy
    }

    /**
     * A null array writes nothing at all, not even a header, so the field is simply absent; each
     * nullable writer below follows the same rule.
     */
    @JvmStatic
    fun writeByteArray(out: Parcel, objectTypeHeader: Int, b: ByteArray?) {
        if (b == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeByteArray(b)
        finishObjectHeader(out, start)
    }

    /**
     * Inline like writeInt, but the header's upper half is 0x00080000 and the value is written as
     * a long.
     */
    @JvmStatic
    fun writeLong(out: Parcel, objectTypeHeader: Int, `val`: Long) {
        out.writeInt(objectTypeHeader or 0x00080000)
        out.writeLong(`val`)
    }

    /**
     * The parcelable is framed by the object header, so its length follows the header, and no
     * per-element placeholder is written as in writeNestedParcelable.
     */
    @JvmStatic
    fun writeParcelable(out: Parcel, objectTypeHeader: Int, parcelable: Parcelable?,
                        objectFlags: Int) {
        if (parcelable == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        parcelable.writeToParcel(out, objectFlags)
        finishObjectHeader(out, start)
    }

    @JvmStatic
    fun writeString(out: Parcel, objectTypeHeader: Int, `val`: String?) {
        if (`val` == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeString(`val`)
        finishObjectHeader(out, start)
    }

    /**
     * The payload is the element count N followed by N ints, all inside one length-framed block.
     */
    @JvmStatic
    fun writeIntegerList(out: Parcel, objectTypeHeader: Int, listInt: ArrayList<Int>?) {
        if (listInt == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        val N = listInt.size
        out.writeInt(N)
        var i = 0
        while (i < N) {
            out.writeInt(listInt[i])
            i++
        }
        finishObjectHeader(out, start)
    }

    /**
     * The payload is the count, then for each slot either 0 for null or a nested block from
     * writeNestedParcelable using objectFlags.
     */
    @JvmStatic
    fun writeParcelableArray(out: Parcel, objectTypeHeader: Int, list: Array<Parcelable?>?,
                             objectFlags: Int) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        val N = list.size
        out.writeInt(N)
        for (i in 0 until N) {
            val parcelable = list[i]
            if (parcelable == null) {
                out.writeInt(0)
            } else {
                writeNestedParcelable(out, parcelable, objectFlags)
            }
        }
        finishObjectHeader(out, start)
    }

    /**
     * Same layout as writeParcelableArray, but nested elements are always written with flags 0.
     */
    @JvmStatic
    fun writeParcelableList(out: Parcel, objectTypeHeader: Int, list: List<Parcelable?>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        val N = list.size
        out.writeInt(N)
        for (i in 0 until N) {
            val parcelable = list[i]
            if (parcelable == null) {
                out.writeInt(0)
            } else {
                writeNestedParcelable(out, parcelable, 0)
            }
        }
        finishObjectHeader(out, start)
    }

    @JvmStatic
    fun writeStringArray(out: Parcel, objectTypeHeader: Int, list: Array<String>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeStringArray(list)
        finishObjectHeader(out, start)
    }

    @JvmStatic
    fun writeStringList(out: Parcel, objectTypeHeader: Int, list: List<String>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeStringList(list)
        finishObjectHeader(out, start)
    }

    @JvmStatic
    fun writeIntArray(out: Parcel, objectTypeHeader: Int, b: IntArray?) {
        if (b == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeIntArray(b)
        finishObjectHeader(out, start)
    }

    @JvmStatic
    fun writeBundle(out: Parcel, objectTypeHeader: Int, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeBundle(bundle)
        finishObjectHeader(out, start)
    }

    /**
     * Writes the binder through Parcel.writeStrongBinder inside the usual length frame; a null
     * binder is skipped like the other nullable fields.
     */
    @JvmStatic
    fun writeBinder(out: Parcel, objectTypeHeader: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val start = beginObjectHeader(out, objectTypeHeader)
        out.writeStrongBinder(binder)
        finishObjectHeader(out, start)
    }

    /**
     * Closes the resource and reports which exception the caller should keep. If closing fails and
     * there was no earlier error, the close failure is returned. If there was one, the close
     * failure is only logged and initialException is returned. Non-IO exceptions from close
     * propagate.
     */
    @JvmStatic
    fun closeAndLogException(closeable: Closeable, resourceName: String, initialException: IOException?): IOException? {
        try {
            closeable.close()
        } catch (e: IOException) {
            fd.a_2.D("PdfBox-Android", "Error closing $resourceName", e)
            if (initialException == null) {
                return e
            }
        }
        return initialException
    }

    /**
     * Swallows only IOException; other exceptions from close still propagate, and null does
     * nothing.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Clamps both ends of a packed range into 0..maximumValue. The start is the upper 32 bits, and
     * the end comes from c0_2.c. If neither end changes, the original Long is returned untouched;
     * otherwise it is repacked. Example: max 5 turns range (2, 9) into (2, 5).
     */
    @JvmStatic
    fun coerceTextRange(maximumValue: Int, range: Long): Long {
        val start = (range shr 32).toInt()
        val coercedStart = start.coerceIn(0, maximumValue)
        val coercedEnd = c0_2.c(range).coerceIn(0, maximumValue)
        if (coercedStart == start && coercedEnd == c0_2.c(range)) {
            return range
        }
        return packTextRange(coercedStart, coercedEnd)
    }

    /**
     * Packs start into the upper and end into the lower 32 bits; masking end keeps sign extension
     * from overwriting start. Example: (3, 7) gives 0x0000000300000007. Negative values are
     * rejected first with IllegalArgumentException.
     */
    @JvmStatic
    fun packTextRange(start: Int, end: Int): Long {
        require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
        require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    /**
     * Rounds away from zero, then negates. 1.2 gives ceil 2.0 and returns -2; -1.2 gives floor
     * -2.0 and returns 2; 0.0 returns 0.
     */
    @JvmStatic
    fun negatedRoundAwayFromZero(value: Float): Int {
        return (if (value >= 0.0f) ceil(value) else floor(value)).toInt() * -1
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. Neither stream is closed or flushed here,
     * so the caller owns both.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(4096)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Reads input to its end into memory; the whole content must fit in one byte array, and the
     * stream is left open.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        copyStream(input, output)
        return output.toByteArray()
    }

    /**
     * Counts the price filter as one active filter when at least one bound has non-blank text;
     * null or both-blank ranges count 0.
     */
    @JvmStatic
    fun countPriceFilters(range: PriceRange?): Int {
        if (range == null) {
            return 0
        }
        return if (range.priceFrom.isNullOrBlank() && range.priceTo.isNullOrBlank()) 0 else 1
    }

    // Number of set bits in a three-bit value
    @JvmStatic
    fun countOneBits(value: Int): Int {
        // Any value outside 0..6, including 7, larger values and negatives, lands in else and
        // yields 3.
        return when (value) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }
    }

    /**
     * Null or missing paths count as already deleted and return true. Children are deleted
     * depth-first, and the walk stops at the first failure, leaving later siblings and the
     * directory in place. If listFiles returns null for a directory, true is returned without
     * deleting it.
     */
    @JvmStatic
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return true
        }
        if (fileOrDirectory.isFile) {
            return fileOrDirectory.delete()
        }
        val files = fileOrDirectory.listFiles() ?: return true
        for (file in files) {
            if (!deleteRecursively(file)) {
                return false
            }
        }
        return fileOrDirectory.delete()
    }

    @JvmStatic
    fun f0_2.popDialog(entry: h7.h_2) {
        g.b(i7.l_2::class.java).f(entry, false)
    }

    /**
     * Keeps the order of non-null items. The result is presized to the input size and filled by
     * index, so list should have cheap indexed access.
     */
    @JvmStatic
    fun <T> fastFilterNotNull(list: List<T?>): ArrayList<T> {
        val result = ArrayList<T>(list.size)
        for (index in 0 until list.size) {
            val item = list[index]
            if (item != null) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Joins the elements of [list] into a single string, using [transform] for each element when given.
     *
     * @param separator is appended between the elements.
     * @param limit is the maximum number of elements to be appended to the result.
     * @param truncated is a string that is appended to the result if more than [limit] elements were present.
     */
    @JvmStatic
    fun joinToString(
        list: List<*>,
        separator: String = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: k0_2? = null
    ): String {
        val buffer = StringBuilder()
        buffer.append(prefix)
        var count = 0
        for (index in 0 until list.size) {
            val element = list[index]
            // The separator is appended before the limit check. With limit 2, the list a, b, c
            // yields "a, b, ...", with a separator before the truncation marker; limit 0 on a
            // non-empty list yields just "...".
            if (++count > 1) buffer.append(separator)
            if (limit >= 0 && count > limit) break
            if (transform != null) {
                // A transform result that is not a CharSequence makes this cast throw
                // ClassCastException.
                buffer.append(transform.invoke(element) as CharSequence)
            } else if (element == null || element is CharSequence) {
                buffer.append(element as CharSequence?)
            } else if (element is Char) {
                buffer.append(element)
            } else {
                buffer.append(element.toString())
            }
        }
        // count only exceeds limit here if the loop broke, since each element raises count by
        // exactly one.
        if (limit >= 0 && count > limit) buffer.append(truncated)
        buffer.append(postfix)
        return buffer.toString()
    }

    /**
     * Scans forward from startIndex and returns the index of the first '\n', or the text length if
     * there is none. For "ab\ncd" and start 0 it returns 2; a start at or past the length is
     * returned unchanged.
     */
    @JvmStatic
    fun findLineStart(startIndex: Int, seasonInfoText: String): Int {
        var index = startIndex
        while (index < seasonInfoText.length && seasonInfoText[index] != '\n') {
            index++
        }

        return index
    }

    /**
     * Walks back from endIndex and returns the index just after the nearest preceding '\n', or 0.
     * For "ab\ncd" and endIndex 5 it returns 3. endIndex may equal the length, since only
     * text[index - 1] is read.
     */
    @JvmStatic
    fun findPreviousLineStart(endIndex: Int, text: String): Int {
        var index = endIndex
        while (index > 0) {
            if (text[index - 1] == '\n') {
                return index
            }
            index--
        }
        return 0
    }

    /**
     * Chooses wc.g_2 when status.H is non-null and the base wc.b_2 otherwise; both receive the
     * same Status.
     */
    @JvmStatic
    fun fromStatus(status: Status): wc.b_2 {
        return if (status.H != null) wc.g_2(status) else wc.b_2(status)
    }

    @JvmStatic
    fun k8.s_2.generationalId(): k8.l_2 = k8.l_2(a_5, t)

    /**
     * Resolves a column by exact name, then by the backtick-quoted name. On API 25 and lower it
     * also accepts a column whose name ends in ".name" or, when quoted, ".name`", and returns its
     * index; looking up id may then match "t.id". Anything else throws IllegalArgumentException
     * listing the cursor's columns.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
        val index = c.getColumnIndex(name)
        val columnIndex = if (index >= 0) {
            index
        } else {
            val escapedIndex = c.getColumnIndex("`$name`")
            if (escapedIndex >= 0) {
                escapedIndex
            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && !name.isEmpty()) {
                    val columnNames = c.columnNames
                    val suffix = ".$name"
                    val escapedSuffix = ".$name`"
                    var i = 0

                    // The loop returns from the whole function with the index of the first
                    // matching column; the i++ before return and the i - 1 cancel out. The length
                    // check requires at least two characters beyond name.
                    for (columnName in columnNames) {
                        if (columnName.length >= name.length + 2 && (columnName.endsWith(suffix) || columnName[0] == '`'
                                    && columnName.endsWith(escapedSuffix))
                        ) {
                            i++
                            return i - 1
                        }
                        i++
                    }
                }

                -1
            }
        }
        return if (columnIndex >= 0) columnIndex else {
            // Column names are fetched only for the error message. If that fails, the list is
            // reported as "unknown" and the lookup failure still throws.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }
    }

    /**
     * Classes are their own erasure. For a type parameter, erasure comes from its upper bounds: a
     * qualifying bound is preferred, otherwise the first bound is used, and a parameter with no
     * bounds erases to Any. Any other classifier throws p0_2.
     */
    @JvmStatic
    fun jvmErasure(classifier: ko0.e_2): ko0.d_2 {
        if (classifier is ko0.d_2) {
            return classifier
        }
        if (classifier !is ko0.p_2) {
            throw p0_2("Cannot calculate JVM erasure for type: $classifier")
        }
        val upperBounds = classifier.upperBounds
        // Prefer a bound backed by a class descriptor whose kind is neither 2 nor 5
        val upperBound = upperBounds.firstOrNull {
            val classDescriptor = (it as m0_2).F.X0().u() as? to0.e_2
            classDescriptor != null && classDescriptor.D() != 2 && classDescriptor.D() != 5
        } ?: upperBounds.firstOrNull()
        return upperBound?.jvmErasureOfType() ?: e0_2.a(Any::class.java)
    }

    /**
     * Types without a classifier throw p0_2; otherwise this defers to jvmErasure, which can
     * recurse back here through nested bounds.
     */
    @JvmStatic
    fun ko0.o_2.jvmErasureOfType(): ko0.d_2 {
        val classifier = m()
        if (classifier != null) {
            return jvmErasure(classifier)
        }
        throw p0_2("Cannot calculate JVM erasure for type: $this")
    }

    /**
     * BigDecimal is built from the double's shortest string form, so 0.1 stays 0.1 rather than its
     * exact binary value 0.1000000000000000055…, before m_2.h formats it.
     */
    @JvmStatic
    fun formatPlain(v: Double): String = m_2.h(BigDecimal(v.toString()))

    /**
     * Without filters the section keeps its first 2 items (MIN_ITEMS_FOR_FILTER); with filters it
     * keeps only the first 1 (NO_FILTER_ITEM_LIMIT). take returns fewer items when the section is
     * shorter.
     */
    @JvmStatic
    fun limitItems(
        section: ac0.d_2,
        filters: ac0.c_2?,
    ): List<Any?> =
        section.b.take(if (filters == null) MIN_ITEMS_FOR_FILTER else NO_FILTER_ITEM_LIMIT)

    /**
     * The value read for b1_2.b_5 is cast to Context and used to resolve the id; an id missing
     * from resources throws Resources.NotFoundException.
     */
    @JvmStatic
    fun stringResource(id: Int, composer: v0.j_2): String {
        composer.C(b1_2.a_5)
        return (composer.C(b1_2.b_5) as Context).resources.getString(id)
    }

    /**
     * Makes the same two composer reads as stringResource but returns the Resources itself.
     */
    @JvmStatic
    fun resources(composer: v0.j_2): Resources {
        composer.C(b1_2.a_5)
        return (composer.C(b1_2.b_5) as Context).resources
    }

    /**
     * The four key factories below are identical: each wraps name in a new u4.d_2.a_2 typed by
     * whatever T the caller picks.
     */
    @JvmStatic
    fun <T> createKey(name: String): u4.d_2.a_2<T> = u4.d_2.a_2(name)

    @JvmStatic
    fun <T> createKeyFromName(name: String): u4.d_2.a_2<T> = u4.d_2.a_2(name)

    @JvmStatic
    fun <T> newKey(name: String): u4.d_2.a_2<T> = u4.d_2.a_2(name)

    @JvmStatic
    fun <T> preferencesKey(name: String): u4.d_2.a_2<T> = u4.d_2.a_2(name)

    /**
     * Counts UTF-16 chars, so one emoji can count as two toward the eight.
     */
    @JvmStatic
    fun isAtLeastEightChars(password: String): Boolean = password.length >= 8

    /**
     * Exact match only: 16 or 18 characters fail.
     */
    @JvmStatic
    fun isSeventeenChars(word: String): Boolean {
        return word.length == 17
    }

    /**
     * Builds density from display metrics and font scale. The converter is the linear y2.o_2 when
     * y2.j_2.a holds true. Otherwise z2.b_2.a is tried for that scale, and if it returns null the
     * linear converter is used.
     */
    @JvmStatic
    fun createDensity(context: Context): y2.e_2 {
        val fontScale = context.resources.configuration.fontScale
        val converter: z2.a_2 = if (y2.j_2.a.value as Boolean) {
            y2.o_2(fontScale)
        } else {
            z2.b_2.a(fontScale) ?: y2.o_2(fontScale)
        }
        return y2.e_2(context.resources.displayMetrics.density, fontScale, converter)
    }

    @JvmStatic
    fun createEmptyBuffer(): i_2 {
        return i_2(0)
    }

    /**
     * Replaces each %s in order with the next argument. Arguments are first turned into strings:
     * null becomes "null", and a throwing toString is replaced by a marker naming the class and
     * exception. Leftover arguments go in brackets, so ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
     * Surplus %s stay literal, so ("%s and %s", 1) gives "1 and %s". The args array is overwritten
     * with these strings.
     */
    @JvmStatic
    fun formatMessage(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        // Convert Objects to Strings
        for (i in values.indices) {
            val o = values[i]
            values[i] = if (o == null) {
                "null"
            } else try {
                o.toString()
            } catch (e: Exception) {
                // Default Object.toString() form
                val objectToString: String =
                    o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                val logger: Logger = Logger.getLogger("com.google.common.base.Strings")
                logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        // Estimate the approximate length of the result
        val estimatedLength: Int = template.length + values.size * 16
        val sb = StringBuilder(estimatedLength)

        // Insert the arguments into the template
        var templateStart = 0
        var i = 0
        while (i < values.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            // Copies the literal text up to the placeholder; templateStart then skips the two
            // characters of %s.
            sb.append(template, templateStart, placeholderStart)
            sb.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        sb.append(template, templateStart, template.length)

        // Append the extra arguments, if any
        if (i < values.size) {
            sb.append(" [").append(values[i])
            i++
            while (i < values.size) {
                sb.append(", ").append(values[i])
                i++
            }
            sb.append(']')
        }
        return sb.toString()
    }

    /**
     * Adds nine destinations to the receiving graph builder, each pairing a route with its screen
     * content. Every route except "Railway" has an {args} query placeholder. The dashboard's
     * argument list is built from n_2.G(lc0.b_2.a_5) and the others from z_2.F, each combined by
     * x_2.M0 with that screen's own c_2.b_5 entry.
     */
    @JvmStatic
    fun f0_2.railwayNavGraph() {
        i7.o_2.a(this, "RailwayDashboardScreen?args={args}", x_2.M0(n_2.G(lc0.b_2.a_5), hc0.c_2.b_5), null, null,
            null, null, hc0.a_2.a_5, 124)
        i7.o_2.a(this, "Railway", null, null, null, null, null, lc0.a_2.a_5, 126)
        val noArguments = z_2.F
        i7.o_2.a(this, "RailwayCalendarScreen?args={args}", x_2.M0(noArguments, jb0.c_2.b_5), null, null, null, null,
            jb0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwaySelvoDorScreen?args={args}", x_2.M0(noArguments, vd0.c_2.b_5), null, null, null,
            null, vd0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwayStationsScreen?args={args}", x_2.M0(noArguments, kd0.c_2.b_5), null, null, null, null,
            kd0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwayPassengersScreen?args={args}", x_2.M0(noArguments, zc0.c_2.b_5), null, null, null,
            null, zc0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwayPassengerDetailsScreen?args={args}", x_2.M0(noArguments, rc0.c_2.b_5), null, null,
            null, null, rc0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwaySeatSelectionScreen?args={args}", x_2.M0(noArguments, fd0.c_2.b_5), null, null, null,
            null, fd0.a_2.a_5, 124)
        i7.o_2.a(this, "RailwaySubscriptionsScreen?args={args}", x_2.M0(noArguments, qd0.c_2.b_5), null, null, null,
            null, qd0.a_2.a_5, 124)
    }

    /**
     * Emits one layout with measure policy e2_2.a_5 and no children. If composer.w() is not a
     * v0.d_2, aa.a_2.y() runs and a NullPointerException is thrown before anything is emitted.
     */
    @JvmStatic
    fun emptyLayout(modifier: androidx.compose.ui.e_2, composer: v0.j_2) {
        composer.e(-72882467)
        val measurePolicy = e2_2.a_5
        composer.e(544976794)
        val compositeKeyHash = composer.E()
        val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
        val localMap = composer.A()
        val factory = c2.e_2.a_2.b_5
        composer.e(1405779621)
        if (composer.w() !is v0.d_2) {
            aa.a_2.y()
            throw NullPointerException()
        }
        composer.t()
        // When composer.n() is true, a node is created through d2_2 from the factory; otherwise
        // composer.B() is called instead, and the setters below run in both cases.
        if (composer.n()) {
            composer.x(d2_2(factory))
        } else {
            composer.B()
        }
        r3_2.a(composer, measurePolicy, c2.e_2.a_2.f_4)
        r3_2.a(composer, localMap, c2.e_2.a_2.e_4)
        r3_2.a(composer, materializedModifier, c2.e_2.a_2.c_4)
        val setCompositeKeyHash = c2.e_2.a_2.i
        // The composite key hash is written only when n() is true or composer.g() differs from it.
        if (composer.n() || composer.g() != compositeKeyHash) {
            android.support.v4.media.a_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        composer.I()
        composer.H()
        composer.H()
        composer.H()
    }

    /**
     * Always gives two fraction digits with the given rounding. 1.5 gives "1.50"; 2.125, which is
     * exact in binary, gives "2.13" with HALF_UP and "2.12" with HALF_EVEN. DecimalFormat uses the
     * default locale's symbols, so the decimal mark may be a comma.
     */
    @JvmStatic
    fun formatTwoDecimals(value: Double, roundingMode: RoundingMode): String {
        val format = DecimalFormat("0.00")
        format.roundingMode = roundingMode
        return format.format(value)
    }

    /**
     * Runs optionsBuilder on a fresh builder, then copies its fields and those of builder.a into
     * j0_2. The fourth argument is always false, so the lambda cannot set it.
     */
    @JvmStatic
    fun navOptions(optionsBuilder: (h7.k0_2) -> Unit): j0_2 {
        val builder = h7.k0_2()
        optionsBuilder(builder)
        val navBuilder = builder.a
        return j0_2(builder.b, builder.c, builder.d, false, builder.e, navBuilder.a, navBuilder.b, navBuilder.c,
            navBuilder.d)
    }

    // Slot table groups are stored as five ints per group
    @JvmStatic
    fun containsMark(groups: IntArray, address: Int): Boolean {
        // For address 5 this reads groups[26] and tests bit 0x4000000, the bit just above the
        // 26-bit node count.
        return (groups[address * 5 + 1] and 0x4000000) != 0
    }

    @JvmStatic
    fun groupSize(groups: IntArray, address: Int): Int {
        // The group size sits in the fourth int of the group (offset 3).
        return groups[address * 5 + 3]
    }

    @JvmStatic
    fun isNode(groups: IntArray, address: Int): Boolean {
        // The node flag is bit 0x40000000 of the second int.
        return (groups[address * 5 + 1] and 0x40000000) != 0
    }

    @JvmStatic
    fun nodeCount(groups: IntArray, address: Int): Int {
        // The low 26 bits of the second int hold the node count, so it never exceeds 0x3ffffff;
        // the higher bits are flags.
        return groups[address * 5 + 1] and 0x3ffffff
    }

    /**
     * Adds the number of set bits among the flag bits from 28 upward to the data anchor in the
     * fifth int. Example: if bits 28 and 29 are set, shr 28 gives 3, countOneBits gives 2, and the
     * anchor plus 2 is returned.
     */
    @JvmStatic
    fun slotAnchor(groups: IntArray, address: Int): Int {
        val base = address * 5
        val dataAnchor = groups[base + 4]
        return countOneBits(groups[base + 1] shr 28) + dataAnchor
    }

    @JvmStatic
    fun updateGroupSize(address: Int, value: Int, groups: IntArray) {
        // Passes value >= 0 to q_2.g before storing, so callers must not pass negative sizes.
        q_2.g(value >= 0)
        groups[address * 5 + 3] = value
    }

    /**
     * Replaces only the low 26 bits and keeps the six flag bits above them (mask 0xfc000000).
     * Example: word 0x40000005 with value 9 becomes 0x40000009. The condition given to q_2.g
     * requires 0 <= value < 0x3ffffff.
     */
    @JvmStatic
    fun updateNodeCount(address: Int, value: Int, groups: IntArray) {
        q_2.g(value >= 0 && value < 0x3ffffff)
        val index = address * 5 + 1
        groups[index] = value or (groups[index] and 0xfc000000.toInt())
    }

    /**
     * For vertical lists the size is y2.k_2.c of the packed layoutInfo.r; any other orientation
     * takes its upper 32 bits.
     */
    @JvmStatic
    fun viewportMainAxisSize(layoutInfo: f0.o0_2, orientation: o0_2): Int {
        return if (orientation == o0_2.Vertical) {
            y2.k_2.c(layoutInfo.r)
        } else {
            (layoutInfo.r shr 32).toInt()
        }
    }

    /**
     * Adds three objects to navController.w through a before returning; the i7.d_2 instance is
     * constructed with that same w.
     */
    @JvmStatic
    fun createNavController(context: Context): h0_2 {
        val navController = h0_2(context)
        val provider = navController.w
        provider.a(i7.d_2(provider))
        provider.a(i7.e_2())
        provider.a(i7.l_2())
        return navController
    }

    /**
     * Prepends a ValueAnimator from 0 to 0 whose duration is the longest duration plus start
     * delay, so the set runs at least that long. Example: 300 ms after a 100 ms delay and 250 ms
     * without delay give a 400 ms filler. The caller's list is modified in place.
     */
    @JvmStatic
    fun playTogetherWithDelay(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
        var maxDuration = 0L
        animators.forEach {
            maxDuration = maxOf(maxDuration, it.duration + it.startDelay)
        }
        animators.add(0, ValueAnimator.ofInt(0, 0).apply {
            duration = maxDuration
        })
        animatorSet.playTogether(animators)
    }

    /**
     * Calls k with the value and then always throws cr0.a_2 carrying this, so it never returns
     * normally.
     */
    @JvmStatic
    suspend fun <T> br0.e_2<T>.emitAbort(value: T) {
        k(value)
        throw cr0.a_2(this)
    }

    /**
     * Derives a JVM name from receiver's name when receiver.G is false and the name starts, as
     * o_2.f1 decides, with predicate followed by a character outside 'a'..'z'. Bit 8 of the
     * strategy discards getter, and bit 4 enables reshaping. With a getter, getter plus the suffix
     * after predicate is returned; without one and without bit 4, receiver itself is returned.
     * Otherwise the reshaped suffix is returned if sp0.f_2.p accepts it, and every other case
     * returns null.
     */
    @JvmStatic
    fun getJvmNameFor(
        receiver: sp0.f_2,
        predicate: String,
        getter: String?,
        javaPropertyInitializeStrategy: Int
    ): sp0.f_2? {
        var getter = getter
        val removePrefix = (javaPropertyInitializeStrategy and 4) != 0
        if ((javaPropertyInitializeStrategy and 8) != 0) {
            getter = null
        }
        if (!receiver.G) {
            val name = receiver.k()
            if (o_2.f1(name,
                    predicate, false) && name.length != predicate.length
            ) {
                val g = name[predicate.length]
                if (g !in 'a'..'z') {
                    if (getter != null) {
                        return sp0.f_2.o(getter + tq0.s_2.x1(predicate, name))
                    }
                    if (!removePrefix) {
                        return receiver
                    }
                    var accessorSuffix: String = tq0.s_2.x1(predicate, name)
                    // The suffix stays unchanged when empty or when n_2.D rejects index 0. If D
                    // accepts both index 0 and 1, the first index D rejects is found; for index 3,
                    // characters 0 and 1 go through n_2.Z and the rest from index 2 is kept. If D
                    // accepts the whole suffix, all of it goes through Z. If only index 0 is
                    // accepted and it is in 'A'..'Z', just that character is lowercased.
                    if (accessorSuffix.isEmpty() || !n_2.D(accessorSuffix, 0)) {
                        // do nothing
                    } else if (accessorSuffix.length != 1 && n_2.D(accessorSuffix, 1)) {
                        var lastNewIndex: Int? = null
                        for (index in 0 until accessorSuffix.length) {
                            if (!n_2.D(accessorSuffix, index)) {
                                lastNewIndex = index
                                break
                            }
                        }
                        accessorSuffix = if (lastNewIndex != null) {
                            n_2.Z(accessorSuffix.substring(0, lastNewIndex - 1)) + accessorSuffix.substring(
                                lastNewIndex - 1
                            )
                        } else {
                            n_2.Z(accessorSuffix)
                        }
                    } else if (accessorSuffix.isNotEmpty() && accessorSuffix[0] in 'A'..'Z') {
                        accessorSuffix =
                            Character.toLowerCase(accessorSuffix[0]).toString() + accessorSuffix.substring(
                                1
                            )
                    }
                    if (sp0.f_2.p(accessorSuffix)) {
                        return sp0.f_2.o(accessorSuffix)
                    }
                }

            }
        }

        return null
    }

    /**
     * Size 0 returns an empty array; a negative size throws NegativeArraySizeException before the
     * random source is read.
     */
    @JvmStatic
    fun generateRandomBytes(size: Int): ByteArray {
        val bytes = ByteArray(size)
        (a0_2.a.get() as SecureRandom).nextBytes(bytes)
        return bytes
    }

    /**
     * Returns null unless the file exists, is a regular file and is readable. Lines are joined
     * with "\n", so "\r\n" endings become "\n" and a trailing line break is dropped; an empty file
     * gives "". FileReader decodes with the platform default charset, and use closes the reader
     * even on failure.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readTextFile(file: File?): String? {
        if (file != null && file.exists() && file.isFile && file.canRead()) {
            val builder = StringBuilder()
            BufferedReader(FileReader(file)).use { reader ->
                val firstLine = reader.readLine()
                if (firstLine != null) {
                    builder.append(firstLine)
                }
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append("\n")
                    builder.append(line)
                }
            }
            return builder.toString()
        }
        return null
    }

    /**
     * Converts a miss into its insertion point: a return of -3 from binarySearch becomes 2.
     */
    @JvmStatic
    fun anchorLocationOf(anchors: ArrayList<v0.c_2>, index: Int, effectiveSize: Int): Int {
        var location = binarySearch(anchors, index, effectiveSize)
        if (location < 0) {
            location = -(location + 1)
        }
        return location
    }

    /**
     * Binary search over anchors sorted by effective location. A negative stored value counts from
     * the end by adding effectiveSize, so -3 with size 10 compares as 7. Example: locations 2, 5,
     * 9 and key 6 end with low 2 and return -3. The unsigned shift keeps the midpoint non-negative
     * even if low + high overflows.
     */
    @JvmStatic
    fun binarySearch(a: ArrayList<v0.c_2>, key: Int, effectiveSize: Int): Int {
        var low = 0
        var high = a.size - 1
        while (low <= high) {
            var rawKey = a[(low + high).ushr(1)].a
            if (rawKey < 0) {
                rawKey += effectiveSize
            }
            val midVal = rawKey.compareTo(key)
            if (midVal < 0)
                low = (low + high).ushr(1) + 1
            else if (midVal > 0)
                high = (low + high).ushr(1) - 1
            else
                return (low + high).ushr(1) // key found
        }
        return -(low + 1)  // key not found.
    }

    // Mixes the bits of a hash code with Murmur3 constants
    @JvmStatic
    fun scrambleHash(input: Int): Int {
        // The Long products are cut back with toInt, which keeps the low 32 bits just as wrapping
        // Int multiplication would.
        return (Integer.rotateLeft((input * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    /**
     * null hashes as 0, and scrambling 0 returns 0.
     */
    @JvmStatic
    fun smearedHash(value: Any?): Int {
        return scrambleHash(value?.hashCode() ?: 0)
    }

    /**
     * Removes spans of the same class only when start, end and flags 33 all match exactly, then
     * sets the new span with flags 33. Spans of that class with other bounds stay, so overlapping
     * spans remain possible.
     */
    @JvmStatic
    fun setSpanReplacingExisting(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                && builder.getSpanFlags(existing) == 33
            ) {
                builder.removeSpan(existing)
            }
        }
        builder.setSpan(span, start, end, 33)
    }

    /**
     * Same dispatch as the loop in joinToString: transform wins, null and CharSequence are
     * appended directly, Char is appended as a character, and everything else goes through
     * toString. Appendable.append(null) appends "null".
     */
    @JvmStatic
    @Throws(IOException::class)
    fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        when {
            transform != null -> appendable.append(transform(element))
            element is CharSequence? -> appendable.append(element)
            element is Char -> appendable.append(element)
            else -> appendable.append(element.toString())
        }
    }

    /**
     * The when over filter.type has a single branch, CATEGORY, so a new API filter type needs a
     * matching branch here to compile. Pagination keeps only has_pagination_bullets, and vendors
     * are passed as is.
     */
    @JvmStatic
    fun DashboardAdditionalInfoAPIModel.toDashboardAdditionalInfo(): DashboardAdditionalInfo {
        val list = filters.map { filter ->
            val id = filter.id
            val title = filter.title
            val type = when (filter.type) {
                DashboardFilterTypeAPIEnum.CATEGORY -> DashboardFilterType.CATEGORY
            }
            DashboardFilter(id, title, type, filter.checked)
        }
        val paginationModel = DashboardPagination(pagination.has_pagination_bullets)
        return DashboardAdditionalInfo(list, paginationModel, vendors)
    }

    /**
     * Compares exact runtime classes, so an instance and an instance of a subclass give false.
     */
    @JvmStatic
    fun haveSameClass(first: Any, second: Any): Boolean {
        return first.javaClass == second.javaClass
    }

    /**
     * Mirror of toUpperAscii: it returns the same instance when no 'A'..'Z' occurs, and otherwise
     * makes one copy from the first uppercase letter onward; 'A' (65) xor 0x20 gives 'a' (97).
     */
    @JvmStatic
    fun toLowerAscii(string: String): String {
        for (i in 0 until string.length) {
            val c = string[i]
            if (c in 'A'..'Z') {
                val chars = string.toCharArray()
                for (j in i until chars.size) {
                    if (chars[j] in 'A'..'Z') {
                        chars[j] = (chars[j].code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return string
    }

    /**
     * Maps each service option to a STEP option whose id is the order as a string. Children are
     * mapped recursively with an empty selection, so only top-level options receive
     * selectedOptions; a null children list stays null.
     */
    @JvmStatic
    fun List<ServiceOptionsModel>.toOptionsModels(selectedOptions: List<OptionsModel>): ArrayList<OptionsModel> {
        val result = ArrayList<OptionsModel>()
        for (option in this) {
            val children = option.children
            result.add(
                OptionsModel(
                    option.order.toString(), option.value, option.text, option.isPrimary, option.isDisabled,
                    option.color, children?.toOptionsModels(emptyList()), OptionsType.STEP, null, null,
                    selectedOptions
                )
            )
        }
        return result
    }

    /**
     * Builds a font descriptor from metrics, and metrics.d equal to "FontSpecific" marks the font
     * symbolic. descriptor.H holds the flag value here, and -1 triggers a read from the dictionary
     * with default 0. Bit 0x20 is then set for non-symbolic fonts and cleared for symbolic ones,
     * and bit 4 goes the other way; each change is written to both the dictionary and H. Example:
     * a symbolic font with flags 0x20 ends with flags 4.
     */
    @JvmStatic
    fun buildFontDescriptor(metrics: tj.d_2): rk.o_2 {
        val isSymbolic = metrics.d.equals("FontSpecific")
        val descriptor = rk.o_2()
        val fontName = metrics.a
        val dictionary = descriptor.F
        dictionary.x1(if (fontName != null) jk.k_2.D(fontName) else null, jk.k_2.D1)
        val familyName = metrics.b
        dictionary.x1(if (familyName != null) jk.r_2(familyName) else null, jk.k_2.y1)
        if (descriptor.H == -1) {
            descriptor.H = dictionary.r1(jk.k_2.s1, null, 0)
        }
        val flags = descriptor.H
        val nonSymbolicFlags = if (!isSymbolic) 0x20 or flags else 0x20.inv() and flags
        val flagsKey = jk.k_2.s1
        dictionary.w1(flagsKey, nonSymbolicFlags)
        descriptor.H = nonSymbolicFlags
        if (nonSymbolicFlags == -1) {
            descriptor.H = dictionary.r1(flagsKey, null, 0)
        }
        val currentFlags = descriptor.H
        val symbolicFlags = if (isSymbolic) 4 or currentFlags else 4.inv() and currentFlags
        dictionary.w1(flagsKey, symbolicFlags)
        descriptor.H = symbolicFlags
        val boundingBox = ok.g_2(metrics.c)
        dictionary.x1(boundingBox.F, jk.k_2.w1)
        dictionary.v1(jk.k_2.U1, metrics.k)
        dictionary.v1(jk.k_2.R, metrics.h)
        dictionary.v1(jk.k_2.U0, metrics.i)
        val capHeight = metrics.f
        dictionary.v1(jk.k_2.k0, capHeight)
        descriptor.G = capHeight
        dictionary.v1(jk.k_2.V3, metrics.g)
        dictionary.v1(jk.k_2.Y, metrics.a())
        val characterSet = metrics.e
        dictionary.x1(if (characterSet != null) jk.r_2(characterSet) else null, jk.k_2.r0)
        dictionary.v1(jk.k_2.u3, 0.0f)
        return descriptor
    }

    /**
     * Null title, icon and item fields become empty strings; id and the order of data items are
     * kept.
     */
    @JvmStatic
    fun AdditionalDetailsSectionAPIModel.toAdditionalDetailsStateModel(): AdditionalDetailsStateModel {
        return AdditionalDetailsStateModel(
            id,
            title ?: "",
            icon ?: "",
            data.map { item -> ux.a_2(item.title ?: "", item.value ?: "") }
        )
    }

    /**
     * Only ASCII letters and digits pass, so 'é', '_' and ' ' return false. The regex is compiled
     * on every call.
     */
    @JvmStatic
    fun isAlphanumeric(c: Char): Boolean {
        return "^[a-zA-Z0-9]+$".toRegex().matches(c.toString())
    }

    /**
     * Resolves sizing per axis when the container's behaviour on that axis is not 2 and the
     * widget's is 4. Both edges then get solver variables fixed at the start margin and at the
     * container size minus the end margin. Example: width 400 with margins 16 and 24 pins the
     * edges at 16 and 376, giving width 360, raised to widget.Y if smaller. p and q start at -1
     * and become 2 for each axis resolved.
     */
    @JvmStatic
    fun applyMatchParentConstraints(container: j3.e_2, system: e3.d_2, widget: j3.d_2) {
        widget.p = -1
        widget.q = -1
        val containerHorizontalBehaviour = container.m0[0]
        val behaviours = widget.m0
        if (containerHorizontalBehaviour != 2 && behaviours[0] == 4) {
            val left = widget.F
            val leftMargin = left.g
            val containerWidth = container.l()
            val right = widget.H
            val rightPosition = containerWidth - right.g
            left.i = system.k(left)
            right.i = system.k(right)
            system.d(left.i, leftMargin)
            system.d(right.i, rightPosition)
            widget.p = 2
            widget.V = leftMargin
            widget.R = rightPosition - leftMargin
            if (widget.R < widget.Y) {
                widget.R = widget.Y
            }
        }
        if (container.m0[1] != 2 && behaviours[1] == 4) {
            val top = widget.G
            val topMargin = top.g
            val containerHeight = container.i()
            val bottom = widget.I
            val bottomPosition = containerHeight - bottom.g
            top.i = system.k(top)
            bottom.i = system.k(bottom)
            system.d(top.i, topMargin)
            system.d(bottom.i, bottomPosition)
            // The baseline is also pinned at X plus the top margin when X is positive or d0 equals
            // 8.
            if (widget.X > 0 || widget.d0 == 8) {
                val baseline = widget.J
                baseline.i = system.k(baseline)
                system.d(baseline.i, widget.X + topMargin)
            }
            widget.q = 2
            widget.W = topMargin
            widget.S = bottomPosition - topMargin
            if (widget.S < widget.Z) {
                widget.S = widget.Z
            }
        }
    }

    /**
     * maxOf(1, 0) fixes one decimal, so factor is 10, and a dropped fraction of at least 0.5
     * rounds up. Example: 1.26 scales to 12.6, truncates to 12 and rounds to 13, giving "1.3".
     * Negative values truncate toward zero and their fraction is negative, so -1.26 gives -12 and
     * "-1.2".
     */
    @JvmStatic
    fun formatWithOneDecimal(value: Float): String {
        val decimals = maxOf(1, 0)
        val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * factor
        val truncated = scaled.toInt()
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }
}

/**
 * Used when limitItems gets no filters: 2 items are kept.
 */
private const val MIN_ITEMS_FOR_FILTER = 2
/**
 * Used when limitItems gets filters: 1 item is kept.
 */
private const val NO_FILTER_ITEM_LIMIT = 1
