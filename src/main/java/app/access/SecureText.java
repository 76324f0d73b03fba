package app.access;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A value encrypted or decrypted under a text key: AES/CBC/PKCS5Padding with the SHA-256 of the key,
 * a random IV in front of the cipher text, all Base64. The stored prefs use the per-install key;
 * server replies use the key the remote config gives (param_dn_v, v_key2). text is null when the
 * key or the value is missing, or the value does not decrypt.
 */
public final class SecureText {
    public final String text;

    private SecureText(String text) {
        this.text = text;
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public static SecureText encrypt(String key, String value) {
        if (key == null || value == null) {
            return new SecureText(null);
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + data.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return new SecureText(Base64.encodeToString(out, Base64.NO_WRAP));
        } catch (Exception e) {
            return new SecureText(null);
        }
    }

    public static SecureText decrypt(String key, String value) {
        if (key == null || value == null) {
            return new SecureText(null);
        }
        try {
            byte[] in = Base64.decode(value.trim(), Base64.NO_WRAP);
            if (in.length < 32) {
                return new SecureText(null);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(in, 0, 16));
            return new SecureText(new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new SecureText(null);
        }
    }
}
