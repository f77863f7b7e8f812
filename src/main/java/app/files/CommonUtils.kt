/*
 * Static helpers for coroutine start-up and blocking, composable state and colors, sRGB color
 * blending, float packing, array splicing, paragraph lookup in laid-out text, and small validation
 * and file checks. The coroutine helpers all merge a scope or parent context through
 * ContextMerging, build a task object, and start it with a numeric start mode, so mask bits decide
 * both context and mode. The composable helpers each open a replaceable group on the Composer and
 * close it before returning, so calls must stay balanced. The paragraph searches expect lists of
 * ParagraphSpan sorted by position, and forEachNonEmptyParagraph builds on findParagraphByIndex.
 */
package app.files

import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.DrawModifiers
import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.SizeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierComposition
import app.compat.BackPressedDispatcherOwner
import app.wrap.ColorUtils
import app.ui.action2.ActionDispatcher
import app.state.saver.RowBlock
import app.text.style.AnnotatedText
import app.text.style.LayoutResult
import app.text.style.ParagraphSpan
import app.text.style.TextRanges
import app.util.Composer
import callbacks.PendingResult
import callbacks.ResultContinuation
import com.google.android.gms.internal.measurement.JobStates
import com.google.android.gms.internal.measurement.MeasurementFlagHolder
import com.google.android.gms.internal.measurement.MeasurementFlags
import com.google.android.gms.internal.measurement.SaveableStates
import com.google.android.gms.internal.measurement.SuspensionProbes
import cutout.CutoutDrawer
import cutout.CutoutOverlay
import cutout.CutoutStyle
import designsystem.DesignLocals
import errortypes.NameTable
import flags.FlagSupplier
import ge.tnet.superapp.R
import geometry.Rect
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import graphics.StrokeBrush
import inspection.InspectorDefaults
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.Float.floatToRawIntBits
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import palette.AppPalette
import scrolling.ScrollModifierFactory
import scrolling.ScrollPosition
import scrolling.ScrollPositionFactory
import app.search.box.SearchColors
import symbols.NamedSymbol
import taskchecks.ActiveChecks
import tasking.BlockingTask
import tasking.CompletedWithError
import tasking.ContextMerging
import tasking.CopyableElementsCheck
import tasking.DeferredTask
import tasking.DispatchedTaskScope
import tasking.IncompleteState
import tasking.JobHandle
import tasking.LazyDeferredTask
import tasking.LazyStandaloneTask
import tasking.StandaloneTask
import tasking.TaskDispatchers
import tasking.TaskLoop
import tasking.TaskScope
import tasking.ThreadLocalLoop
import tasking.UndispatchedTask
import taskinternals.ScopeTask
import taskinternals.ThreadContexts
import taskstarts.TaskStarts
import textcursor.CursorMetrics
import types.FlexibleType
import types.TypeReference
import ui.textselection.OffsetMappedText
import ui.textselection.TextFieldValue
import undispatched.UndispatchedStart
import units.StrokeWidth
import viewmodel.BaseViewModel

/**
 * Besides the companion helpers, the class implements ResultContinuation and FlagSupplier: get
 * reads a value through a shared flag supplier, and then ignores its argument and always returns
 * null.
 */
open class CommonUtils : ResultContinuation, FlagSupplier {

    companion object {

        /**
         * INSTANCE and DEFAULT_INSTANCE are two separately constructed objects, so an identity
         * check between them is false.
         */
        @JvmField
        val INSTANCE = CommonUtils()

        /**
         * Built once at class load, so every access yields this same NamedSymbol object.
         */
        @JvmField
        val conditionFalse = NamedSymbol(5, "CONDITION_FALSE")

        @JvmField
        val DEFAULT_INSTANCE = CommonUtils()

        @JvmStatic
        fun isCancelled(type: TypeReference): Boolean {
            // Unwrapping first lets a wrapped NameTable match; a FlexibleType counts only when its
            // delegate is a NameTable, and every other type gives false.
            val unwrapped = type.unwrap()
            return unwrapped is NameTable || (unwrapped as? FlexibleType)?.getDelegate() is NameTable
        }

        @JvmStatic
        fun isValidEmail(target: String, isSupportUser: Boolean): Boolean {
            // Support users skip the pattern check for targets starting with "***", so "***x"
            // passes for them but fails for anyone else.
            if (isSupportUser) {
                if (target.startsWith("***")) return true
            }

            return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches())
        }

