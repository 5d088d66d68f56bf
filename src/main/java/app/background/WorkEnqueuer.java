/*
 * Base for objects that are told when a service starts and finishes processing. The constructor
 * ignores its component name.
 */
package app.background;

import android.content.ComponentName;

public abstract class WorkEnqueuer {
        public WorkEnqueuer(ComponentName componentName) {
        }

        public abstract void serviceProcessingFinished();

        public abstract void serviceProcessingStarted();

        public abstract void ensureReady();
    }
