/*
 * Builds ProcessDetails records for this app's processes. getRunningProcesses asks ActivityManager
 * for running processes and keeps those whose uid matches the app's. A process counts as default
 * when its name equals the app's declared process name. getCurrentProcess picks the entry whose
 * pid matches Process.myPid. When none matches, it builds a fallback record from the name given by
 * the platform API that the SDK level allows.
 */
package crashlytics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import report.SessionInfo.Session.Application.Execution.ProcessDetails;

public final class ProcessDetector {
  /**
   * Single shared instance; the constructor is private.
   */
  public static final ProcessDetector instance = new ProcessDetector();

  private ProcessDetector() {}

  private final String getCurrentProcessName() {
    // API 33 and up read the name straight from Process, and the null check throws if it is
    // absent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      String myProcessName = Process.myProcessName();
      Intrinsics.checkNotNullExpressionValue(myProcessName, "{\n      Process.myProcessName()\n    }");
      return myProcessName;
    }
    // Below API 28 no process-name API is used, so the name falls back to an empty string.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      return "";
    }
    String processName = Application.getProcessName();
    // On API 28 to 32, a null name from Application is turned into "".
    return processName == null ? "" : processName;
  }

  /**
   * Each mask bit overrides one argument with its default: bit 2 sets pid to 0, bit 4 sets
   * importance to 0, and bit 8 sets isDefaultProcess to false. For example, mask 12 clears
   * importance and the default flag but keeps pid.
   */
  public static ProcessDetails buildProcessDetailsDefaults(
      ProcessDetector processDetector,
      String processName,
      int pid,
      int importance,
      boolean isDefaultProcess,
      int mask,
      Object marker) {
    if ((mask & 2) != 0) {
      pid = 0;
    }
    if ((mask & 4) != 0) {
      importance = 0;
    }
    if ((mask & 8) != 0) {
      isDefaultProcess = false;
    }
    return processDetector.createProcessInfo(processName, pid, importance, isDefaultProcess);
  }

  public final List<ProcessDetails> getRunningProcesses(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    int uid = context.getApplicationInfo().uid;
    String defaultProcessName = context.getApplicationInfo().processName;
    Object object =
        context.getSystemService(Context.ACTIVITY_SERVICE);
    // If the service lookup does not return an ActivityManager, an empty list is used, so the
    // method returns an empty result instead of failing.
    ActivityManager activityManager = object instanceof ActivityManager ? (ActivityManager) object : null;
    List<ActivityManager.RunningAppProcessInfo> list = activityManager != null ? activityManager.getRunningAppProcesses() : null;
    if (list == null) {
      list = CollectionsKt.emptyList();
    }
    List<ActivityManager.RunningAppProcessInfo>
        runningAppProcessInfoList = CollectionsKt.filterNotNull(list);
    List<ActivityManager.RunningAppProcessInfo>
        result = new ArrayList<>();
    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
      // Only processes running under this app's uid are kept.
      if (runningAppProcessInfo.uid != uid) continue;
      result.add(runningAppProcessInfo);
    }
    // The capacity comes from the size of the filtered list, and the default of 10 is used only
    // for non-collection iterables.
    List<ProcessDetails> processDetailsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : result) {
      // Matching by name against the app's declared processName marks the main process, with
      // null-safe comparison.
      boolean isDefaultProcess = Intrinsics.areEqual(runningAppProcessInfo.processName, defaultProcessName);
      processDetailsList.add(
          ProcessDetails.builder()
              .setProcessName(runningAppProcessInfo.processName)
              .setPid(runningAppProcessInfo.pid)
              .setImportance(runningAppProcessInfo.importance)
              .setDefaultProcess(isDefaultProcess)
              .build());
    }
    return processDetailsList;
  }

  @NonNull
  public final ProcessDetails buildProcessInfo(@NonNull String processName, int pid, int importance) {
    Intrinsics.checkNotNullParameter(processName, "processName");
    // Mask 8 forces isDefaultProcess to false, so records built here never claim to be the default
    // process.
    return buildProcessDetailsDefaults(this, processName, pid, importance, false, 8, null);
  }

  @NonNull
  public final ProcessDetails createProcessInfo(@NonNull String processName, int pid, int importance, boolean isDefaultProcess) {
    Intrinsics.checkNotNullParameter(processName, "processName");
    ProcessDetails result = ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build();
    Intrinsics.checkNotNullExpressionValue(result, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
    return result;
  }

  @NonNull
  public final ProcessDetails getCurrentProcess(@NonNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    int myPid = Process.myPid();
    for (ProcessDetails processInfo : getRunningProcesses(context)) {
      if (processInfo.getPid() != myPid) continue;
      return processInfo;
    }
    // This fallback runs when no running process has our pid. Mask 12 keeps myPid but sets
    // importance to 0 and the default flag to false.
    return ProcessDetector.buildProcessDetailsDefaults(this, this.getCurrentProcessName(), myPid, 0, false, 12, null);
  }
}
