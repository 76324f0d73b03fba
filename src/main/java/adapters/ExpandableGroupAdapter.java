package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norriza.art.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import models.CountryItem;

/**
 * A custom adapter for displaying grouped list items in an ExpandableListView.
 * This adapter manages groups and their respective child items.
 */
public final class ExpandableGroupAdapter extends BaseExpandableListAdapter {
    public Context context;

    /**
     * Group order and positions come from this list. Each entry must be a key in childrenByGroup
     * and have an icon at the same index in groupIcons.
     */
    public List<String> groupTitles;
    /**
     * A group title missing from this map makes getChild and getChildrenCount throw
     * NullPointerException through requireNonNull rather than report an empty group.
     */
    public LinkedHashMap<String, List<CountryItem>> childrenByGroup;

    /**
     * Indexed by group position, so it needs at least groupTitles.size() entries or getGroupView
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] groupIcons;

    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        // Retrieves the child for the specified group and child positions.
        return Objects.requireNonNull(childrenByGroup.get(groupTitles.get(groupPosition))).get(childPosition);
    }

    /**
     * The id is only the position within its group, so children of different groups share ids.
     */
    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Returns the child's ID.
        return childPosition;
    }

    @SuppressLint({"WrongConstant", "InflateParams"})
    @Override
    public final View getChildView(final int groupPosition, final int childPosition,
                                   final boolean isLastChild, View convertView, final ViewGroup parent) {
        // Inflates and populates the view for a child item based on its group and position.
        final CountryItem childModel = (CountryItem) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_common_row_size_country, null);
        }
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(childModel.title);
        ((TextView) convertView.findViewById(R.id.tvSubTitle)).setText(childModel.subTitle);
        return convertView;
    }

    @Override
    public final int getChildrenCount(final int groupPosition) {
        // Gets the number of child items belonging to the specified group position.
        return Objects.requireNonNull(this.childrenByGroup.get(this.groupTitles.get(groupPosition))).size();
    }

    @Override
    public final Object getGroup(final int groupPosition) {
        // Retrieves the group item at the specified position.
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        // Gets the number of groups in the list.
        return this.groupTitles.size();
    }

    @Override
    public final long getGroupId(final int groupPosition) {
        // Returns the group's ID based on its position.
        return groupPosition;
    }

    @SuppressLint({"WrongConstant", "InflateParams"})
    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded,
                                   View convertView, final ViewGroup parent) {
        // Inflates and populates the view for a group item, optionally modifying it based on expansion state.
        String str_TitleTxt = (String) getGroup(groupPosition);
        int iconDrawable = groupIcons[groupPosition];

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_row_expandable_group, null);
        }
        TextView textTxt = convertView.findViewById(R.id.listTitle);
        ImageView iconImg = convertView.findViewById(R.id.img);
        ImageView imgArrow = convertView.findViewById(R.id.imgArrow);

        // Set data in the UI elements
        iconImg.setImageResource(iconDrawable);

        // Set on every bind so a recycled group view always shows the normal style.
        textTxt.setTypeface(null, Typeface.NORMAL);
        textTxt.setText(str_TitleTxt);

        // Set arrow direction based on expansion state
        imgArrow.setImageResource(R.drawable.ic_right_arrow); // Default arrow
        // One right-arrow image serves both states: 0 degrees when collapsed, 90 when expanded.
        imgArrow.setRotation(isExpanded ? 90f : 0f); // Rotate arrow based on expansion

        return convertView;
    }

    /**
     * Ids are plain positions, so they change when groups or children move and cannot be declared
     * stable.
     */
    @Override
    public final boolean hasStableIds() {
        // Indicates whether the items have stable IDs.
        return false;
    }

    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Indicates whether the item at the specified position is selectable.
        return true;
    }
}
