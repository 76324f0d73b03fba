/*
 * Reloads the order list when a launched screen returns RESULT_OK; kind 0 and every other kind
 * behave alike, and other result codes leave the list unchanged.
 */
package app.base;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import ka.ActivityLauncher;

import com.norriza.art.customorder.activities.OrderListActivity;

public final class OrderListResultCallback implements ActivityLauncher.ResultCallback{
    public final OrderListActivity activity;
    public final int kind;

    public OrderListResultCallback(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // The result must be an ActivityResult, or the cast throws.
        switch (kind){
            case 0:
                if(((ActivityResult) result).getResultCode() == Activity.RESULT_OK){
                    activity.loadOrders();
                }
                break;
            default:
                if(((ActivityResult) result).getResultCode() == Activity.RESULT_OK){
                    activity.loadOrders();
                }
        }
    }
}
