// Stand-in (not Material's class) that opens Material's package-private item-style factory
// (CalendarItemStyle.create) to the project's calendar-style copy (app.binding.SearchResultBinding);
// it lives in Material's package to reach the real factory.
package com.google.android.material.datepicker;

import android.content.Context;

public final class CalendarItemStyleFactory {
    private CalendarItemStyleFactory() {
    }

    /** The item style built from the style resource styleResId. */
    public static Object create(int styleResId, Context context) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
