/*
 * Groups several helpers that do not depend on each other: hex encoding of bytes, a lock-free walk
 * along linked segments, bitmap decoding from a content Uri, a sixteen-color set built from
 * composer reads, an MP4 header scan, and CardView padding updates. The companion holds the
 * constants they share, such as the CLOSED marker that seekSegment returns and the brand table
 * that isSupportedMp4 reads. The class declares no instance fields, so its interface methods
 * return fixed or freshly built values and keep nothing between calls.
 */
package app.util2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor

import androidx.cardview.widget.CardView

import com.google.android.gms.internal.measurement.cc_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.gson.internal.n_2

import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.g0_2
import io.sentry.android.ndk.NativeModuleListLoader

import java.util.LinkedHashMap

import app.callbacks.k0_2

import t0.n7_2
import t0.x0_2
import t0.y0_2

import ud.e3_2

import v0.n3_2

import w5.b0_2

class ActivityContextModule : n_2<Any>, g0_2, e3_2, b0_2 {

    constructor()

    /**
     * Only checks that options is present, passing the given message; neither argument is stored.
     */
    constructor(
        options: SentryAndroidOptions, loader: NativeModuleListLoader
    ) {
        Preconditions.requireNonNull(
            "The SentryAndroidOptions is required.", options
        )
    }

    companion object {
        /**
         * SHARED and INSTANCE are two distinct objects, but with no instance state they behave the
         * same.
         */
        @JvmField
        val SHARED = ActivityContextModule()

        @JvmField
        val INSTANCE = ActivityContextModule()

        /**
         * Built from a zero count, an empty long array and an empty object array.
         */
        @JvmField
        val EMPTY = d1.e_2(0, LongArray(0), arrayOf<Any>())

        @JvmField
        val HEX_DIGITS_UPPER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        @JvmField
        val HEX_DIGITS_LOWER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        /**
         * Output length is exactly twice the input length, and letters are always uppercase; an
         * empty array gives an empty string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): kotlin.String {
            val count: kotlin.Int = bytes.size
            val builder = kotlin.text.StringBuilder(count + count)
            var i = 0
            while (i < count) {
                // Masking with 0xF0 before the unsigned shift drops the sign bits that toInt adds
                // to negative bytes: byte 0xAB becomes -85, masks to 0xA0, shifts to 10 and gives
                // 'A', and the low nibble 11 gives 'B'.
                builder.append(HEX_DIGITS_UPPER[(bytes[i].toInt() and 0xF0) ushr 4])
                builder.append(HEX_DIGITS_UPPER[bytes[i].toInt() and 0x0F])
                ++i
            }
            return builder.toString()
        }

        /**
         * Identity marker: seekSegment compares a next link against this exact object and returns
         * it to signal a closed chain.
         */
        @JvmField
        val CLOSED = l8.j_2(5, "CLOSED")

        /**
         * Walks forward from startSegment to the first segment whose H is at least id and whose c
         * check is false. Missing links are filled in by createNewSegment with id H + 1, so from H
         * = 3 toward id 5 it passes through 4 and then reaches 5, creating each one as needed.
         */
        @JvmStatic
        fun seekSegment(
            startSegment: dr0.v_2,
            id: kotlin.Long,
            createNewSegment: co0.p_2<Long, dr0.v_2, Any?>
        ): Any {
            var curSegment = startSegment
            // A segment whose c check is true is stepped over even when its H already reaches id.
            while (curSegment.H < id || curSegment.c()) {
                val nextOrClosed = dr0.c_2.F.get(curSegment)

                if (nextOrClosed === CLOSED) return CLOSED
                val next = nextOrClosed as dr0.v_2?
                val newSegment: dr0.v_2
                if (next != null) {
                    newSegment = next
                } else {
                    // next is null, try to create a new segment
                    newSegment = createNewSegment.D(curSegment.H + 1L, curSegment) as dr0.v_2
                    // note: newSegment is discarded if the link is not updated due to contention

                    val linked = dr0.c_2.F.compareAndSet(curSegment, null, newSegment)

                    // A failed compare-and-set means another thread linked a segment first, so the
                    // loop re-reads the link from the same curSegment and uses that segment
                    // instead of the one it just built.
                    if (!linked) {
                        // someone added a new segment, retry the read
                        continue
                    } else if (curSegment.c()) {
                        curSegment.d()
                    }
                }
                curSegment = newSegment
            }

            return curSegment
        }

        @JvmStatic
        fun loadBitmapFromUri(activity: Activity, uri: Uri, options: BitmapFactory.Options?): Bitmap? {
            // The file is opened read-only.
            val parcelFileDescriptor: ParcelFileDescriptor? = activity.getContentResolver().openFileDescriptor(uri, "r")
            val image =
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.getFileDescriptor(), null, options)
            // The descriptor is closed only after decoding, because BitmapFactory reads the image
            // fully into memory; a stream that cannot be decoded yields null.
            parcelFileDescriptor?.close()
            return image
        }

