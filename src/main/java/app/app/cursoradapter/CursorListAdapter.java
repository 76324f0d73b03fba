/*
 * Adapts a Cursor to list and drop-down views. changeCursor swaps in a new cursor, looks up its
 * _id column, sets dataValid, notifies observers, then closes the cursor it replaced. Every read
 * method checks dataValid and moves the cursor to the requested position before use. Subclasses
 * create rows in newView and fill them in bindView; a view passed back for reuse skips newView.
 * getFilter lazily builds a single CursorSuggestFilter that points back to this adapter.
 */
package app.cursoradapter;

import com.norriza.art.app.util.Utils2;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorListAdapter extends BaseAdapter implements Filterable, CursorSuggestFilter.FilterClient {

	/**
	 * True only while a non-null cursor is installed; changeCursor sets and clears it.
	 */
	public boolean dataValid;
	
	/**
	 * Index of the _id column in cursor, or -1 when no cursor is set.
	 */
	public int rowIdColumn;
	
	public Cursor cursor;
	
	public CursorSuggestFilter filter;

    /**
     * Bind an existing view to the data pointed to by cursor
     * @param view Existing view
     * @param cursor The cursor from which to get the data. The cursor is already
     * moved to the correct position.
     */
    public abstract void bindView(View view, Cursor cursor);

    /**
     * Makes a new row view for the data pointed to by cursor; bindView then fills it.
     */
    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Unlike getView, an invalid adapter returns null here instead of throwing.
        if (dataValid) {
            cursor.moveToPosition(position);
            View v;
            if (convertView == null) {
                v = newView(parent.getContext(), cursor, parent);
            } else {
                v = convertView;
            }
            bindView(v, cursor);
            return v;
        } else {
            return null;
        }
    }

    @Override
    public final Filter getFilter() {
    	if (filter == null) {
    		filter = new CursorSuggestFilter();
    		filter.client = this;
    	}
        return filter;
    }
    
    @Override
    public final Object getItem(int position) {
        if (dataValid && cursor != null) {
            cursor.moveToPosition(position);
            // Returns the shared cursor itself, positioned on the row. The next call moves it, so
            // callers must read their values before asking for another item.
            return cursor;
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        if (dataValid && cursor != null) {
            // A position the cursor cannot reach yields id 0 rather than an exception.
            if (cursor.moveToPosition(position)) {
                return cursor.getLong(rowIdColumn);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final int getCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // An out-of-range position throws IllegalStateException naming that position; for example,
        // position 5 on a 3-row cursor.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(Utils2.concat("couldn't move cursor to position ", position));
        }

        View v;
        if (convertView == null) {
            v = newView(parent.getContext(), cursor, parent);
        } else {
            v = convertView;
        }
        bindView(v, cursor);
        return v;
    }

    public void changeCursor(Cursor cursor) {
    	Cursor old = null;
        // Passing in the cursor already installed does nothing, and that cursor is not closed.
        if (cursor != this.cursor) {
            old = this.cursor;
            this.cursor = cursor;
            if (cursor != null) {
   				// A cursor without an _id column makes getColumnIndexOrThrow throw
   				// IllegalArgumentException.
   				rowIdColumn = cursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                // notify the observers about the new cursor
                notifyDataSetChanged();
            } else {
                rowIdColumn = -1;
                dataValid = false;
                // notify the observers about the lack of a data set
                notifyDataSetInvalidated();
            }
        }
        // The old cursor is closed only after observers have been notified. The adapter now owns
        // the new cursor and closes it on the next swap.
        if (old != null) {
        	old.close();
        }
    }
}
