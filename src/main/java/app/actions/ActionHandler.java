package app.actions;

/**
 * Target of a click whose handler has no branch of its own (app.dialogs2.ActionClickListener's
 * default branch): the click is handed over as one action.
 */
public interface ActionHandler {
    void handleAction();
}
