/*
 * Shows purchasable products as rows with a name, a price and, when a discount applies, a
 * struck-through original price and a discount label. Each row's tap is handed to an
 * ActionClickListener2 with code 4, this adapter and the holder.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.model2.ProductInfo;

import java.util.ArrayList;

public final class PremiumAdapter extends RecyclerView.Adapter{

    /**
     * The caller's list is held directly, so any change to it needs a notify call before the rows
     * update.
     */
    public final ArrayList<ProductInfo> premiumItems;
    public final Activity activity;
    public final PremiumActionListener listener;

    public PremiumAdapter(Activity activity, ArrayList<ProductInfo> premiumItems, PremiumActionListener listener) {
        this.premiumItems = premiumItems;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PremiumViewHolder(LayoutInflater.from(activity).inflate(R.layout.premium_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PremiumViewHolder viewHolder = (PremiumViewHolder) holder;
        ProductInfo productInfo = premiumItems.get(position);
        // The strike-through flag is ORed into the existing flags, so other paint flags stay set
        // and repeated binds change nothing.
        viewHolder.originalRate.setPaintFlags(viewHolder.originalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The row shows description as the original price, category as the price, title as the
        // name and code as the discount.
        viewHolder.originalRate.setText(productInfo.description);
        viewHolder.rate.setText(productInfo.category);
        viewHolder.name.setText(productInfo.title);
        viewHolder.discount.setText(productInfo.code);

        // The original price and discount appear only when the product is available and has a
        // code; for example, an available product with a null code shows only its name and price.
        viewHolder.originalRate.setVisibility(productInfo.available && productInfo.code != null ? View.VISIBLE : View.GONE);
        viewHolder.discount.setVisibility(productInfo.available && productInfo.code !=  null ? View.VISIBLE : View.GONE);

        // The holder is passed instead of a position, so the product is looked up at tap time.
        viewHolder.itemView.setOnClickListener(new ActionClickListener2(4, this, holder));
    }

    @Override
    public int getItemCount() {
        return premiumItems.size();
    }

    public final static class PremiumViewHolder extends RecyclerView.ViewHolder {
        public final TextView originalRate;
        public final TextView rate;
        public final TextView discount;
        public final TextView name;

        public PremiumViewHolder(@NonNull View itemView) {
            super(itemView);
            originalRate = itemView.findViewById(com.norriza.art.R.id.tvOrgRate);
            rate = itemView.findViewById(com.norriza.art.R.id.tvRate);
            name = itemView.findViewById(com.norriza.art.R.id.tvName);
            discount = itemView.findViewById(com.norriza.art.R.id.tvDisc);
        }
    }

    public interface PremiumActionListener {
        void onPremiumClick(ProductInfo selectedItem);
    }

}
