package app.click;

import android.view.View;

import androidx.media3.ui.c_2;

public final class PopupItemClickListener implements View.OnClickListener {
    public final c_2.d_2 itemHolder;
    public final int position;

    public PopupItemClickListener(c_2.d_2 itemHolder, int position) {
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int selected = itemHolder.f;
        int clicked = position;
        c_2.d_2 holder = itemHolder;
        c_2 owner = holder.this$0;
        // Picking the already selected item skips c_2.b, but the popup is dismissed either way.
        if (selected != clicked) {
            c_2.b(owner, holder.e[clicked]);
        }
        owner.F.dismiss();
    }
}
