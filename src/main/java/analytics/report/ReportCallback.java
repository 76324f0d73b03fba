package analytics.report;

import java.util.ArrayList;

import api.ApiClient;
import api.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

import nj.FileDeleter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the sent report files only after the server answers with success true.
 */
public final class ReportCallback implements ApiClient.Callback {

    public final ArrayList validReports;

    public ReportCallback(ArrayList validReports) {
        this.validReports = validReports;
    }

    @Override
    public final void onResult(ApiResponse response) {
        try {

            // On a transport error the files stay, so a later send can retry them.
            if (response.error != null) return;

            JSONObject obj = response.json;
            // getBoolean throws JSONException when "success" is missing or not boolean. The catch
            // below then keeps all files.
            if (!Intrinsics.areEqual(obj == null ? null : Boolean.valueOf(obj.getBoolean("success")), Boolean.TRUE))
                return;

            for (Object element : validReports) {
                // Every element must be an ErrorReport, or this throws ClassCastException.
                ErrorReport report = (ErrorReport) element;

                FileDeleter.delete(report.file);
            }
        } catch (JSONException e) {
        }
    }

}