        @JvmStatic
        fun createColors(
            checkedThumbColor: Long,
            checkedTrackColor: Long,
            uncheckedThumbColor: Long,
            uncheckedTrackColor: Long,
            uncheckedBorderColor: Long,
            composer: v0.j_2,
        ): n7_2 {
            // Every composer read below takes place between this call and the H call at the end;
            // keep new reads inside that pair.
            composer.e(1937926421)
            val borderColor = Color.Transparent
            u0.m_2.a
            val checkedIconColor = y0_2.d(11, composer)
            val uncheckedIconColor = y0_2.d(44, composer)
            val disabledThumbBase = y0_2.d(35, composer).copy(alpha = 1.0f)
            val surfaceLocal: n3_2 = y0_2.a_5
            // compositeOver blends each translucent base color onto the p color read through
            // surfaceLocal, so with an opaque background an alpha of 0.12 gives 12% of the base
            // color plus 88% of that background.
            val disabledCheckedThumbColor = disabledThumbBase.compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledCheckedTrackColor = (y0_2.d(18, composer).copy(alpha = 0.12f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledCheckedIconColor = (y0_2.d(18, composer).copy(alpha = 0.38f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledUncheckedThumbColor = (y0_2.d(18, composer).copy(alpha = 0.38f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledUncheckedTrackColor = (y0_2.d(44, composer).copy(alpha = 0.12f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledUncheckedBorderColor = (y0_2.d(18, composer).copy(alpha = 0.12f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            val disabledUncheckedIconColor = (y0_2.d(44, composer).copy(alpha = 0.38f)).compositeOver((composer.C(surfaceLocal) as x0_2).p)
            // The argument order is positional, and Color.Transparent fills both the third and the
            // eleventh slot.
            val colors = n7_2(
                checkedThumbColor,
                checkedTrackColor,
                borderColor,
                checkedIconColor,
                uncheckedThumbColor,
                uncheckedTrackColor,
                uncheckedBorderColor,
                uncheckedIconColor,
                disabledCheckedThumbColor,
                disabledCheckedTrackColor,
                borderColor,
                disabledCheckedIconColor,
                disabledUncheckedThumbColor,
                disabledUncheckedTrackColor,
                disabledUncheckedBorderColor,
                disabledUncheckedIconColor,
            )
            composer.H()
            return colors
        }

        /**
         * Entry codes that isSupportedMp4 accepts from an ftyp box, in addition to the two values
         * it checks inline.
         */
        @JvmField
        val SUPPORTED_BOX_TYPES = intArrayOf(
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
            1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122,
            862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417,
            1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686
        )

        /**
         * Scans box headers near the start of input. It returns true only if an ftyp entry is
         * accepted and the presence of a moof or mvex box matches requireHdrMetadata.
         */
        @JvmStatic
        fun isSupportedMp4(input: c6.p_2, requireHdrMetadata: Boolean, allowHdrVideo: Boolean): Boolean {
            // Work through MP4 box of the form `[size (int)] [type (int)] [data]`.
            var bytesSearched = 0

            val inputLength = input.a()
            // When the length is known and small it is used directly; otherwise the scan stops at
            // 4096 bytes, so a 10000-byte input starts with a limit of 4096.
            var searchLimit =
                (if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L).toInt()

            val boxTypeBuffer: m5.u_2 = m5.u_2(64)
            var containsSupportedBoxes = false
            var containsFragmentBoxes = false
            while (bytesSearched < searchLimit) {
                boxTypeBuffer.D(8)
                if (!input.A(boxTypeBuffer.a, 0, 8, true)) {
                    break
                }
                var boxSize = boxTypeBuffer.w()
                val type: Int = boxTypeBuffer.f()

                val headerSize: Int

                if (boxSize == 1L) {
                    // The box uses a 64-bit extended size stored after the type.
                    input.F(boxTypeBuffer.a, 8, 8)
                    headerSize = 16
                    boxTypeBuffer.F(16)
                    boxSize = boxTypeBuffer.o()
                } else {
                    if (boxSize == 0L) {
                        // Supports last box in file without length.
                        val endPosition: Long = input.a()
                        if (endPosition != -1L) {
                            // The size runs from the box start to input.a(): with input.a() at
                            // 5000 and input.B() at 1008 after the header, boxSize is 5000 - 1008
                            // + 8 = 4000.
                            boxSize = endPosition - input.B() + 8
                        }
                    }
                    headerSize = 8
                }

                // A size below the header length cannot be a valid box, so the whole input is
                // rejected rather than skipped.
                if (boxSize < headerSize) {
                    return false
                }

                bytesSearched += headerSize
                // The body is not skipped, so the next header read lands on moov's first child; a
                // 2000-byte moov under a 4096 limit raises the limit to 6096, capped at the input
                // length.
                if (type == 1836019574) {
                    // 'moov': extend the search over its children.
                    searchLimit += boxSize.toInt()
                    if (inputLength != -1L && searchLimit > inputLength) {
                        searchLimit = inputLength.toInt()
                    }
                    continue
                } else if (type == 1836019558 || type == 1836475768) {
                    // 'moof' or 'mvex'
                    containsFragmentBoxes = true
                    break
                }

                // Stop once the box would reach past the search limit.
                if (bytesSearched + boxSize - headerSize >= searchLimit) {
                    break
                }
                // From here the box fits under the limit, so its body bytes are counted and then
                // either parsed or skipped.
                val remainingAtomHeaderSize = (boxSize - headerSize).toInt()
                bytesSearched += remainingAtomHeaderSize
                if (type == 1718909296) {
                    // 'ftyp'
                    if (remainingAtomHeaderSize < 8) {
                        return false
                    }

                    // The body is split into 4-byte entries: a 16-byte body gives 4 entries, where
                    // entry 0 is checked, entry 1 is passed over with H(4), and entries 2 and 3
                    // are checked until one matches.
                    boxTypeBuffer.D(remainingAtomHeaderSize)
                    input.F(boxTypeBuffer.a, 0, remainingAtomHeaderSize)
                    val numberOfEntries = remainingAtomHeaderSize / 4
                    for (entryIndex in 0..<numberOfEntries) {
                        if (entryIndex == 1) {
                            boxTypeBuffer.H(4)
                        } else {
                            val entryType = boxTypeBuffer.f()
                            val currentFormatSupported: kotlin.Boolean
                            // The first test matches on the upper three bytes whatever the fourth
                            // byte is; the second constant counts only when allowHdrVideo is set.
                            if (entryType ushr 8 == 3368816 ||
                                (entryType == 1751476579 && allowHdrVideo)
                            ) {
                                currentFormatSupported = true
                            } else if (entryType in SUPPORTED_BOX_TYPES) {
                                currentFormatSupported = true
                            } else {
                                currentFormatSupported = false
                            }
                            if (currentFormatSupported) {
                                // Return early if at least one format is supported.
                                containsSupportedBoxes = true
                                break
                            }
                        }
                    }

                    // An ftyp box with no accepted entry rejects the input at once, without
                    // looking at later boxes.
                    if (!containsSupportedBoxes) {
                        return false
                    }
                } else {
                    if (remainingAtomHeaderSize != 0) {
                        // Other box bodies are skipped, which keeps the read position equal to
                        // bytesSearched.
                        input.C(remainingAtomHeaderSize)
                    }
                }
            }

            if (!containsSupportedBoxes) {
                return false
            }

            // Without fragment boxes the result is true only when requireHdrMetadata is false, and
            // with moof or mvex present only when it is true.
            return requireHdrMetadata == containsFragmentBoxes
        }

    }

    /**
     * Syncs the background's elevation and both padding flags, then sets padding on the delegate.
     * The maxElevation used below is the background's e, which this method has just set to
     * elevation.
     */
    fun applyCardPadding(cardViewDelegate: u.a_2, elevation: Float) {
        val delegate = cardViewDelegate as CardView.a

        val background = delegate.a as u.b_2
        val useCompatPadding = delegate.`this$0`.useCompatPadding
        val view = delegate.`this$0`
        val preventCornerOverlap = view.preventCornerOverlap

        // The background is reset and redrawn only when one of the three values has actually
        // changed.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = elevation
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.c(null)
            background.invalidateSelf()
        }

        // Without compat padding all four sides are zero, whatever the elevation.
        if (!view.useCompatPadding) {
            delegate.a(0, 0, 0, 0)
        } else {
            val drawable = delegate.a
            val maxElevation: kotlin.Float = (drawable as u.b_2).e
            val cornerRadius: kotlin.Float = drawable.a
            val horizontalSize: kotlin.Float
            if (view.preventCornerOverlap) {
                horizontalSize = ((1.0 - u.c_2.a) * cornerRadius + maxElevation).toFloat()
            } else {
                u.c_2.b
                horizontalSize = maxElevation
            }
            // Ceiling rounds up, so an elevation of 2.5 without corner-overlap prevention gives 3
            // pixels of left and right padding.
            val horizontalPadding: kotlin.Int = Math.ceil(horizontalSize.toDouble()).toInt()
            val verticalPadding: kotlin.Int = Math.ceil(
                u.c_2.a(maxElevation, cornerRadius, view.preventCornerOverlap).toDouble()
            ).toInt()
            delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    override fun a(): Any? {
        ud.e0_2.a
        // Returns b() of the object currently held in dc_2.G, cast to cc_2.
        return (dc_2.G.get() as cc_2).b()
    }

    /**
     * Ignores holder and flags, sets F on buffer to 4, and always returns -4.
     */
    override fun b(
        holder: k0_2,
        buffer: p5.f_2,
        flags: Int
    ): Int {
        buffer.F = 4
        return -4
    }

    override fun c() {
    }

    /**
     * Returns 0 for every position.
     */
    override fun d(position: Long): Int {
        return 0
    }

    /**
     * Always true, whatever the state.
     */
    override fun g(): Boolean {
        return true
    }

    override fun n(): Any {
        // Each call builds a new, empty, insertion-ordered map, so callers never share one
        // instance.
        return LinkedHashMap<Any?, Any?>()
    }

}
