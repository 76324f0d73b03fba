package app.editor;

import app.adapter.PagesAdapter;

/**
 * Thumbnail strip listener of the auto-create preview: a tapped thumbnail shows its page in the
 * pager. The preview strip has no add, remove or long-press actions.
 */
public final class PreviewCallback implements PagesAdapter.PageActionListener {
    public final AutoCreateController owner;

    public PreviewCallback(AutoCreateController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        owner.container.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onPageAdded() {
    }

    @Override
    public final void onPageRemoved() {
    }

    @Override
    public final void onPageLongPressed(int position) {
    }
}