        @JvmStatic
        fun shouldRetry(exception: IOException): Boolean {
            // Timeouts and failed host lookups are treated as worth retrying.
            if (exception is SocketTimeoutException || exception is UnknownHostException) {
                return true
            }

            // The message must equal "Canceled" exactly, case included; a null message gives null
            // == true, which is false, and any InterruptedIOException also returns true.
            return exception.message?.contentEquals("Canceled") == true ||
                    exception is InterruptedIOException
        }

        /**
         * A null additionalData, a null moneyInfo or a null isFixed all give false, so only an
         * explicit isFixed of true enables it.
         */
        @JvmStatic
        fun isMoneyInfoEnabled(additionalData: TemplatesAdditionalData?): Boolean =
            additionalData != null && additionalData.moneyInfo != null && additionalData.moneyInfo?.isFixed == true

        // Bit 0 of the mask selects the empty context, bit 1 the default start mode.
        @JvmStatic
        fun startCoroutine(
            scope: TaskScope,
            context: CoroutineContext,
            start: Int,
            block: (Any?, Any?) -> Any?,
            mask: Int
        ): StandaloneTask {
            var taskContext = context
            var startMode = start
            // The mask overrides the passed arguments: with mask 3, the given context is dropped
            // for EmptyCoroutineContext and start becomes 1 whatever was passed.
            if ((mask and 1) != 0) {
                taskContext = EmptyCoroutineContext
            }
            if ((mask and 2) != 0) {
                startMode = 1
            }
            // The scope's context is merged with the chosen one before the task is built, so the
            // task sees both.
            val newContext = ContextMerging.newContext(scope, taskContext)
            // Mode 2 gets a LazyStandaloneTask that keeps the block until it is started; any other
            // mode builds a StandaloneTask that start runs right away.
            val task = if (startMode == 2) {
                LazyStandaloneTask(newContext, block)
            } else {
                StandaloneTask(newContext, true)
            }
            task.start(startMode, task, block)
            return task
        }

        @JvmStatic
        fun rememberScrollPosition(composer: Composer): ScrollPosition {
            // The outer group wraps the whole remember call and must be closed at the end, after
            // the inner group.
            composer.startReplaceableGroup(-1464256199)
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollPosition.SAVER
            composer.startReplaceableGroup(-699453458)
            // The input is the constant 0, so this is true only if the composer reports that slot
            // as changed; normally the cached factory is reused.
            val changed = composer.changed(0)
            var factory = composer.rememberedValue()
            // The EMPTY marker means nothing was remembered yet, so the factory is created and
            // stored once for later recompositions.
            if (changed || factory === Composer.Markers.EMPTY) {
                factory = ScrollPositionFactory(0)
                composer.updateRememberedValue(factory)
            }
            // The remembered value is treated as a no-argument function that builds the initial
            // ScrollPosition.
            val initializer = factory as () -> Any?
            composer.endReplaceableGroup()
            // With no inputs and ScrollPosition.SAVER, the state is restored through the saver
            // when available and created by the factory otherwise.
            val state = SaveableStates.rememberRestorable(inputs, saver, null, initializer, composer, 4) as ScrollPosition
            composer.endReplaceableGroup()
            return state
        }

