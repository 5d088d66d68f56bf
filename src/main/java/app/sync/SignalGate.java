package app.sync;

/**
 * A condition that threads can wait on until it is opened.
 */
public final class SignalGate
{
    public volatile boolean signaled;

    public final synchronized void await() throws InterruptedException {
        // Loops rather than waiting once, so a spurious wakeup never lets a caller through early.
        while (!signaled) {
            wait();
        }
    }

    public final synchronized void reset()
    {
        this.signaled = false;
    }

    /**
     * Not synchronized; relies on the volatile flag for visibility.
     */
    public final void checkNotReleased()
    {
        if (signaled)
        {
            throw new IllegalStateException("Already released");
        }
    }

    public final synchronized void open() {
        boolean wasPreviouslySignaled = this.signaled;
        this.signaled = true;
        // notifyAll wakes every waiter, and only on the first transition to signaled.
        if (!wasPreviouslySignaled) {
            notifyAll();
        }
    }
}
