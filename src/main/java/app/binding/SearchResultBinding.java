/*
 * Binds the views of the search result screen inflated from activity_search_result; a second
 * constructor taking a Context instead fills the same Object fields with calendar style objects
 * and a Paint. inflate finds each required child by id in a fixed order, binds the nested error
 * panel through ErrorLayoutBinding.bind, and hands everything to the view constructor. Because
 * every field is typed Object, each reader must cast to whatever the constructor that built this
 * instance stored, and emptyText always points at the same object as noResultText.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import styleables.StyleableAttrs;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding {
    /**
     * The inflated LinearLayout, or a CalendarItemStyleFactory.create result when the Context
     * constructor ran.
     */
    public final Object root;

    public final Object topLayout;

    public final Object searchInput;

    public final Object scrollView;

    public final Object clearButton;

    public final Object errorLayout;

    public final Object recyclerView;

    public final Object noResultText;
    /** Same object as noResultText (the name the search result callbacks use). */
    public final Object emptyText;

    // Reads calendar item styles and a coloured paint from the theme's calendar style
    public SearchResultBinding(Context context) {
        // Resolves the theme's materialCalendarStyle attribute, throwing when it can't be
        // resolved, and reads the MATERIAL_CALENDAR styleable attributes from the style resource
        // it points to.
        TypedArray styledAttributes = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context,
                R.attr.materialCalendarStyle, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data,
                StyleableAttrs.MATERIAL_CALENDAR);
        // Each of these fields gets CalendarItemStyleFactory.create applied to the style id at a
        // fixed index; an entry missing from the style yields 0 from getResourceId.
        root = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(4, 0), context);
        topLayout = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(2, 0), context);
        searchInput = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(3, 0), context);
        scrollView = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(5, 0), context);
        ColorStateList colors = MaterialResources.getColorStateList(context, styledAttributes, 7);
        clearButton = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(9, 0), context);
        errorLayout = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(8, 0), context);
        recyclerView = com.google.android.material.datepicker.CalendarItemStyleFactory.create(styledAttributes.getResourceId(10, 0), context);
        // noResultText becomes a Paint coloured with the default colour of the list read at index
        // 7, and emptyText is later set to this same Paint.
        noResultText = new Paint();
        ((Paint) noResultText).setColor(colors.getDefaultColor());
        // Released only after every index has been read, because a TypedArray must not be read
        // after recycle.
        styledAttributes.recycle();
        emptyText = noResultText;
    }

    /**
     * Inflates detached from any parent (null root, attachToRoot false). Each lookup first stores
     * the id it searches for, so the exception names the first absent view: when edtSearch and
     * horizontalScrollView exist but loutClear does not, id is loutClear at the throw.
     */
    public static SearchResultBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_search_result, null, false);
        int id = R.id.edtSearch;
        AppCompatAutoCompleteTextView searchField = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.edtSearch);
        if (searchField != null) {
            id = R.id.horizontalScrollView;
            HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.horizontalScrollView);
            if (scrollView != null) {
                id = R.id.loutClear;
                ImageView clearButton = (ImageView) ViewBindings.findChildViewById(view, R.id.loutClear);
                if (clearButton != null) {
                    id = R.id.lyError;
                    View errorView = ViewBindings.findChildViewById(view, R.id.lyError);
                    if (errorView != null) {
                        // ErrorLayoutBinding.bind throws its own NullPointerException for a
                        // missing child of lyError, before this method goes on to check
                        // recyclerView.
                        ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorView);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.rlTop;
                            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTop);
                            if (topLayout != null) {
                                id = R.id.tvNoResult;
                                TextView noResultText = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoResult);
                                if (noResultText != null) {
                                    // The inflated root must be a LinearLayout, otherwise this
                                    // cast throws ClassCastException.
                                    return new SearchResultBinding((LinearLayout) view, searchField, scrollView,
                                            clearButton, errorLayout, recyclerView, topLayout, noResultText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stores noResultText under both noResultText and emptyText, so both names refer to the same
     * TextView.
     */
    public SearchResultBinding(LinearLayout root, AppCompatAutoCompleteTextView searchField,
            HorizontalScrollView scrollView, ImageView clearButton, ErrorLayoutBinding errorLayout,
            RecyclerView recyclerView, RelativeLayout topLayout, TextView noResultText) {
        this.root = root;
        this.searchInput = searchField;
        this.scrollView = scrollView;
        this.clearButton = clearButton;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.noResultText = noResultText;
        this.emptyText = noResultText;
    }
}