        @JvmStatic
        fun runBlocking(
            context: CoroutineContext,
            block: (Any?, Any?) -> Any?
        ): Any? {
            // The calling thread is captured so the BlockingTask can wake it once it completes;
            // this method parks that thread below.
            val thread = Thread.currentThread()
            val interceptor = context[ContinuationInterceptor]
            val eventLoop: TaskLoop?
            var newContext: CoroutineContext
            // Without an interceptor, a thread-local event loop is obtained and added to the
            // context so the block's work can run on this thread.
            if (interceptor == null) {
                val createdLoop = ThreadLocalLoop.obtain()
                eventLoop = createdLoop
                newContext = ContextMerging.foldCopies(EmptyCoroutineContext, context.plus(createdLoop), true)
                val defaultDispatcher = TaskDispatchers.DEFAULT
                // The default dispatcher is added only when the merged context still has no
                // interceptor.
                if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext.plus(defaultDispatcher)
                }
            } else {
                // With an interceptor already present, the current thread's loop is only reused
                // for event processing and may be null.
                eventLoop = ThreadLocalLoop.threadLoop.get()
                newContext = ContextMerging.foldCopies(EmptyCoroutineContext, context, true)
                val defaultDispatcher = TaskDispatchers.DEFAULT
                if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
                    newContext = newContext.plus(defaultDispatcher)
                }
            }
            val coroutine = BlockingTask<Any?>(newContext, thread, eventLoop)
            // Start mode 1 starts the block as soon as the task is created.
            coroutine.start(1, coroutine, block)
            val loop = coroutine.eventLoop
            // The use count is raised before the loop and lowered in finally, so it stays balanced
            // when the loop ends by interruption too.
            loop?.incrementUseCount(false)
            try {
                // Process events on this thread until the coroutine completes or the thread is interrupted
                while (true) {
                    // An interrupt cancels the task with the same InterruptedException that is
                    // then thrown to the caller.
                    if (Thread.interrupted()) {
                        val interrupted = InterruptedException()
                        coroutine.cancelTask(interrupted)
                        throw interrupted
                    }
                    // The loop returns how long to park before the next event; with no loop the
                    // thread parks until woken.
                    val parkNanos = loop?.processNextEvent() ?: Long.MAX_VALUE
                    // Any state that is not IncompleteState means the task has finished, so the
                    // loop stops.
                    if (coroutine.state() !is IncompleteState) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                loop?.decrementUseCount(false)
            }
            // A failed task's state unboxes to CompletedWithError, whose cause is rethrown here
            // instead of being returned.
            val result = JobStates.unbox(coroutine.state())
            val failure = result as? CompletedWithError
            if (failure != null) {
                throw failure.cause
            }
            return result
        }

        @JvmStatic
        fun runBlockingDefault(block: (Any?, Any?) -> Any?): Any? =
            runBlocking(EmptyCoroutineContext, block)

        @JvmStatic
        fun rememberColors(
            accent: Long,
            button: Long,
            buttonBack: Long,
            background: Long,
            contentBack: Long,
            textHeader: Long,
            textGeneral: Long,
            composable: Composer,
            startRestartGroup: Int
        ): SearchColors {
            // Opened here and closed after SearchColors is built, so every palette read happens
            // inside one group.
            composable.startReplaceableGroup(-1519123159)
            // Each mask bit swaps its argument for a palette color: bit 1 accent, 2 button, 4
            // buttonBack, 8 background, 0x10 contentBack, 0x20 textHeader, 0x40 textGeneral; mask
            // 0x41 takes accent and textGeneral from the palette and keeps the other five
            // arguments.
            val accentColor = if ((startRestartGroup and 1) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).accent.main
            } else {
                accent
            }
            val buttonColor = if ((startRestartGroup and 2) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).control.main
            } else {
                button
            }
            // The buttonBack default reads accent.main, the same source as the accent default.
            val buttonBackColor = if ((startRestartGroup and 4) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).accent.main
            } else {
                buttonBack
            }
            val backgroundColor = if ((startRestartGroup and 8) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).background.main
            } else {
                background
            }
            val contentBackColor = if ((startRestartGroup and 0x10) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).content.main
            } else {
                contentBack
            }
            val textHeaderColor = if ((startRestartGroup and 0x20) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).control.onMain
            } else {
                textHeader
            }
            // textGeneral defaults to control.onMain, the same source as textHeader.
            val textGeneralColor = if ((startRestartGroup and 0x40) != 0) {
                (composable.consume(DesignLocals.LOCAL_PALETTE) as AppPalette).control.onMain
            } else {
                textGeneral
            }
            // The constructor takes the colors in parameter order, so the order here must match
            // SearchColors.
            val colors = SearchColors(
                accentColor, buttonColor, buttonBackColor, backgroundColor,
                contentBackColor, textHeaderColor, textGeneralColor
            )
            composable.endReplaceableGroup()
            return colors
        }

        @JvmStatic
        fun setBackPressedDispatcherOwner(view: View, target: BackPressedDispatcherOwner) {
            // The owner is stored as a view tag under this id, replacing any earlier owner set on
            // the same view, so lookups by that id find it.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, target)
        }

        /**
         * Wraps the scroll modifier factory built for the given ScrollPosition into the box
         * modifier, with no inspector info.
         */
        @JvmStatic
        fun applyDrawStyle(boxModifier: Modifier, component: ScrollPosition): Modifier =
            ModifierComposition.compose(
                boxModifier,
                InspectorDefaults.NO_INFO,
                ScrollModifierFactory(component, null, true, false, true)
            )

        @JvmStatic
        fun withCoroutineContext(
            continuation: Continuation<Any?>,
            context: CoroutineContext,
            block: (Any?, Any?) -> Any?
        ): Any? {
            val oldContext = continuation.context
            // Folding with CopyableElementsCheck tells whether any element needs copying; if none
            // does, a plain plus is enough.
            val hasCopyableElements: Boolean = context.fold(false, CopyableElementsCheck.INSTANCE)
            val newContext = if (!hasCopyableElements) {
                oldContext.plus(context)
            } else {
                ContextMerging.foldCopies(oldContext, context, false)
            }
            // The merged context is checked before any of the three start paths run the block.
            ActiveChecks.ensureActive(newContext)
            var result: Any?
            if (newContext === oldContext) {
                // An identical context needs no switch, so the block runs directly in a ScopeTask
                // on the caller's continuation.
                val scopeTask = ScopeTask<Any?>(continuation, newContext)
                result = UndispatchedStart.startOrReturn(scopeTask, scopeTask, block)
            } else if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
                // The dispatcher changes, so the block is dispatched and may suspend
                val dispatched = DispatchedTaskScope<Any?>(continuation, newContext)
                try {
                    // Creating, intercepting and resuming hands the block to the new dispatcher
                    // rather than running it on this thread.
                    TaskStarts.resumeCancellable(
                        TaskStarts.intercepted(TaskStarts.createUnintercepted(dispatched, dispatched, block)),
                        Unit,
                        null
                    )
                } catch (e: Throwable) {
                    // If starting fails, the failure is passed to the task before it is rethrown,
                    // so the task ends instead of staying pending.
                    dispatched.resumeWith(Result.failure(e))
                    throw e
                }
                // The decision field starts at 0; setting it to 1 claims suspension for this
                // caller, while 2 means the block already finished, so its result is read right
                // away.
                var suspended = false
                while (true) {
                    val updater = DispatchedTaskScope.DECISION_UPDATER
                    val decision = updater.get(dispatched)
                    if (decision != 0) {
                        if (decision != 2) {
                            // Any other nonzero decision is treated as a second suspension and
                            // rejected.
                            throw IllegalStateException("Already suspended")
                        }
                        break
                    }
                    // If the swap fails, another thread changed the decision meanwhile, so the
                    // loop reads it again.
                    if (updater.compareAndSet(dispatched, 0, 1)) {
                        suspended = true
                        break
                    }
                }
                if (suspended) {
                    result = COROUTINE_SUSPENDED
                } else {
                    result = JobStates.unbox(dispatched.state())
                    // A failed dispatched block surfaces here as CompletedWithError, and its cause
                    // is thrown.
                    if (result is CompletedWithError) {
                        throw result.cause
                    }
                }
            } else {
                // Same dispatcher but a different context: the block runs on this thread with the
                // new thread context installed.
                val undispatched = UndispatchedTask<Any?>(continuation, newContext)
                val threadContext = undispatched.threadContext
                val previousState = ThreadContexts.update(threadContext, null)
                try {
                    result = UndispatchedStart.startOrReturn(undispatched, undispatched, block)
                } finally {
                    // Restoring in finally puts back the earlier thread context even if the block
                    // throws.
                    ThreadContexts.restore(threadContext, previousState)
                }
            }
            if (result === COROUTINE_SUSPENDED) {
                // Suspension is reported for the original continuation only when a path returned
                // COROUTINE_SUSPENDED.
                SuspensionProbes.onSuspended(continuation)
            }
            return result
        }

        @JvmStatic
        fun mapArrayValue(input: String?, keys: Array<String?>, values: Array<String?>): String? {
            // Only indexes in both arrays are scanned, so extra keys or values are ignored.
            val size = Math.min(keys.size, values.size)
            for (i in 0 until size) {
                // A null input matches a null key; the first match wins, so with keys ["a","b"],
                // values ["1","2"] and input "b" the result is "2", and no match gives null.
                if ((input == null && keys[i] == null) || (input != null && input == keys[i])) {
                    return values[i]
                }
            }
            return null
        }

        /**
         * packedValue goes to the high 32 bits and source to the low bits; masking keeps a
         * negative bit pattern from filling the high half, so packFloats(1f, 0f) is
         * 0x3F80000000000000.
         */
        @JvmStatic
        fun packFloats(packedValue: Float, source: Float): Long =
            (floatToRawIntBits(source).toLong() and 0xffffffffL) or
                    (floatToRawIntBits(packedValue).toLong() shl 32)

        @JvmStatic
        inline fun srgbToLinear(c: Float) = if (c <= 0.04045f) {
            c / 12.92f
        } else {
            ((c + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
        }

        @JvmStatic
        inline fun linearToSrgb(c: Float) = if (c <= 0.0031308f) {
            c * 12.92f
        } else {
            (c.toDouble().pow(0.4166666567325592) * 1.055f.toDouble() - 0.055f.toDouble()).toFloat()
        }

        @JvmStatic
        inline fun packFloatPair(v1: Float, v2: Float): Long =
            (floatToRawIntBits(v2).toLong() and 0xffffffffL) or
                    (floatToRawIntBits(v1).toLong() shl 32)

        @JvmStatic
        fun getCutoutBounds(
            halfSidePadding: RowBlock,
            collects: Int,
            accumulative: OffsetMappedText,
            cutoutName: LayoutResult?,
            insertModels: Boolean,
            bindIteratee: Int
        ): Rect {
            val cutoutAt = if (cutoutName != null) {
                // The offset is mapped from the original text to the transformed text before
                // asking the layout for the cursor rectangle; a null layout gives Rect.EMPTY.
                cutoutName.cursorRect(accumulative.offsetMapping.originalToTransformed(collects))
            } else {
                Rect.EMPTY
            }
            val halfSpacing = halfSidePadding.toPx(CursorMetrics.SPACING)

            val cutoutStart = cutoutAt.left

            // When insertModels is true, x is measured back from bindIteratee: with bindIteratee
            // 100, start 10 and spacing 4 the span is 86 to 90, otherwise 10 to 14.
            val cutoutLeft = if (insertModels) {
                bindIteratee - cutoutStart - halfSpacing
            } else {
                cutoutStart
            }

            val cutoutRight = if (insertModels) {
                bindIteratee - cutoutStart
            } else {
                halfSpacing + cutoutStart
            }
            return Rect(cutoutLeft, cutoutAt.top, cutoutRight, cutoutAt.bottom)
        }

        @JvmStatic
        fun insertPair(
            forwardArgs: Array<Any?>,
            position: Int,
            insertModels: Any?,
            cutoutName: Any?
        ): Array<Any?> {
            // The new array is two slots longer, and position must lie in 0..size or copyInto
            // throws.
            val copy = arrayOfNulls<Any?>(forwardArgs.size + 2)
            forwardArgs.copyInto(copy, endIndex = position)
            // Elements from position onward shift right by two, leaving a gap for the pair, so
            // [a,b,c] with position 1 becomes [a,x,y,b,c].
            forwardArgs.copyInto(copy, destinationOffset = position + 2, startIndex = position)

            copy[position] = insertModels
            copy[position + 1] = cutoutName
            return copy
        }

        @JvmStatic
        fun removeTwoAt(i: Int, forwardArgs: Array<Any?>): Array<Any?> =
            arrayOfNulls<Any?>(forwardArgs.size - 2).apply {
                forwardArgs.copyInto(this, endIndex = i)
                forwardArgs.copyInto(this, destinationOffset = i, startIndex = i + 2)
            }

        @JvmStatic
        fun removeAt(i: Int, forwardArgs: Array<Any?>): Array<Any?> =
            arrayOfNulls<Any?>(forwardArgs.size - 1).apply {
                forwardArgs.copyInto(this, endIndex = i)
                forwardArgs.copyInto(this, destinationOffset = i, startIndex = i + 1)
            }

        // Bit 0 of the mask selects the empty context, bit 1 the start mode.
        @JvmStatic
        fun createLazyFlow(
            scope: TaskScope,
            parent: JobHandle,
            block: (Any?, Any?) -> Any?,
            mask: Int
        ): DeferredTask<Any?> {
            // The parent handle is itself used as the context unless bit 0 replaces it with the
            // empty context.
            var context: CoroutineContext = parent
            if ((mask and 1) != 0) {
                context = EmptyCoroutineContext
            }
            // Bit 1 gives start mode 1 (default), otherwise 2 (lazy).
            val start = if ((mask and 2) != 0) 1 else 2
            val newContext = ContextMerging.newContext(scope, context)
            // Unlike startCoroutine, a clear bit 1 here gives lazy mode 2: the LazyDeferredTask
            // keeps the block until it is started or awaited.
            val deferred = if (start == 2) {
                LazyDeferredTask<Any?>(newContext, block)
            } else {
                DeferredTask<Any?>(newContext, true)
            }
            deferred.start(start, deferred, block)
            return deferred
        }

        @JvmStatic
        fun createViewModel(viewModelClass: Class<*>): BaseViewModel = try {
            // Uses the declared no-argument constructor, so a class without one fails with
            // NoSuchMethodException.
            viewModelClass.getDeclaredConstructor().newInstance() as BaseViewModel
        } catch (e: NoSuchMethodException) {
            // The three reflective failures are wrapped in RuntimeException with the class in the
            // message; a ClassCastException or an exception thrown by the constructor itself is
            // not caught here.
            throw RuntimeException("Cannot create an instance of $viewModelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $viewModelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $viewModelClass", e)
        }

        @JvmStatic
        fun deleteFile(file: File, config: ActionDispatcher) {
            try {
                // The boolean from delete is ignored, so a file that stays in place is not
                // reported; only thrown errors are logged.
                file.delete()
            } catch (e: Throwable) {
                config.logger.log("Error deleting the file " + file.name + ": " + e + ".")
            }
        }

        @JvmStatic
        fun interpolateColor(fraction: Float, start: Int, end: Int): Int {
            // Equal colors and fractions at or outside 0..1 return an endpoint unchanged, skipping
            // the conversions.
            if (start == end) {
                return start
            }
            if (fraction <= 0.0f) {
                return start
            }
            if (fraction >= 1.0f) {
                return end
            }

            // Alpha is scaled to 0..1 but not converted, while red, green and blue are moved into
            // linear light first.
            val startA = (start shr 24 and 0xFF) / 255f
            val startR = srgbToLinear((start shr 16 and 0xFF) / 255f)
            val startG = srgbToLinear((start shr 8 and 0xFF) / 255f)
            val startB = srgbToLinear((start and 0xFF) / 255f)

            val endA = (end shr 24 and 0xFF) / 255f
            val endR = srgbToLinear((end shr 16 and 0xFF) / 255f)
            val endG = srgbToLinear((end shr 8 and 0xFF) / 255f)
            val endB = srgbToLinear((end and 0xFF) / 255f)

            // interpolate the channels in linear space
            var a = ColorUtils.lerp(endA, startA, fraction, startA)
            var r = ColorUtils.lerp(endR, startR, fraction, startR)
            var g = ColorUtils.lerp(endG, startG, fraction, startG)
            var b = ColorUtils.lerp(endB, startB, fraction, startB)

            // convert back to sRGB in the [0..255] range
            a *= 255.0f
            // Each linear channel is converted back to sRGB, scaled to 0..255 and rounded before
            // it is packed.
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f

            // Channels are packed as alpha, red, green, blue from the high byte down; an alpha of
            // 255 makes the int negative.
            return Math.round(a) shl 24 or (Math.round(r) shl 16) or
                    (Math.round(g) shl 8) or Math.round(b)
        }

        @JvmStatic
        fun executeQuietly(runnable: Runnable?, service: ExecutorService) {
            try {
                // Any Throwable from execute, including a rejected task, is discarded, so the
                // caller cannot tell whether the runnable was queued.
                service.execute(runnable)
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun fileExists(file: File, config: ActionDispatcher): Boolean {
            var exists: Boolean
            try {
                // Any error while checking is logged with the file name and reported as false.
                exists = file.exists()
            } catch (e: Throwable) {
                config.logger.log("Error deleting the file " + file.name + ": " + e + ".")
                exists = false
            }
            return exists
        }

        // Binary search for the paragraph containing the character index; negative insertion point if none.
        @JvmStatic
        fun findParagraphByIndex(paragraphs: ArrayList<*>, index: Int): Int {
            // Paragraphs are half-open [startIndex, endIndex) and must be sorted; with [0,5) and
            // [5,9), index 5 returns 1, index 9 returns -3, and an empty list returns -1.
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                // An unsigned shift halves the sum without sign trouble if it overflows.
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphSpan
                val comparison = if (paragraph.startIndex > index) {
                    1
                } else if (paragraph.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Binary search for the paragraph containing the line index; negative insertion point if none.
        @JvmStatic
        fun findParagraphByLineIndex(paragraphs: ArrayList<*>, lineIndex: Int): Int {
            // Same search as findParagraphByIndex, but over the half-open line span [startLine,
            // endLine).
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphSpan
                val comparison = if (paragraph.startLine > lineIndex) {
                    1
                } else if (paragraph.endLine <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Binary search for the paragraph containing the vertical position; negative insertion point if none.
        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<*>, y: Float): Int {
            // Same search over the vertical span [top, bottom), so a y equal to one paragraph's
            // bottom falls in the next one.
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid] as ParagraphSpan
                val comparison = if (paragraph.top > y) {
                    1
                } else if (paragraph.bottom <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun forEachNonEmptyParagraph(paragraphs: ArrayList<*>, range: Long, action: (Any?) -> Any?) {
            // The range start must lie inside some paragraph, because the search result is used
            // directly as the first index.
            var index = findParagraphByIndex(paragraphs, TextRanges.start(range))
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index] as ParagraphSpan
                // The walk stops at the first paragraph starting at or after the range end, so
                // later paragraphs are never visited.
                if (paragraph.startIndex >= TextRanges.end(range)) {
                    break
                }
                // Paragraphs whose start equals their end have no characters and are skipped.
                if (paragraph.startIndex != paragraph.endIndex) {
                    action.invoke(paragraph)
                }
                index++
            }
        }

        @JvmStatic
        fun getMaxAmount(additionalData: TemplatesAdditionalData?): Double? =
            additionalData?.moneyInfo?.maxAmount

        @JvmStatic
        fun getMinAmount(additionalData: TemplatesAdditionalData?): Double? =
            additionalData?.moneyInfo?.minAmount

        @JvmStatic
        fun TextFieldValue.getSelectedText(): AnnotatedText {
            val range = selection
            // Returns the text between the selection bounds, keeping its annotations.
            return annotatedText.subSequence(TextRanges.start(range), TextRanges.end(range))
        }

        @JvmStatic
        fun TextFieldValue.getTextAfterCursor(n: Int): AnnotatedText {
            val selectionEnd = TextRanges.end(selection)
            val textLength = annotatedText.text.length
            // The end is clamped to the text length: with length 10, selection end 8 and n 5 the
            // result covers [8,10).
            return annotatedText.subSequence(
                selectionEnd,
                min(a = selectionEnd + n, b = textLength)
            )
        }

        @JvmStatic
        fun TextFieldValue.getTextBeforeCursor(n: Int): AnnotatedText {
            val selectionStart = TextRanges.start(selection)
            // The start is clamped at 0: with selection start 3 and n 5 the result covers [0,3).
            return annotatedText.subSequence(
                max(a = 0, b = selectionStart - n),
                selectionStart
            )
        }

        @JvmStatic
        fun halfCircleCutoutBackground(
            modifier: Modifier,
            color: Long,
            selector: CutoutStyle?,
            dy: Float,
            topRadius: Float,
            bottomRadius: Float,
            cornerRadius: Float,
            horizontalPadding: Float,
            transitionSpec: StrokeWidth?,
            noRipple: StrokeBrush?,
            composer: Composer
        ): Modifier {
            composer.startReplaceableGroup(82535893)
            // The first size argument is 2 * horizontalPadding + topRadius + dy + bottomRadius, so
            // 8, 10, 4 and 10 give 40, and the first padding value is half of dy plus
            // cornerRadius, 8 for dy 4 and corner 6.
            val result = modifier.then(
                SizeModifier.padding(
                    SizeModifier.defaultMinSize(
                        Modifier,
                        2 * horizontalPadding + (topRadius + dy + bottomRadius),
                        0.0f,
                        2
                    ),
                    0.5f * dy + cornerRadius,
                    0.0f,
                    2
                )
            )
                .then(DrawModifiers.drawBehind(Modifier, CutoutDrawer(selector, dy, topRadius, cornerRadius, bottomRadius)))
                .then(
                    ConditionalModifiers.thenIf(
                        Modifier,
                        transitionSpec != null,
                        CutoutOverlay(transitionSpec, noRipple, selector, dy, topRadius, cornerRadius, bottomRadius),
                        composer,
                        0
                    )
                )
                .then(Backgrounds.background(Modifier, color))
            composer.endReplaceableGroup()
            return result
        }
    }

    override fun get(): Any? =
        (MeasurementFlagHolder.SUPPLIER.get() as MeasurementFlags).value()

    /**
     * The pending result is ignored and null is always returned.
     */
    override fun then(task: PendingResult?): Any? = null
}
