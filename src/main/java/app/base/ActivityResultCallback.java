/*
 * Handles results returned to UpdateCustomOrderActivity from launched screens, with the type given
 * at construction picking the handling. Type 0 stores a chosen reference template's link and name
 * on the activity and shows them. Every other type turns a list of selected names into OrderAddon
 * entries added to the activity's image adapter. Both paths act only when the result code is
 * RESULT_OK (-1) and data is present.
 */
package app.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

import app.access.ImageLoader;
import ka.ActivityLauncher;
import app.models.OrderAddon;

import java.util.ArrayList;

public final class ActivityResultCallback implements ActivityLauncher.ResultCallback
{
    public final int type;
    
    public final UpdateCustomOrderActivity activity;
    
    public ActivityResultCallback(final UpdateCustomOrderActivity activity, final int value) {
        this.type = value;
        this.activity = activity;
    }
    
    @Override
    public final void onResult(final Object o) {
        // Type is fixed for the life of this instance, so one instance serves one kind of launch;
        // any value other than 0 falls to the add-on branch.
        switch(type) {
            case 0: {
                final ActivityResult activityResult = (ActivityResult)o;
                final UpdateCustomOrderActivity activity = this.activity;
                final Intent data = activityResult.getData();
                if(activityResult.getResultCode() == -1 && data != null) {
                    // Link and name are kept on the activity so later code can read the current
                    // template, and the button text then switches to remove.
                    activity.savedRefTempLink = data.getStringExtra("refLink");
                    activity.savedRefTempName = data.getStringExtra("refName");
                    ImageLoader.loadImageFitWithPreloader(activity.binding.imgPage, null, activity.savedRefTempLink);
                    activity.binding.tvRefTemplateName.setText(activity.savedRefTempName);
                    activity.binding.tvChooseRefTemplate.setText(activity.getString(R.string.remove));
                }
                break;
            } 
            default: {
                final ActivityResult activityResult2 = (ActivityResult)o;
                final UpdateCustomOrderActivity activity2 = this.activity;
                final Intent data2 = activityResult2.getData();
                if(activityResult2.getResultCode() == -1 && data2 != null) {
                    final ArrayList<String> stringArrayListExtra = data2.getStringArrayListExtra("selector_results");
                    for(int i = 0; i < stringArrayListExtra.size(); ++i) {
                        final OrderAddon addon = new OrderAddon();
                        addon.selected = true;
                        addon.name = stringArrayListExtra.get(i);
                        // The list is made visible inside the loop, so it appears once at least
                        // one name arrives; an empty list leaves its visibility unchanged.
                        activity2.binding.rvImages.setVisibility(0);
                        activity2.imageAdapter.addItem(addon, activity2.binding.rvImages);
                    }
                    break;
                }
                break;
            } 
        }
    }
}
