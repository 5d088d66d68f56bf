/*
 * Checks that SignalGate blocks every waiting thread until open is called, that checkNotReleased
 * throws once the gate is open, and that reset closes it again.
 */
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
    public void awaitBlocksEveryWaiterUntilOpenAndResetCloses() throws Exception {
        SignalGate gate = new SignalGate();
        Thread[] waiters = new Thread[2];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = new Thread(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
            });
            waiters[i].start();
        }
        for (Thread waiter : waiters) {
            // Still alive after 200 ms means await is blocking; an InterruptedException is
            // swallowed, so the thread simply ends.
            waiter.join(200);
            assertTrue(waiter.isAlive());
        }
        gate.open();
        for (Thread waiter : waiters) {
            waiter.join(5000);
            assertFalse(waiter.isAlive());
        }
        // Once open, checkNotReleased throws IllegalStateException; after reset it passes again.
        assertThrows(IllegalStateException.class, gate::checkNotReleased);
        gate.reset();
        gate.checkNotReleased();
    }
}
