/*
 * Drives AnrDetector and CrashHandler directly. A shadowed ActivityManager always lists this
 * process as not responding. Each test starts Sentry with a beforeSend callback that adds every
 * event to sent, so reports are read in memory. setUp points CrashReportUtils at the application
 * and clears the detector's last stack. tearDown closes Sentry and deletes the stored report
 * files, so each test's file counts start from zero.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import crash.reporting.CrashHandler
import crashutil.CrashReportUtils
import io.sentry.Sentry
import io.sentry.SentryEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/** The ANR detector and the crash handler: their reports are stored, then reach Sentry's event pipeline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [CrashAndAnrReportingTest.NotRespondingActivityManager::class])
class CrashAndAnrReportingTest {

    /** The host's part: the system says this process is not responding. */
    @Implements(ActivityManager::class)
    class NotRespondingActivityManager : ShadowActivityManager() {
        /**
         * Returns one NOT_RESPONDING entry carrying this process's uid and a short message; the
         * ANR report text is checked for that message.
         */
        @Implementation
        fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo> =
            listOf(ActivityManager.ProcessErrorStateInfo().apply {
                condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                uid = Process.myUid()
                shortMsg = "Input dispatching timed out"
            })
    }

    private val sent = CopyOnWriteArrayList<SentryEvent>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val am get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Before
    fun setUp() {
        CrashReportUtils.context = context
        // Reset because a stack kept from an earlier test could make this test's first report
        // count as a repeat and go unsent.
        AnrDetector.lastStackTrace = ""
        Sentry.init { options ->
            options.dsn = "http://key@127.0.0.1:9/1"
            // Returns the event unchanged after recording it. The list is a CopyOnWriteArrayList
            // because events can be added from the worker thread while the main thread reads.
            options.setBeforeSend { event, _ -> sent += event; event }
        }
    }

    @After
    fun tearDown() {
        Sentry.close()
        CrashReportUtils.getReportDirectory()?.listFiles()?.forEach { it.delete() }
    }

    @Test
    fun blockedMainThreadIsReportedOnce() {
        // The worker spins until the main thread is WAITING, which happens once it parks in
        // done.await(). Only then does the main thread's stack show the blocked call,
        // CountDownLatch.await, that the batch must contain.
        val mainThread = Looper.getMainLooper().thread
        val done = CountDownLatch(1)
        Thread {
            while (mainThread.state != Thread.State.WAITING) Thread.yield()
            AnrDetector.reportAnr(am)
            AnrDetector.reportAnr(am) // the same stack again is not sent twice
            done.countDown()
        }.start()
        done.await()

        // Crash and ANR reports both become Sentry events, told apart by their report_kind tag;
        // the report text is in the extra of the same name.
        val anr = sent.filter { it.getTag("report_kind") == "anr_reports" }
        assertEquals(1, anr.size)
        val batch = anr.single().getExtra("anr_reports") as String
        assertTrue(batch, batch.contains("Input dispatching timed out") && batch.contains("CountDownLatch.await"))
        // Sent reports are removed from the store.
        assertEquals(0, CrashReportUtils.getReportDirectory()!!.listFiles()!!.size)
    }

    @Test
    fun runningMainThreadIsNoAnr() {
        // Here the main thread is running the test, not waiting. So although the shadow still says
        // not responding, nothing is sent.
        AnrDetector.reportAnr(am)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun uncaughtCrashInAppCodeIsSavedForwardedAndSent() {
        var forwarded: Throwable? = null
        // The lambda is the next handler in the chain; the crash must reach it unchanged.
        val handler = CrashHandler { _, e -> forwarded = e }
        val crash = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(crash, forwarded)
        // The report is stored first; nothing goes to Sentry until sendPendingReports runs.
        assertEquals(1, CrashReportUtils.getReportDirectory()!!.listFiles()!!.size)

        // Sends the stored reports as one crash_reports event and removes their files, hence the
        // count of zero below.
        CrashHandler.reporter.sendPendingReports()
        val batch = sent.single { it.getTag("report_kind") == "crash_reports" }.getExtra("crash_reports") as String
        assertTrue(batch, batch.contains("boom") && batch.contains("uncaughtCrashInAppCodeIsSavedForwardedAndSent"))
        assertEquals(0, CrashReportUtils.getReportDirectory()!!.listFiles()!!.size)
    }

    @Test
    fun libraryOnlyCrashIsOnlyForwarded() {
        var forwarded = false
        val crash = RuntimeException("lib").apply {
            // A stack made only of a library frame, with no app frame, is passed on but never
            // stored.
            stackTrace = arrayOf(StackTraceElement("okhttp3.RealCall", "execute", "RealCall.kt", 1))
        }
        CrashHandler { _, _ -> forwarded = true }.uncaughtException(Thread.currentThread(), crash)
        assertTrue(forwarded)
        assertEquals(0, CrashReportUtils.getReportDirectory()!!.listFiles()!!.size)
    }
}
