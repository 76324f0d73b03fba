/*
 * Filter bound to an adapter through client. convertResultToString reads the suggest_intent_query
 * column of a suggestion row, and publishResults hands a new result cursor to the client's
 * changeCursor.
 */
package app.cursoradapter;

import android.database.Cursor;
import android.widget.Filter;

import tasks.ItemDownloader;

public final class CursorSuggestFilter extends Filter {
	
	public interface FilterClient {
	}
	
	public FilterClient client;
	
	@Override
	public final CharSequence convertResultToString(Object suggestion) {
		Cursor cursor = (Cursor) suggestion;
		// A null row converts to null instead of throwing.
		if (cursor == null) {
			return null;
		}
		return ItemDownloader.getColumnString(cursor, cursor.getColumnIndex("suggest_intent_query"));
	}
	
	@Override
	public final FilterResults performFiltering(CharSequence constraint) {
		if (constraint != null) {
			constraint.toString();
		}
		
		ItemDownloader adapter = (ItemDownloader) client;
		adapter.getClass();
		throw null;
	}

	@Override
	public final void publishResults(CharSequence constraint, FilterResults results) {
		Cursor cursor = ((CursorListAdapter) client).cursor;
		Object obj = results.values;
		// Skips null results and the cursor that is already installed, so only a different cursor
		// reaches changeCursor.
		if (obj != null && obj != cursor) {
			((ItemDownloader) client).changeCursor((Cursor) obj);
		}
	}
}
