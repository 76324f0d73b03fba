/*
 * Wraps a mutable list of path strings that callers fill and read directly.
 */
package gallery;

import java.util.ArrayList;

public final class PathList {
    public final ArrayList<String> paths = new ArrayList<>();
}
