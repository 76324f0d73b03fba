/*
 * Lazily walks a view tree in pre-order: the view itself, then all its descendants when it is a
 * ViewGroup.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

fun View.viewsAndDescendants(): Sequence<View> = sequence {
    yield(this@viewsAndDescendants)
    if (this@viewsAndDescendants is ViewGroup) {
        yieldAll(this@viewsAndDescendants.descendants)
    }
}
