package app.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalGateTest {

    @Test
    public void awaitBlocksUntilOpenAndResetCloses() throws Exception {
        SignalGate gate = new SignalGate();
        Thread waiter = new Thread(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        waiter.start();
        waiter.join(200);
        assertTrue(waiter.isAlive());
        gate.open();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertThrows(IllegalStateException.class, gate::checkNotReleased);
        gate.reset();
        gate.checkNotReleased();
    }
}
