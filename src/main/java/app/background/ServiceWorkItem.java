/*
 * Work item for the path without a job engine. It carries the start intent, and finishWork calls
 * stopSelf with the start id, which stops the service only if that id is the latest start.
 */
package app.background;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class ServiceWorkItem implements WorkItem {
        public final Intent intent;
        public final JobIntentService service;
        public final int startId;

        @Override
        public final void finishWork() {
            this.service.stopSelf(this.startId);
        }

        @Override
        public final Intent getIntent() {
            return this.intent;
        }

        public ServiceWorkItem(JobIntentService service, Intent intent, int startId) {
            this.service = service;
            this.intent = intent;
            this.startId = startId;
        }
    }
