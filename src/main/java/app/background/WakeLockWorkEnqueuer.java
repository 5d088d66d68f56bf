/*
 * Keeps the CPU awake around service work with two partial wake locks named after the component,
 * one for launch and one for run. serviceProcessingStarted swaps the launch lock for the run lock,
 * timed at ten minutes, and serviceProcessingFinished releases the run lock. The held flag,
 * guarded by this object's monitor, makes each swap happen once per start.
 */
package app.background;

import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockWorkEnqueuer extends WorkEnqueuer {
        public final PowerManager.WakeLock launchLock;
        public boolean held = false;
        public final PowerManager.WakeLock runLock;

        public WakeLockWorkEnqueuer(Context context, ComponentName componentName) {
            super(componentName);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            StringBuilder sb = new StringBuilder();
            sb.append(componentName.getClassName());
            sb.append(":launch");
            // The CPU stays on while the screen may turn off.
            this.launchLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, sb.toString());
            // Not reference counted, so one release undoes any number of acquires.
            this.launchLock.setReferenceCounted(false);
            sb = new StringBuilder();
            sb.append(componentName.getClassName());
            sb.append(":run");
            this.runLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, sb.toString());
            this.runLock.setReferenceCounted(false);
        }

        @Override
        public final void serviceProcessingStarted() {
            synchronized (this) {
                if (!this.held) {
                    this.held = true;
                    // 600000 ms is ten minutes. The lock expires on its own if processing never
                    // reports finishing.
                    this.runLock.acquire(600000);
                    this.launchLock.release();
                }
            }
        }

        @Override
        public final void serviceProcessingFinished() {
            synchronized (this) {
                if (this.held) {
                    this.held = false;
                    this.runLock.release();
                }
            }
        }

        @Override
        public final void ensureReady() {
            // Takes this object's monitor but does nothing inside it.
            synchronized (this) {
            }
        }
    }
