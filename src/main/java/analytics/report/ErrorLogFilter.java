/*
 * Accepts a name only if the whole of it matches the error_log_ prefix, one or more digits and a
 * json ending; the directory argument is ignored.
 */
package analytics.report;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ErrorLogFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        String regex = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        boolean isMatched = matcher.matches();
        return isMatched;
    }
}
