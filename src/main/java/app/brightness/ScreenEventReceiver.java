/*
 * One BroadcastReceiver class serves several unrelated owners: the kind fixed at construction
 * selects a branch in onReceive, and owner is cast to the type that branch expects. Kind 0
 * rebuilds a BrightnessOverlay, kind 1 fans a broadcast out to receivers held by a
 * ReceiverRegistry, kind 2 tracks user presence, and kind 5 classifies the active network. Kind 8
 * forwards to an IntentHandler, kind 9 refreshes a NetworkMonitor, and kind 10 or any unlisted
 * kind handles measurement broadcasts. Kinds 3, 4, 6 and 7 pass the event to their owners' own
 * methods. The receiver holds no state beyond kind and owner.
 */
package app.brightness;

import ads.UserPresenceTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.G5;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.Sn;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.ads.cE;
import com.google.android.gms.internal.ads.gE;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sB;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.measurement.J3_2;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import tasks.Task;

import measurement.RuntimeContext;
import measurement.TaskQueue;
import measurement.MeasurementService;
import measurement.MeasurementFlags;

import broadcast.ReceiverRegistry;

import constraints.IntentHandler;
import constraints.NetworkMonitor;

import util.DensityUtil;

public final class ScreenEventReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch: values 0 to 9 have their own cases, and every other value
     * takes the measurement branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the selected branch casts to, otherwise onReceive throws
     * ClassCastException.
     */
    public final Object owner;

    public ScreenEventReceiver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // Re-position and rebuild the overlay after a configuration change
                BrightnessOverlay brightnessOverlay = (BrightnessOverlay) this.owner;
                // After rotation to 2400×1080 at 3× density with a nonzero edgeSide, x becomes
                // 2400 − 144 = 2256, and with yRatio 0.5, y becomes 540.
                brightnessOverlay.screenWidth = brightnessOverlay.service.getResources().getDisplayMetrics().widthPixels;
                brightnessOverlay.screenHeight = brightnessOverlay.service.getResources().getDisplayMetrics().heightPixels;
                if (brightnessOverlay.edgeSide == 0) {
                    brightnessOverlay.layoutParams.x = 0;
                } else {
                    brightnessOverlay.layoutParams.x = brightnessOverlay.screenWidth - DensityUtil.dpToPx(brightnessOverlay.service, 48.0f);
                }
                WindowManager.LayoutParams layoutParams = brightnessOverlay.layoutParams;
                layoutParams.y = (int) (brightnessOverlay.screenHeight * brightnessOverlay.yRatio);
                try {
                    // Layout update failures, such as a view that was never added, are ignored;
                    // attach(true) reuses these params either way.
                    brightnessOverlay.windowManager.updateViewLayout(brightnessOverlay.overlayView, layoutParams);
                } catch (Exception unused) {
                }
                // Unregistered here because attach registers this same receiver on every call.
                brightnessOverlay.service.unregisterReceiver(brightnessOverlay.settingsReceiver);
                WindowManager windowManager = brightnessOverlay.windowManager;
                if (!(windowManager == null || brightnessOverlay.overlayView == null)) {
                    try {
                        windowManager.removeViewImmediate(brightnessOverlay.overlayView);
                    } catch (Exception unused2) {
                    }
                }
                // Nulled so the removed view is no longer referenced; attach(true) then inflates a
                // new view using the existing layoutParams, yRatio and edgeSide.
                brightnessOverlay.windowManager = null;
                brightnessOverlay.overlayView = null;
                brightnessOverlay.attach(true);
                return;
            case 1:
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.owner;
                synchronized (receiverRegistry) {
                    // Matching receivers are collected first so the registry map is not being
                    // iterated while their onReceive runs, which lets those callbacks change the
                    // map; the lock is held for both steps.
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) receiverRegistry.receivers.entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    for (int i = 0; i < arrayList.size(); i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
                return;
            case 2:
                // Any other action leaves userPresent unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((UserPresenceTracker) this.owner).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((UserPresenceTracker) this.owner).userPresent = false;
                    return;
                } else {
                    return;
                }
            case 3:
                ((c5_2) this.owner).c();
                return;
            case 4:
                ((G5) this.owner).c(3);
                return;
            case 5:
                // Code 0 remains when the connectivity service is missing or a SecurityException
                // is thrown; 1 means no active or no connected network.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int i2 = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            i2 = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // ConnectivityManager types 0, 4 and 5 are mobile connections graded
                            // by subtype: 1–2 give 3, the other listed subtypes give 4, 13 gives
                            // 5, 18 gives 2, 20 gives 9 or 0 depending on xp.a, and 19 or any
                            // unlisted subtype gives 6.
                            if (type == 0 || type == 4 || type == 5) {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i2 = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i2 = 4;
                                        break;
                                    case 13:
                                        i2 = 5;
                                        break;
                                    case 18:
                                        i2 = 2;
                                        break;
                                    case 19:
                                    default:
                                        i2 = 6;
                                        break;
                                    case 20:
                                        i2 = xp.a >= 29 ? 9 : 0;
                                        break;
                                }
                            } else if (type == 1) {
                                i2 = 2;
                            } else if (type == 6) {
                                i2 = 5;
                            } else if (type == 9) {
                                i2 = 7;
                            } else {
                                i2 = 8;
                            }
                        }
                    } catch (SecurityException unused3) {
                    }
                }
                // Only code 5 with xp.a of at least 31 takes the telephony path; every other
                // result goes straight to Sn.g.
                if (xp.a < 31 || i2 != 5) {
                    Sn.g((Sn) this.owner, i2);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        Sn sn = (Sn) this.owner;
                        rn rnVar = new rn(sn);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), rnVar);
                        telephonyManager.unregisterTelephonyCallback(rnVar);
                        return;
                    }
                    // A missing TelephonyManager reaches throw null, which raises
                    // NullPointerException; like any RuntimeException from registration, it is
                    // caught below and code 5 is reported instead.
                    throw null;
                } catch (RuntimeException unused4) {
                    Sn.g((Sn) this.owner, 5);
                    return;
                }
            case 6:
                // Skips the replay of a sticky broadcast delivered at registration, so only
                // broadcasts sent after registering reach the owner.
                if (!isInitialStickyBroadcast()) {
                    Yb yb = (Yb) this.owner;
                    yb.j(cE.c(context, intent, (sB) yb.C, (gE) yb.B));
                    return;
                }
                return;
            case 7:
                ((Nd) this.owner).k();
                return;
            case 8:
                // A null intent is ignored.
                if (intent != null) {
                    ((IntentHandler) this.owner).onBroadcastReceive(intent);
                    return;
                }
                return;
            case 9:
                // Other actions are ignored; on a connectivity change the monitor re-reads its
                // state and stores it.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Logger.get().debug(NetworkMonitor.TAG, "Network broadcast received");
                    ((NetworkMonitor) this.owner).setState(((NetworkMonitor) this.owner).readState());
                    return;
                }
                return;
            default:
                // Reached for kind 10 from the second constructor and for any kind not listed
                // above.
                MeasurementService measurementService = (MeasurementService) this.owner;
                if (intent == null) {
                    RuntimeContext runtimeContext = measurementService.runtimeContext;
                    // ensureInitialized is called on each component just before it is used, in
                    // every path below.
                    MeasurementService.ensureInitialized(runtimeContext);
                    runtimeContext.warnLog.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    RuntimeContext runtimeContext2 = measurementService.runtimeContext;
                    MeasurementService.ensureInitialized(runtimeContext2);
                    runtimeContext2.warnLog.log("App receiver called with null action");
                    return;
                }
                // Both recognised actions do nothing unless their flag is enabled; when it is,
                // they queue a task instead of doing the work inside this call.
                if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    J3_2.a();
                    if (measurementService.config.isEnabled(null, MeasurementFlags.TRIGGERS_AVAILABLE)) {
                        RuntimeContext runtimeContext3 = measurementService.runtimeContext;
                        MeasurementService.ensureInitialized(runtimeContext3);
                        runtimeContext3.verboseLog.log("App receiver notified triggers are available");
                        TaskQueue taskQueue = measurementService.taskQueue;
                        MeasurementService.ensureInitialized(taskQueue);
                        Task task = new Task(9);
                        task.target = measurementService;
                        taskQueue.enqueue(task);
                    }
                } else if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    if (measurementService.config.isEnabled(null, MeasurementFlags.BATCHES_AVAILABLE)) {
                        RuntimeContext runtimeContext4 = measurementService.runtimeContext;
                        MeasurementService.ensureInitialized(runtimeContext4);
                        runtimeContext4.verboseLog.log("[sgtm] App Receiver notified batches are available");
                        TaskQueue taskQueue2 = measurementService.taskQueue;
                        MeasurementService.ensureInitialized(taskQueue2);
                        Task task2 = new Task(10);
                        // This task targets the receiver itself, while the triggers task targets
                        // the service.
                        task2.target = this;
                        taskQueue2.enqueue(task2);
                    }
                } else {
                    // Any other action only logs a warning.
                    RuntimeContext runtimeContext5 = measurementService.runtimeContext;
                    MeasurementService.ensureInitialized(runtimeContext5);
                    runtimeContext5.warnLog.log("App receiver called with unknown action");
                }
                return;
        }
    }

    /**
     * Measurement receivers get kind 10, which has no case of its own and so takes the default
     * branch.
     */
    public ScreenEventReceiver(MeasurementService measurementService) {
        this.kind = 10;
        this.owner = measurementService;
    }
}
