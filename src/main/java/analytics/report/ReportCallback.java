/*
 * Handles a Graph API reply by deleting the files of the given error reports, but only when the
 * response reports success.
 */
package analytics.report;

import java.util.ArrayList;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import nj.FileDeleter;
import app.reports.ErrorReport;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCallback implements GraphRequest.Callback {

    public final ArrayList validReports;

    public ReportCallback(ArrayList validReports) {
        this.validReports = validReports;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        try {

            // A request error returns before any file is deleted.
            if (response.getError() != null) return;

            JSONObject obj = response.getJSONObject();
            // A null body or a false flag ends the method with no file deleted, and so does a
            // JSONException from a missing success key.
            if (!Intrinsics.areEqual(obj == null ? null : Boolean.valueOf(obj.getBoolean("success")), Boolean.TRUE))
                return;

            // Each element is cast to ErrorReport, so the list must hold only those.
            for (Object element : validReports) {
                ErrorReport report = (ErrorReport) element;

                FileDeleter.delete(report.file);
            }
        } catch (JSONException e) {
        }
    }

}
