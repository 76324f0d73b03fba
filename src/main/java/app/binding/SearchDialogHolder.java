package app.binding;

/**
 * Holds the views of two unrelated layouts under one shape: the sticker browser screen (root,
 * native ad, header, back icon, search icon, error layout, list, title) and the code input dialog
 * (root, two buttons, input, and the rest of its views). Fields are Object; cast them according to
 * which layout the instance was made for.
 */
public final class SearchDialogHolder {
    public final Object root;
    public final Object button;
    public final Object header;
    public final Object input;
    public final Object iconEnd;
    public final Object errorLayout;
    public final Object stickerList;
    public final Object title;

    public SearchDialogHolder(Object root, Object button, Object header, Object input, Object iconEnd,
            Object errorLayout, Object stickerList, Object title) {
        this.root = root;
        this.button = button;
        this.header = header;
        this.input = input;
        this.iconEnd = iconEnd;
        this.errorLayout = errorLayout;
        this.stickerList = stickerList;
        this.title = title;
    }
}
