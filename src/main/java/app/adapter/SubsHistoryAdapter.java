/*
 * Lists subscription purchases as cards showing plan name, colored status and an expandable
 * details section. selectedPosition marks the single row whose details are shown on bind. Clicks
 * go to ActionClickListener2 action 5 with this adapter and the holder. Spacer views give the
 * first row no top gap and the last row a bottom gap.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.views.RoundedTextView;
import com.norriza.art.views.SubHistoryView;

import response.ParsedResponse;

import java.util.ArrayList;

public final class SubsHistoryAdapter extends RecyclerView.Adapter<SubsHistoryAdapter.SubsHistoryHolder> {
    public final Activity activity;
    public final ArrayList<ParsedResponse> subscriptions;
    /**
     * -1 keeps every row collapsed; a row's details appear only when it is bound while this equals
     * its index, so changing the value takes effect after the old and new rows are rebound.
     */
    public int selectedPosition = -1;

    public static final class SubsHistoryHolder extends RecyclerView.ViewHolder {
        public final View bottomSpace;
        public final SubHistoryView amountRow;
        public final SubHistoryView idRow;
        public final LinearLayout moreLayout;
        public final TextView planText;
        public final SubHistoryView purchaseDateRow;
        public final SubHistoryView validityRow;
        public final SubHistoryView methodRow;
        public final RelativeLayout clickArea;
        public final RoundedTextView statusView;
        public final View topSpace;

        public SubsHistoryHolder(View view) {
            super(view);
            this.planText = (TextView) view.findViewById(R.id.tvPlan);
            this.statusView = (RoundedTextView) view.findViewById(R.id.tvStatus);

            this.amountRow = (SubHistoryView) view.findViewById(R.id.subHistoryAmount);
            this.idRow = (SubHistoryView) view.findViewById(R.id.subHistoryID);
            this.methodRow = (SubHistoryView) view.findViewById(R.id.subHistoryMethod);
            this.purchaseDateRow = (SubHistoryView) view.findViewById(R.id.subHistoryPurDate);
            this.validityRow = (SubHistoryView) view.findViewById(R.id.subHistoryValidity);

            this.clickArea = (RelativeLayout) view.findViewById(R.id.loutClick);

            this.moreLayout = (LinearLayout) view.findViewById(R.id.lyMore);
            this.topSpace = view.findViewById(R.id.topSpaceView);
            this.bottomSpace = view.findViewById(R.id.bottomSpaceView);
        }
    }

    public SubsHistoryAdapter(SubsHistoryActivity activity, ArrayList<ParsedResponse> arrayList) {
        this.activity = activity;
        this.subscriptions = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.subscriptions.size();
    }

    @Override
    public final void onBindViewHolder(SubsHistoryHolder subsHistoryHolder, int i) {
        ArrayList<ParsedResponse> arrayList = this.subscriptions;
        ParsedResponse item = arrayList.get(i);
        // Defaults are set first for recycled holders and then adjusted. With three rows, index 0
        // hides the top space, index 2 shows the bottom space and index 1 keeps the defaults; a
        // single row gets both changes.
        subsHistoryHolder.topSpace.setVisibility(View.VISIBLE);
        subsHistoryHolder.bottomSpace.setVisibility(View.GONE);
        subsHistoryHolder.moreLayout.setVisibility(View.GONE);
        if (i == 0) {
            subsHistoryHolder.topSpace.setVisibility(View.GONE);
        }
        if (i == arrayList.size() - 1) {
            subsHistoryHolder.bottomSpace.setVisibility(View.VISIBLE);
        }
        if (i == this.selectedPosition) {
            subsHistoryHolder.moreLayout.setVisibility(View.VISIBLE);
        }
        subsHistoryHolder.planText.setText(item.packageName);
        subsHistoryHolder.statusView.setText(item.status);
        // item.color must be a string that Color.parseColor accepts, such as "#4CAF50"; otherwise
        // binding throws IllegalArgumentException. The same color is used for the text and the
        // border.
        subsHistoryHolder.statusView.setTextColor(Color.parseColor(item.color));
        subsHistoryHolder.statusView.setBorderColor(Color.parseColor(item.color));

        // The five detail rows take their text straight from the response fields, with no
        // formatting applied here.
        subsHistoryHolder.amountRow.setDesc(item.amount);
        subsHistoryHolder.idRow.setDesc(item.transactionId);
        subsHistoryHolder.methodRow.setDesc(item.method);
        subsHistoryHolder.purchaseDateRow.setDesc(item.purchaseDate);
        subsHistoryHolder.validityRow.setDesc(item.validity);
        subsHistoryHolder.clickArea.setOnClickListener(new ActionClickListener2(5, this, subsHistoryHolder));
    }

    @Override
    public final SubsHistoryHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SubsHistoryHolder(LayoutInflater.from(this.activity).inflate(R.layout.subs_rv, parent, false));
    }
}
