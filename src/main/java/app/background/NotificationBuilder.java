package app.background;

/**
 * Notification text helpers.
 */
public final class NotificationBuilder {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /**
     * Cuts text longer than MAX_CHARSEQUENCE_LENGTH chars down to that length; null stays null.
     */
    public static CharSequence limitCharSequenceLength(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > MAX_CHARSEQUENCE_LENGTH) {
            return charSequence.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return charSequence;
    }
}
