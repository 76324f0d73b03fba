package app.callback;

import android.widget.TextView;

import app.report.ReportAdapter;

/**
 * The report sheet's reason choice (kind 3, the only kind built): the chosen title and description
 * go into the one-element holders that the next and submit buttons read, and next is enabled.
 */
public final class ReportSelectionCallback implements ReportAdapter.SelectionListener {
    public final TextView nextButton;
    public final String[] selectedTitle;
    public final String[] selectedDesc;
    public final int kind;

    public ReportSelectionCallback(TextView nextButton, String[] selectedTitle, String[] selectedDesc, int kind) {
        this.nextButton = nextButton;
        this.selectedTitle = selectedTitle;
        this.selectedDesc = selectedDesc;
        this.kind = kind;
    }

    @Override
    public void onReportSelected(String title, String description) {
        selectedTitle[0] = title;
        selectedDesc[0] = description;
        nextButton.setEnabled(true);
    }
}
