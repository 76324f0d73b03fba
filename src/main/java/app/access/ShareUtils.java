/*
 * Builds share intents for text and files, and a view intent for the app's store page; the store
 * link is built from the running package name. Referral links and messages are joined by plain
 * concatenation. shareFile uses a FileProvider URI when the path exists on disk. Otherwise it
 * parses the string itself as a URI, which covers the content URI strings that ImageFiles returns
 * from its MediaStore saves.
 */
package app.access;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;

import app.files.FileUtils;

import java.io.File;

public final class ShareUtils {

    public static void openPlayStore(BaseActivity activity) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

        } catch (Exception e) {
            // Any failure to start the view, such as no app able to open the link, is reported
            // with a toast instead of crashing.
            FileUtils.showToast(activity, "No App Found.");
            e.printStackTrace();
        }
    }

    public static void shareReferral(BaseActivity activity, String referLink, String referralCode) {
        // No separator is added, so a link ending in "code=" with code "AB12" gives "code=AB12".
        String link = referLink + referralCode;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String appName = activity.getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        activity.startActivity(Intent.createChooser(intent, "Refer via"));
    }

    /** Shares the app's store link as text. */
    public static void share(BaseActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String appName = activity.getResources().getString(R.string.app_name);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void shareToPackage(ReferAndEarnActivity activity, String packageName, String link, String msg) {
        try {
            // The link comes first and the message follows it directly, with no space added.
            msg = link + msg;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Limiting the intent to one package limits the chooser to that app's share targets.
            intent.setPackage(packageName);
            String appName = activity.getResources().getString(R.string.app_name);
            intent.putExtra(Intent.EXTRA_SUBJECT, appName);
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            activity.startActivity(Intent.createChooser(intent, "Share via"));

        } catch (Exception e) {
            // A failed launch shows a toast; unlike openPlayStore, the stack trace is not printed.
            Toast.makeText(activity, "No App Found.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareFile(android.app.Activity host, String filePath, boolean isPdf, String link, String msg) {
        msg = link + msg;
        Uri uri;
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isPdf ? "application/pdf" : "image/*");
        intent.putExtra(Intent.EXTRA_TEXT, msg);

        if (file.exists()) {
            Context context = host.getApplicationContext();
            // FileProvider maps only files under the paths set up for this authority and throws
            // IllegalArgumentException for any other file.
            uri = FileProvider.getUriForFile(context, "com.norriza.art.provider", file);
        } else {
            uri = Uri.parse(filePath);
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the receiving app read access to the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        host.startActivity(Intent.createChooser(intent, "Choose an app"));
    }
}
