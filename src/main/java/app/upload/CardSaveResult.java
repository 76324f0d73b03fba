/*
 * Mutable result of a card save, starting as failure with no message or card until the upload task
 * fills it.
 */
package app.upload;

import profile.BusinessProfile;

import ui.activity.BaseActivity;

public final class CardSaveResult {
    public final BaseActivity host;
    public boolean success = false;
    public String message = null;
    public BusinessProfile card;


    public CardSaveResult(BaseActivity host) {
        this.host = host;
    }

    public interface SaveListener {}
}
