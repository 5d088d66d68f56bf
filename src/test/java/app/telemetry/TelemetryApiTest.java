/*
 * Covers the telemetry path. TelemetryApi.sendTelemetry must deliver a record to the service bound
 * at TelemetryService.ACTION. TelemetryServiceClient must put the api name in its extra args only
 * when one is given, and must turn a binder into a service interface. The client helper passes
 * only a context, the main looper and the options, with the other arguments null.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;

import client.TelemetryOptions;
import client.TelemetryRecord;
import client.TelemetryService;

import com.google.android.gms.tasks.Task;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryApiTest {
    /**
     * A local interface attached to a binder under this descriptor is expected to be returned by
     * createServiceInterface as it is.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private final Context context = RuntimeEnvironment.getApplication();

    private TelemetryServiceClient client(String api) {
        return new TelemetryServiceClient(context, context.getMainLooper(), null, new TelemetryOptions(api), null, null);
    }

    @Test
    public void sendTelemetryDeliversRecordToService() {
        Task task = new TelemetryApi(context).sendTelemetry(new TelemetryRecord("wallpaper_set"));

        assertTrue(task.isSuccessful());
        // Only the last record is checked, so records already in the list do not affect the test.
        List<TelemetryRecord> records = TelemetryService.bind(TelemetryService.ACTION).records;
        assertEquals("wallpaper_set", records.get(records.size() - 1).event);
    }

    @Test
    public void extraArgsCarryApiOnlyWhenSet() {
        assertEquals("feed", client("feed").getExtraArgs().getString("api"));
        // With a null api name the key is absent, not stored with a null value.
        assertFalse(client(null).getExtraArgs().containsKey("api"));
    }

    @Test
    public void serviceInterfaceIsNullProxyOrReusedLocal() {
        TelemetryServiceClient client = client(null);
        // A null binder gives a null interface.
        assertNull(client.createServiceInterface(null));

        Binder remote = new Binder();
        // A plain binder with no local interface gets a new ClientTelemetryProxy that wraps that
        // same binder.
        IInterface proxy = client.createServiceInterface(remote);
        assertTrue(proxy instanceof ClientTelemetryProxy);
        assertSame(remote, proxy.asBinder());

        ClientTelemetryProxy local = new ClientTelemetryProxy(remote);
        remote.attachInterface(local, DESCRIPTOR);
        // Once a local interface is attached under DESCRIPTOR, that object is returned instead of
        // a new proxy.
        assertSame(local, client.createServiceInterface(remote));
    }
}
