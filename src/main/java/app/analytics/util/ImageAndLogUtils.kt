/*
 * Bundles unrelated helpers behind one class: Crashlytics-tagged logging, a Gson number strategy,
 * bitmap decoding and scaling, a UTF-8 validator, Kotlin type-enhancement wrappers and two
 * navigation routes. The instance methods fulfil the implemented interfaces, and most of them
 * return fixed values. The static helpers form short call chains. decodeScaledBitmap reads the
 * bounds, decodes a subsampled bitmap and then hands it to rotateBitmap. validateUtf8 passes a
 * truncated tail to incompleteUtf8State. withEnhancementOf resolves enhancementOrNull and then
 * withEnhancement. None of these helpers keeps shared mutable state between calls.
 */
package app.analytics.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.compose.ui.graphics.colorspace.WhitePoint
import com.google.android.gms.internal.measurement.Flags
import com.google.android.gms.internal.measurement.FlagsHolder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParseException
import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import feature.FeatureFlag
import imaging.BitmapDecoder
import java.io.File
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import measurement.FlagRegistry
import measurement.FlagValue
import model.Element
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import screens.ContestTosScreen
import screens.PromotionalWebViewScreen
import support.Shutdownable

class ImageAndLogUtils : ToNumberStrategy, SuccessContinuation<Void, Boolean>, Shutdownable, FlagValue, FeatureFlag {

    /**
     * Reads the current Flags from FlagsHolder.supplier and returns its value as an Int. The cast
     * throws ClassCastException if the supplier yields any other type.
     */
    override fun get(): Any {
        val flags = FlagRegistry.all
        return (FlagsHolder.supplier.get() as Flags).value().toInt()
    }

    override fun isEnabled(): Boolean = true

    /**
     * Ignores the incoming result, so the continuation always completes successfully with true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    /**
     * INFO (4) and above always pass, so warning always logs. Debug (3) and verbose (2) log only
     * when Log.isLoggable enables them for the tag.
     */
    fun isLoggable(level: Int): Boolean =
        4 <= level || Log.isLoggable("FirebaseCrashlytics", level)

    // Tries Int, then Long, then Double
    override fun readNumber(reader: JsonReader): Number {
        // nextString consumes the token, so each fallback reparses the same text. For example,
        // "2147483648" overflows Int and becomes a Long, and "1.5" fails both integer parses and
        // becomes a Double.
        val value = reader.nextString()
        return try {
            value.toInt()
        } catch (e: NumberFormatException) {
            try {
                value.toLong()
            } catch (e1: NumberFormatException) {
                try {
                    val parsed = value.toDouble()
                    if ((parsed.isInfinite() || parsed.isNaN()) && !reader.isLenient) {
                        throw MalformedJsonException(
                            "JSON forbids NaN and infinities: $parsed; at path ${reader.previousPath}"
                        )
                    }
                    parsed
                } catch (e2: NumberFormatException) {
                    // Reached only when the text is not numeric at all. The parse failure is kept
                    // as the cause.
                    throw JsonParseException("Cannot parse $value; at path ${reader.previousPath}", e2)
                }
            }
        }
    }

