/*
 * Reads app settings from the private "app.art" preferences file, where most values are stored
 * encrypted. The constructor first recovers the key saved under "randomPassword" through
 * CryptoHelper.decrypt, or makes and saves a new one. Each getter then passes its stored string
 * and that key to SecureText.decrypt and returns the resulting text.
 */
package app.access;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.CryptoHelper;

public final class AppPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /**
     * Holds the key in usable form once the constructor finishes; every SecureText.decrypt call in
     * this class uses it.
     */
    public String keyToDecryption;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app.art", Context.MODE_PRIVATE);
        editor = prefs.edit();
        CryptoHelper helper = new CryptoHelper(context);
        this.keyToDecryption = prefs.getString("randomPassword", null);

        // The assignment inside the condition replaces the stored form with its decrypted one. A
        // null from decrypt takes the same regeneration path as a missing entry.
        if (keyToDecryption == null || (keyToDecryption = helper.decrypt(keyToDecryption)) == null) {
            keyToDecryption = StringUtils.generatePassword();
            // Only the encrypted form is written, and apply() saves it asynchronously.
            editor.putString("randomPassword", helper.encrypt(keyToDecryption)).apply();
        }
    }

    public String getBaseUrl() {
        String base = prefs.getString("baseUrl", "");
        return SecureText.decrypt(keyToDecryption, base).text;
    }

    public String getCurrency() {
        // Stored as plain text, unlike the other values, and falls back to "USD" when unset.
        return prefs.getString("currency", "USD");
    }

    public String getPrefValue(String valueKey) {
        String value = prefs.getString(valueKey, null);
        return SecureText.decrypt(keyToDecryption, value).text;
    }

    /** Same as getPrefValue. */
    public String getScriptParam(String valueKey) {
        return getPrefValue(valueKey);
    }

    /**
     * The refer-and-earn switch ("referEnable") that also decides whether the wallet is offered.
     */
    public String getWalletFlag() {
        String flag = prefs.getString("referEnable", "");
        return SecureText.decrypt(keyToDecryption, flag).text;
    }

    public String getImgShareMsg() {
        String text = prefs.getString("imgShareMsg", "");
        return SecureText.decrypt(keyToDecryption, text).text;
    }

    public String getPdfShareMsg() {
        String text = prefs.getString("pdfShareMsg", "");
        return SecureText.decrypt(keyToDecryption, text).text;
    }

    public String getPrivacyPolicy() {
        String pref = prefs.getString("privacyPolicy", null);
        return SecureText.decrypt(keyToDecryption, pref).text;
    }

    public String getReferLink(String referralCode) {
        String text = prefs.getString("referUrl", "");
        SecureText decipher = SecureText.decrypt(keyToDecryption, text);

        String storedReferUrl = decipher.text;
        // The decrypted prefix is joined to the code with nothing between them, so "ref-" and
        // "AB12" give "ref-AB12". A null result switches to the store listing, with the code as
        // utm_source.
        if(storedReferUrl != null) {
            String fallBackReferUrl = storedReferUrl;
            return fallBackReferUrl + referralCode;
        } else {
            return "https://play.google.com/store/apps/details?id=com.norriza.art&utm_source=" + referralCode + "&utm_medium=referral";
        }
    }
}
