/*
 * Runnable with two behaviours chosen by mode: mode 0 refreshes the main activity's bottom
 * navigation, and any other mode starts mobile ads setup through the shared
 * MobileAdsSettingManager. Setup first checks, under listenerLock, whether initialization is
 * already running or done, so concurrent calls start it once. It then works under managerLock: it
 * connects the remote manager and runs the rest of setup on a background executor, on a secondary
 * executor or on the calling thread, depending on flags.
 */
package app.startup;

import adsclient.InitializationTask;
import adsclient.InitializationCallback;
import adsclient.MobileAdsSettingManager;
import adsclient.FlagStore;

import adutil.AdExecutors;
import adutil.AdLog;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Da;
import com.google.android.gms.internal.ads.AdLoadFlags;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.privinix.tools.display.activity.NewMainActivity;

public final class AdsInitTask implements Runnable {
   public final int mode;
   public final NewMainActivity activity;

   public AdsInitTask(NewMainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.activity.updateBottomNavigationVisibility();
            break;
         default:
            NewMainActivity context = this.activity;
            // The result is discarded; the call throws NullPointerException on a null activity
            // before any manager state changes.
            context.getClass();
            AdsInitListener listener = new AdsInitListener();
            MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
            Object listenerLock = manager.listenerLock;
            synchronized (listenerLock) {
               // When setup is already running, this listener is queued and the method returns.
               if (manager.isInitializing) {
                  manager.listeners.add(listener);
                  return;
               }

               // Once setup has finished, the status is checked instead of starting again.
               if (manager.isInitialized) {
                  manager.checkStatus();
                  return;
               }

               // The flag is set inside the lock, so a concurrent caller sees it and queues its
               // listener instead of starting a second setup.
               manager.isInitializing = true;
               manager.listeners.add(listener);
            }

            Object managerLock = manager.managerLock;
            synchronized (managerLock) {
               initialize: {
                  try {
                     manager.connect(context);
                     manager.remoteManager.setInitializationCallback(new InitializationCallback(manager, 0));
                     manager.remoteManager.setAdapterCreator(new Da());
                  } catch (RemoteException e) {
                     AdLog.error("MobileAdsSettingManager initialization failed", e);
                  }

                  AdFlags.initialize(context);
                  // Each offload route needs both its load flag and initFlag in FlagStore to be
                  // true; the background route is tried first.
                  if ((Boolean)AdLoadFlags.backgroundInit.get()) {
                     AdFlag flag = AdFlags.initFlag;
                     if ((Boolean)FlagStore.INSTANCE.flags.get(flag)) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.background.execute(new InitializationTask(manager, context, 0));
                        // Leaving the labelled block skips the later routes and the calling-thread
                        // fallback.
                        break initialize;
                     }
                  }

                  if ((Boolean)AdLoadFlags.secondaryInit.get()) {
                     AdFlag flag = AdFlags.initFlag;
                     if ((Boolean)FlagStore.INSTANCE.flags.get(flag)) {
                        AdExecutors.secondary.execute(new InitializationTask(manager, context, 1));
                        break initialize;
                     }
                  }

                  // Reached only when neither offload route applies, so setup runs synchronously
                  // while managerLock is still held.
                  AdLog.info("Initializing on calling thread");
                  manager.startInitialization(context);
               }
            }
      }

   }
}
