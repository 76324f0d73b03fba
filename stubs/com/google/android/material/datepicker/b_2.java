// Stands in for Material's package-private item-style factory (CalendarItemStyle.create), under the
// scrambled name the calendar-style code calls; it lives in the same package to reach the real factory.
package com.google.android.material.datepicker;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** The item style built from the style resource styleResId. */
    public static Object a(int styleResId, Context context) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
