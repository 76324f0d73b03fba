package app.profile;

/**
 * Marks the profile screen's handler for the change/remove photo sheet.
 */
public interface ProfileCallback {
}
