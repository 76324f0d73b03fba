package com.norriza.art.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Controls found by the words they show and tapped there, as a user does: the screen tests' helpers. */
public class ControlWords {
    /** The shown text view that reads word, under root. */
    public static TextView shownText(View root, String word) {
        if (root instanceof TextView && root.isShown() && word.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The control a tap on word reaches: the word's view or the nearest parent with a click listener. */
    static View control(View root, String word) {
        View view = shownText(laidOut(root), word);
        assertNotNull("no \"" + word + "\" on screen", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }
}
