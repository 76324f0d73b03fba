/*
 * Moves the creation screen's pager to the page that matches the checked radio button, then
 * scrolls the button strip so that button sits in the middle of the viewport.
 */
package app.pdf.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.norriza.art.R;
import com.norriza.creation.activity.MyCreationActivity;

public final class CreationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MyCreationActivity activity;

    public CreationRadioListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int value = MyCreationActivity.DEFAULT_INDEX;
        MyCreationActivity context = activity;
        context.getClass();
        int index;
        // PDF, editor, collage and passport map to pages 1 to 4; any other id goes to page 0.
        if(i == R.id.radioPDF){
            index = 1;
        }else if(i==R.id.radioEditor){
            index = 2;
        }
        else if(i==R.id.radioCollage){
            index = 3;
        }
        else if(i==R.id.radioPassport){
            index = 4;
        }else{
            index = 0;
        }
        View radioButton = radioGroup.findViewById(i);
        // Null when the id is not in the group, for example -1 when the group is cleared; the
        // pager still moves.
        if(radioButton != null){
            // The target is the button's centre minus half the viewport: left 300, width 100 and
            // viewport 400 give 300 - 200 + 50 = 150.
            int value2 = radioButton.getLeft() - context.binding.scrollView.getWidth() / 2;
            int sw = (radioButton.getWidth() / 2) + value2;
            context.binding.scrollView.smoothScrollTo(sw, 0);
        }
        context.binding.viewPager.setCurrentItem(index);
    }
}
