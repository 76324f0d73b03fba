/*
 * Measures or deletes the downloaded data in the templates, images and draftDir folders, depending
 * on action. Action 0 runs off the UI thread, sums the three folder sizes into
 * screen.lastActionTime and posts a readable label back through TaskRunnable 11. Action 1 deletes
 * the folders and the TEMPLATES rows, then posts action 2 to the UI thread. Action 2 dismisses the
 * dialog, shows a toast, starts a fresh size count on a new thread and refreshes the app.
 */
package app.screens;

import app.files.FileUtils;
import app.util.ThreadUtils;
import app.dispatch2.TaskRunnable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DataSizeTask implements Runnable {
    public final int action;
    public final ProfileFragment screen;

    public DataSizeTask(ProfileFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> { // Compute the size of the downloaded data
                File aqFolder = FileUtils.getTemplatesDir(screen.activity);
                File dataFolder = FileUtils.getImagesDir(screen.activity);
                File dtFolder = new File(screen.activity.getFilesDir(), "draftDir");
                long tempSize = FileUtils.getSize(aqFolder);
                long dataSize = FileUtils.getSize(dataFolder);

                // The total is stored on the fragment so ClearDataClickListener can skip its
                // confirmation when it is zero.
                screen.lastActionTime = tempSize + dataSize + FileUtils.getSize(dtFolder);

                StringBuilder builder = new StringBuilder("(");
                long size = screen.lastActionTime;
                double bytes = size;
                double kiloBytes = bytes / 1024.0;
                double megaBytes = kiloBytes / 1024.0;
                double gigaBytes = megaBytes / 1024.0;
                double teraBytes = gigaBytes / 1024.0;
                NumberFormat format = new DecimalFormat("0.00");
                String value;
                String unit;
                // A unit is used only when its value is strictly above 1.0, so 1,572,864 bytes
                // gives kiloBytes 1536 and megaBytes 1.5, which prints "1.50 MB", while exactly
                // 1024 bytes stays "1024.00 Bytes".
                if (teraBytes > 1.0) {
                    value = format.format(teraBytes);
                    unit = " TB";
                } else if (gigaBytes > 1.0) {
                    value = format.format(gigaBytes);
                    unit = " GB";
                } else if (megaBytes > 1.0) {
                    value = format.format(megaBytes);
                    unit = " MB";
                } else if (kiloBytes > 1.0) {
                    value = format.format(kiloBytes);
                    unit = " KB";
                } else {
                    value = format.format(bytes);
                    unit = " Bytes";
                }
                String readable = value.concat(unit);

                // A zero total shows "(0 KB)" instead of "(0.00 Bytes)", and every result is
                // wrapped in parentheses.
                String result = builder.append(size == 0L ? "0 KB" : readable).append(")").toString();
                screen.activity.runOnUiThread(new TaskRunnable(11,
                        screen, result));
            }
            case 1 -> { // Delete the downloaded data
                File aqFolder = FileUtils.getTemplatesDir(screen.activity);
                File dataFolder = FileUtils.getImagesDir(screen.activity);
                File dtFolder = new File(screen.activity.getFilesDir(), "draftDir");

                FileUtils.deleteRecursive(aqFolder);
                FileUtils.deleteRecursive(dataFolder);
                FileUtils.deleteRecursive(dtFolder);
                // A null where clause removes every row of TEMPLATES, along with the wiped
                // folders.
                screen.activity.appConfig.getWritableDatabase().delete("TEMPLATES", null, null);
                screen.activity.runOnUiThread(new DataSizeTask(screen, 2));
            }
            default -> { // Data cleared
                screen.activity.dismissDialog();
                FileUtils.showToast(screen.activity, "Data cleared.");
                // The recount runs on a separate thread, so lastActionTime and the size label pick
                // up the emptied folders.
                new Thread(new DataSizeTask(screen, 0)).start();
                ThreadUtils.refreshApp(screen.activity);
            }
        }
    }
}
