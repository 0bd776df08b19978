/*
 * Feeds Robolectric's ActivityManager shadow a list of running processes and checks what
 * ProcessDetector reads from it. The list must keep the app's two processes in their listed order
 * and drop the one with a foreign name and uid, and only the process named like the application is
 * marked default. When no listed entry is the current process, the detector must build one from
 * Process with zero importance.
 */
package crashlytics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessDetectorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
    private val uid = app.applicationInfo.uid

    /**
     * Every fake process is foreground, so a foreground importance can only come from a listed
     * entry.
     */
    private fun process(name: String, pid: Int, uid: Int) =
        RunningAppProcessInfo(name, pid, null).also { it.uid = uid; it.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND }

    @Test
    fun findsTheAppsProcessesAndTheCurrentOne() {
        val main = app.applicationInfo.processName
        activityManager.setProcesses(listOf(process("$main:sync", 4242, uid), process(main, Process.myPid(), uid), process("other", 7, uid + 1)))
        val processes = ProcessDetector.instance.getRunningProcesses(app)
        assertEquals(listOf("$main:sync", main), processes.map { it.processName })
        assertEquals(listOf(false, true), processes.map { it.isDefaultProcess })
        val current = ProcessDetector.instance.getCurrentProcess(app)
        assertEquals(main, current.processName)
        assertEquals(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, current.importance)
    }

    @Test
    fun theCurrentProcessFallsBackToTheDefaultsWhenNotListed() {
        activityManager.setProcesses(listOf(process("other", 7, uid)))
        val current = ProcessDetector.instance.getCurrentProcess(app)
        assertEquals(Process.myPid(), current.pid)
        assertEquals(Process.myProcessName(), current.processName)
        // Zero importance and isDefaultProcess false show that the entry was built rather than
        // taken from the list, even though its name is the current process name.
        assertEquals(0, current.importance)
        assertFalse(current.isDefaultProcess)
    }
}
