package app.codeless;

/**
 * Codeless event setup state: the session check is run at most once per process.
 */
public final class CodelessController {
    public static final CodelessController INSTANCE = new CodelessController();

    /** Set once the codeless session check has been submitted. */
    public static volatile boolean sessionChecked;

    private CodelessController() {
    }
}
