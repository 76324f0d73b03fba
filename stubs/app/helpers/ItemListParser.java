// Stands in for facebook-core's model file callback as the copied model-loading lambda implements
// it: told of a downloaded or local rule file.
package app.helpers;

import java.io.File;

public final class ItemListParser {
    private ItemListParser() {
    }

    public interface ParseCallback {
        void parseRuleFile(File file);
    }
}
