package app.content.loader;

import app.template.model.TemplateResponse;

/**
 * These static fields are shared by every user in the process.
 */
public final class SharedState {
    public static TemplateResponse client;
    public static boolean busy;
    public static Exception error;

    public interface SharedStateListener {}
}
