// Stand-in for Google Play services' API client (GoogleApi): runs a call against a stand-in service.
package apiclient;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiDescriptor;
import calls.RemoteCall;
import client.ServiceClient;
import client.TelemetryService;

public class ApiClient {
    private final Context context;
    private final ApiDescriptor api;
    private final Object options;

    public ApiClient(Context context, ApiDescriptor api, Object options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** Runs the call's RemoteCall on the service; kind (read/write) does not change how. */
    public Task<Void> execute(int kind, j_2 call) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        ServiceClient client = api.builder.buildClient(context, context.getMainLooper(), null, options, null, null);
        IInterface service = client.createServiceInterface(TelemetryService.bind(client.getStartServiceAction()));
        if (service == null) {
            source.setException(new IllegalStateException("no service for " + client.getStartServiceAction()));
        } else {
            ((RemoteCall) call.d).run(service, source);
        }
        return source.getTask();
    }
}
