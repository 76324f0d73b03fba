/*
 * Lazily splits the input into the ranges that lie between matches, in the manner of a split. The
 * caller's nextMatch function gives each match's start index and length, or null when there are no
 * more matches. The iterator finds one range ahead at a time in calculateNext, and hasNext and
 * next share its state. After the last match, or once limit ranges are reached, the rest of the
 * input is yielded as the final range.
 */
package text.match

class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null

        // A startIndex below 0 is clamped to 0, and one past the end is clamped to input.length.
        var currentStartIndex: Int = if (startIndex < 0) 0 else if (startIndex > input.length) input.length else startIndex

        var nextSearchIndex: Int = currentStartIndex
        var nextItemIndex: Int = 0

        fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // With limit 2, the first call counts 1 and searches for a match. The second call
            // counts 2 and yields the remainder instead. A limit of 0 or less means no limit.
            if (limit > 0 && ++nextItemIndex >= limit || nextSearchIndex > input.length) {
                nextItem = IntRange(currentStartIndex, input.lastIndex)
                nextSearchIndex = -1
                nextState = 1
                return
            }

            val match = nextMatch(input, nextSearchIndex) ?: run {
                nextItem = IntRange(currentStartIndex, input.lastIndex)
                nextSearchIndex = -1
                nextState = 1
                return
            }

            val (index, length) = match
            nextItem = currentStartIndex until index
            currentStartIndex = index + length
            // After an empty match the search moves on by one char, or it would find the same
            // place forever. The next range still starts at the match.
            nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            nextState = -1
            return result
        }
    }
}