    fun debug(message: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun verbose(message: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warning(message: String?, e: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

    override fun shutdown() {}

    companion object {
        /**
         * INSTANCE and DEFAULT are two separate instances of this class, not aliases of one.
         */
        @JvmField
        val INSTANCE = ImageAndLogUtils()

        /**
         * Each white point is given by its x and y chromaticity coordinates.
         */
        @JvmField
        val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)

        @JvmField
        val ILLUMINANT_D50 = WhitePoint(0.34567f, 0.3585f)

        @JvmField
        val ILLUMINANT_D60 = WhitePoint(0.32168f, 0.33767f)

        @JvmField
        val ILLUMINANT_D65 = WhitePoint(0.31271f, 0.32902f)

        /**
         * XYZ form of D50, with Y normalised to 1.
         */
        @JvmField
        val ILLUMINANT_D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        @JvmField
        val DEFAULT = ImageAndLogUtils()

        @JvmStatic
        @OptIn(ExperimentalMaterialNavigationApi::class)
        fun NavGraphBuilder.addPromotionalDestinations() {
            // The url query argument has no navArgument entry, so it uses the default string type.
            // pdfUrl is declared explicitly as a StringType and is shown in a bottom sheet instead
            // of a full screen.
            composable("PromotionalWebViewScreen?url={url}") { backStackEntry ->
                PromotionalWebViewScreen(backStackEntry)
            }
            bottomSheet(
                "ContestTOSScreen?pdfUrl={pdfUrl}",
                listOf(navArgument("pdfUrl") { type = NavType.StringType })
            ) { backStackEntry ->
                ContestTosScreen(backStackEntry)
            }
        }

        /**
         * Both null gives true, and exactly one null gives false. equals is called only when both
         * sides are non-null.
         */
        @JvmStatic
        fun areEqual(first: Element?, second: Element?): Boolean =
            first === second || first != null && second != null && first.equals(second)

        // Scales the bitmap to fit inside the given size while keeping its aspect ratio
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val srcRect = Rect(0, 0, width, height)
            // Precondition: the bitmap height must be non-zero. The aspect ratio is compared with
            // the target's aspect ratio to decide which side is limiting.
            val srcAspect = bitmap.width.toFloat() / bitmap.height
            val dstWidthF = dstWidth.toFloat()
            val dstHeightF = dstHeight.toFloat()
            // A wider source fills the width, so 400x200 into 100x100 gives 100x50. A taller
            // source fills the height, so 100x400 into 100x100 gives 25x100. Sizes are truncated
            // toward zero.
            val dstRect = if (srcAspect > dstWidthF / dstHeightF) {
                Rect(0, 0, dstWidth, (dstWidthF / srcAspect).toInt())
            } else {
                Rect(0, 0, (dstHeightF * srcAspect).toInt(), dstHeight)
            }
            // The output is always a new ARGB_8888 bitmap, and the source is left untouched. The
            // filter flag smooths the resampling.
            val scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888)
            Canvas(scaledBitmap).drawBitmap(bitmap, srcRect, dstRect, Paint(Paint.FILTER_BITMAP_FLAG))
            return scaledBitmap
        }

        // Decodes a subsampled bitmap; with applyExifRotation, unknown orientations give null
        @JvmStatic
        @Throws(IOException::class)
        fun decodeScaledBitmap(
            context: Activity,
            uri: Uri,
            dstWidth: Int,
            dstHeight: Int,
            applyExifRotation: Boolean
        ): Bitmap? {
            // The first decode only fills outWidth and outHeight. The flag must be cleared before
            // the real decode, or no pixels would be returned.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapDecoder.decode(context, uri, options)
            options.inJustDecodeBounds = false
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // The factor comes from the limiting side by integer division. For example, 4000x3000
            // into 1000x1000 gives 4000/1000 = 4. dstWidth and dstHeight must be non-zero, or the
            // division throws ArithmeticException.
            options.inSampleSize =
                if (outWidth.toFloat() / outHeight > dstWidth.toFloat() / dstHeight) outWidth / dstWidth
                else outHeight / dstHeight
            val result: Bitmap?
            if (applyExifRotation) {
                // The pixels are decoded before the path check. Orientation is read from the uri's
                // path, so a uri without a path yields null even when decoding succeeded.
                val decoded = BitmapDecoder.decode(context, uri, options)
                val path = uri.path
                result = if (path != null) {
                    // A missing tag reads as 0 and gives the unrotated bitmap; mirrored
                    // orientations give null.
                    when (ExifInterface(path).getAttributeInt("Orientation", 0)) {
                        0, 1 -> decoded
                        3 -> rotateBitmap(decoded, 180.0f)
                        6 -> rotateBitmap(decoded, 90.0f)
                        8 -> rotateBitmap(decoded, 270.0f)
                        else -> null
                    }
                } else {
                    null
                }
            } else {
                result = BitmapDecoder.decode(context, uri, options)
            }
            return result
        }

        /**
         * Returns the attached enhancement only for enhanced types; plain types give null.
         */
        @JvmStatic
        fun KotlinType.enhancementOrNull(): KotlinType? =
            if (this is TypeWithEnhancement) enhancement else null

        // Picks a lower quality for larger files
        @JvmStatic
        fun compressionQuality(file: File): Int {
            val length = file.length()
            val kilo = 1024L
            // Integer division floors the size. A 1.9 MB file counts as 1 and gets 80, a 2.5 MB
            // file gets 60, anything from 3 MB gets 40, and an empty file gets 80.
            val megabytes = length / kilo / kilo
            return if (megabytes <= 1L) 80 else if (megabytes <= 2L) 60 else 40
        }

        // Packs the bytes of an incomplete trailing UTF-8 sequence into an int, or -1 if they are malformed
        @JvmStatic
        fun incompleteUtf8State(bytes: ByteArray, index: Int, limit: Int): Int {
            // index points just past the lead byte, and limit - index is the number of
            // continuation bytes already present (0 to 2).
            val first = bytes[index - 1].toInt()
            // The lead byte goes into the low byte of the state, the second byte is shifted by 8
            // and the third by 16. More than two trailing bytes throws AssertionError, and
            // validateUtf8 never passes that case.
            return when (limit - index) {
                0 -> if (first > -12) -1 else first
                1 -> {
                    val second = bytes[index].toInt()
                    if (first <= -12 && second <= -65) first xor (second shl 8) else -1
                }
                2 -> {
                    val second = bytes[index].toInt()
                    val third = bytes[index + 1].toInt()
                    if (first <= -12 && second <= -65 && third <= -65) {
                        (second shl 8) xor first xor (third shl 16)
                    } else {
                        -1
                    }
                }
                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun UnwrappedType.withEnhancementOf(origin: KotlinType): UnwrappedType =
            withEnhancement(origin.enhancementOrNull())

        // Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence
        @JvmStatic
        fun validateUtf8(bytes: ByteArray, start: Int, limit: Int): Int {
            var index = start
            // Fast path: non-negative signed bytes are single-byte characters. Input that is
            // entirely in that range returns 0 without entering the main loop.
            while (index < limit && bytes[index] >= 0) {
                index++
            }
            if (index >= limit) {
                return 0
            }
            while (index < limit) {
                var next = index + 1
                val byte1 = bytes[index].toInt()
                if (byte1 < 0) {
                    // Two-byte branch. If the input ends after the lead byte, the lead byte itself
                    // is returned as the incomplete state; it is always below -32, so it cannot
                    // collide with -1.
                    if (byte1 < -32) {
                        if (next >= limit) {
                            return byte1
                        }
                        // Leads of -64 and -63 fall below this bound and are rejected. The second
                        // byte must be a continuation byte (at most -65).
                        if (byte1 >= -62) {
                            index = next + 1
                            if (bytes[next] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    // Three-byte branch. With fewer than two bytes left after the lead, the
                    // partial tail is packed by incompleteUtf8State instead of failing.
                    if (byte1 < -16) {
                        if (next >= limit - 1) {
                            return incompleteUtf8State(bytes, next, limit)
                        }
                        val third = next + 1
                        val byte2 = bytes[next].toInt()
                        // Beyond the continuation check, leads -32 and -19 narrow the allowed
                        // range of the second byte. Lead -32 requires at least -96, and lead -19
                        // requires less than -96.
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            index = third + 1
                            if (bytes[third] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    // Four-byte branch. With fewer than three bytes after the lead, the tail
                    // becomes an incomplete state.
                    if (next >= limit - 2) {
                        return incompleteUtf8State(bytes, next, limit)
                    }
                    val third = next + 1
                    var byte2 = bytes[next].toInt()
                    if (byte2 > -65) {
                        return -1
                    }
                    byte2 += 112
                    // Adding 112 and the lead shifted left by 28 places the relevant bits at the
                    // top. Any non-zero value in the top two bits after the shift marks an
                    // out-of-range sequence.
                    if ((byte2 + (byte1 shl 28)) shr 30 != 0) {
                        return -1
                    }
                    val fourth = third + 1
                    if (bytes[third] > -65) {
                        return -1
                    }
                    next = fourth + 1
                    if (bytes[fourth] > -65) {
                        return -1
                    }
                }
                index = next
            }
            return 0
        }

        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
            // A null input passes straight through, so a failed decode in decodeScaledBitmap still
            // yields null rather than throwing.
            if (bitmap == null) {
                return null
            }
            val matrix = Matrix()
            matrix.postRotate(degrees)
            // Creates a new bitmap rotated about its origin with filtering enabled. For 90 or 270
            // degrees, width and height are swapped.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * Existing wrappers are unwrapped to their origin first, so enhancements never nest. A
         * null enhancement therefore strips any previous one and returns the bare origin.
         */
        @JvmStatic
        fun UnwrappedType.withEnhancement(enhancement: KotlinType?): UnwrappedType {
            if (this is TypeWithEnhancement) {
                return origin.withEnhancement(enhancement)
            }
            if (enhancement == null || enhancement == this) {
                return this
            }
            // Only SimpleType and FlexibleType can be wrapped; any other UnwrappedType throws.
            return when (this) {
                is SimpleType -> SimpleTypeWithEnhancement(this, enhancement)
                is FlexibleType -> FlexibleTypeWithEnhancement(this, enhancement)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
