/*
 * Groups the views of three different form layouts under one set of fields, with layoutType
 * recording which constructor ran: 0, 1 or 2 in declaration order. Each constructor writes its
 * arguments into the same six fields, so a field's runtime type depends on the layout.
 * primaryElement is typed Object because it may hold an ErrorLayoutBinding (type 0), an
 * AppCompatAutoCompleteTextView (type 1) or an AppCompatButton (type 2), so check layoutType
 * before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class InputFormHolder {
    // Tells which of the three constructors filled the fields
    public final int layoutType;

    public final RelativeLayout root;

    public final RelativeLayout innerLayout;

    public final ImageView icon;

    public final Object primaryElement;

    /**
     * A RecyclerView for types 0 and 1 and an OtpTextView for type 2; without a cast, only
     * ViewGroup members are available.
     */
    public final ViewGroup contentGroup;

    /**
     * A TextView for types 0 and 2, an ImageView for type 1.
     */
    public final View secondaryView;

    public InputFormHolder(RelativeLayout root, RelativeLayout innerLayout, ImageView icon,
            ErrorLayoutBinding primaryElement, RecyclerView contentGroup, TextView secondaryView) {
        layoutType = 0;
        this.root = root;
        this.innerLayout = innerLayout;
        this.icon = icon;
        this.primaryElement = primaryElement;
        this.contentGroup = contentGroup;
        this.secondaryView = secondaryView;
    }

    public InputFormHolder(RelativeLayout root, AppCompatAutoCompleteTextView primaryElement,
            RecyclerView contentGroup, ImageView icon, ImageView secondaryView, RelativeLayout innerLayout) {
        layoutType = 1;
        this.root = root;
        this.primaryElement = primaryElement;
        this.contentGroup = contentGroup;
        this.icon = icon;
        this.secondaryView = secondaryView;
        this.innerLayout = innerLayout;
    }

    public InputFormHolder(RelativeLayout root, AppCompatButton primaryElement, ImageView icon,
            RelativeLayout innerLayout, OtpTextView contentGroup, TextView secondaryView) {
        layoutType = 2;
        this.root = root;
        this.primaryElement = primaryElement;
        this.icon = icon;
        this.innerLayout = innerLayout;
        this.contentGroup = contentGroup;
        this.secondaryView = secondaryView;
    }
}
