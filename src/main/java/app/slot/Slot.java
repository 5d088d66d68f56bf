package app.slot;

/**
 * A slot named by its id.
 */
public final class Slot {
    private final int id;

    public Slot(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
