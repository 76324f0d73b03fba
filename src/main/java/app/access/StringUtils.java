/*
 * Builds random 16-character passwords, and tests strings for null, the literal word "null" or
 * emptiness.
 */
package app.access;

import java.security.SecureRandom;
import java.util.Random;

public final class StringUtils {
    public static String generatePassword() {
        String upper, lower, numbers, specialChars, allChars;
        upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        lower = "abcdefghijklmnopqrstuvwxyz";
        numbers = "0123456789";
        specialChars = "!@#$%^&*()_-+=<>?/{}~|";

        allChars = upper + lower + numbers + specialChars;

        Random random = new SecureRandom();
        StringBuilder passwordBuilder = new StringBuilder(16);

        // One character from each class comes first, in this order, and no shuffle follows. So the
        // result always starts with an uppercase letter, a lowercase letter, a digit and a special
        // character.
        passwordBuilder.append(upper.charAt(random.nextInt(upper.length())));
        passwordBuilder.append(lower.charAt(random.nextInt(lower.length())));
        passwordBuilder.append(numbers.charAt(random.nextInt(numbers.length())));
        passwordBuilder.append(specialChars.charAt(random.nextInt(specialChars.length())));

        // The loop starts at 4 and adds 12 characters drawn from all 84 (26+26+10+22) to reach 16.
        for (int i = passwordBuilder.length(); i < 16; i++) {
            passwordBuilder.append(allChars.charAt(random.nextInt(allChars.length())));
        }

        return passwordBuilder.toString();
    }

    public static boolean isNullOrNullString(String string) {
        // The match ignores case, so "NULL" and "Null" count too.
        return string == null || string.equalsIgnoreCase("null");
    }

    public static boolean isNullOrBlankString(String string) {
        // Whitespace such as " " is not treated as blank.
        return string == null || string.equalsIgnoreCase("null") || string.equals("");
    }

    /** True for null or "" (TextUtils.isEmpty). */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
}
