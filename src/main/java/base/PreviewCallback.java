package base;

import com.norriza.art.activities.TextInfoActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * Background step picked by kind. Kind 6 reads the text files whose paths TextInfoActivity received,
 * one after the other, into the activity's label and then shows it in its text view on the UI thread.
 */
public final class PreviewCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PreviewCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kind 6 (the text info screen) is in use.
        final TextInfoActivity activity = (TextInfoActivity) target;
        List<String> paths = (List<String>) argument;
        StringBuilder text = new StringBuilder();
        if (paths != null) {
            for (String path : paths) {
                try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        text.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        activity.label = text.toString();
        activity.runOnUiThread(() -> activity.textView.setText(activity.label));
    }
}
