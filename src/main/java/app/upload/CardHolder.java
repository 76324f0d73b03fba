/*
 * Holds a host activity and a mutable business card, plus an empty listener interface.
 */
package app.upload;

import profile.BusinessProfile;

import ui.activity.BaseActivity;

public final class CardHolder {
    public final BaseActivity host;
    public BusinessProfile card;


    public CardHolder(BaseActivity host) {
        this.host = host;
    }

    public interface CardListener {}
}
