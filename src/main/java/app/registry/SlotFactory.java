package app.registry;

import android.content.Context;

/**
 * Gives the result for a slot id: 0 when the slot can be served.
 */
public interface SlotFactory {
    int createSlot(Context context, int id);
}
