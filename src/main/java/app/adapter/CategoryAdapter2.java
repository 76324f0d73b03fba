/*
 * Shows template categories as cells, each a fifth of the screen width, with a name and an icon.
 * Each bound cell gets a PurchaseClickListener of kind 2 that carries this adapter and the holder.
 * The launcher, listener and selected category are held here as public fields.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.access.ImageLoader;
import ka.ActivityLauncher;
import app.model.TemplateCategory;
import com.norriza.art.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<TemplateCategory> categories;
    public final String selectedCategory;
    public final CategoryListener listener;
    public final ActivityLauncher<Intent, ActivityResult> launcher;

    public CategoryAdapter2(
            Activity activity, ArrayList<TemplateCategory> categories, String selectedCategory,
            ActivityLauncher<Intent, ActivityResult> launcher, CategoryListener listener
    ) {
        this.activity = activity;
        this.categories = categories;
        this.selectedCategory = selectedCategory;
        this.launcher = launcher;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder holder1 = (CategoryHolder) holder;
        // The width is recomputed on every bind from the screen width. For example, a 1080 px
        // screen gives 216 px cells, so five fit across.
        holder1.itemView.getLayoutParams().width = DimenUtils.getScreenWidth(activity) / 5;
        holder1.itemView.invalidate();
        TemplateCategory category = categories.get(position);
        holder1.name.setText(category.name);
        // When placeholder is true the icon is loaded from the thumbnail URL; otherwise count is
        // used as a drawable resource id.
        if (category.placeholder) {
            ImageLoader.loadImageSimple(holder1.icon, category.thumbnail);
        } else {
            holder1.icon.setImageResource(category.count);
        }
        // A new listener is made on each bind, replacing the one left from the row's previous
        // binding.
        holder1.itemView.setOnClickListener(new PurchaseClickListener(2, this, holder1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.cat_rv, parent, false);
        return new CategoryHolder(itemView);
    }


    /**
     * Receives the chosen category. Because onTemplateSelected forwards to it by default, an
     * implementer needs to supply only this method.
     */
    public interface CategoryListener {
        void onCategorySelected(Serializable object);

        /** A template picked on the category screen reaches the same selection. */
        default void onTemplateSelected(Serializable template) {
            onCategorySelected(template);
        }
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final AppCompatTextView name;


        /**
         * Views are looked up once per inflated row, so binding never repeats findViewById.
         */
        public CategoryHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            name = itemView.findViewById(R.id.tvCatName);
        }
    }}
