/*
 * Parses the payment setup reply into the enabled providers with their public ids and the list of
 * subscription plans, then stores both on the application object.
 */
package app.content.loader;

import android.app.Activity;

import app.access.AppPrefs;
import app.model2.ProductInfo;

import com.norriza.art.CraftyApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import billing.PaymentMethods;

public final class PaymentOptionsLoader {

   public final Activity activity;
   public final AppPrefs params;

   public final ArrayList<ProductInfo> plans = new ArrayList<>();
   public PaymentMethods paymentStatus;
   public String message = null;
   public boolean hasError = false;


   public static interface PaymentPlansCallback {
   }


   public PaymentOptionsLoader(Activity activity,
                                   AppPrefs prefs) {
      this.activity = activity;
      this.params = prefs;
   }

   /**
    * A missing key throws JSONException. By then paymentStatus is already replaced, and plans may
    * hold part of the list. plans is not cleared, so parsing twice appends duplicates.
    */
   public final void parseOptions(String json) throws JSONException {
      JSONObject root = new JSONObject(json);
      JSONObject methodObj = root.getJSONObject("method");
      this.paymentStatus = new PaymentMethods();
      // Each provider is enabled only when its status integer is exactly 1.
      this.paymentStatus.razorpayEnabled =
            methodObj.getInt("razorpay_status") == 1;
      this.paymentStatus.stripeEnabled =
            methodObj.getInt("stripe_status") == 1;
      this.paymentStatus.paypalEnabled =
            methodObj.getInt("paypal_status") == 1;
      this.paymentStatus.razorpayKeyId =
            methodObj.getString("razorpay_ki");
      this.paymentStatus.stripePublishableKey =
            methodObj.getString("stripe_pk");
      methodObj.getString("paypal_ci");
      methodObj.getString("paypal_sk");
      JSONArray subsArr = root.getJSONArray("subs");
      for (int i = 0; i < subsArr.length(); ++i) {
         JSONObject o = subsArr.getJSONObject(i);
         ProductInfo pack = new ProductInfo();
         // Reply fields land in ProductInfo under its own names as they stand: desc in imageUrl,
         // currency in thumbnailUrl, actual_price in description, offer_price in category and
         // offer_msg in code. price is read as a double, and has_offer becomes available only when
         // it equals 1.
         pack.id = o.getString("id");
         pack.title =
               o.getString("package_name");
         pack.imageUrl = o.getString("desc");
         o.getInt("validity");
         pack.thumbnailUrl =
               o.getString("currency");
         pack.description =
               o.getString("actual_price");
         pack.category =
               o.getString("offer_price");
         pack.price =
               o.getDouble("price");
         pack.available =
               o.getInt("has_offer") == 1;
         pack.code =
               o.getString("offer_msg");
         this.plans.add(pack);
      }
      ((CraftyApp) this.activity.getApplicationContext()).items =
            this.plans;
      ((CraftyApp) this.activity.getApplicationContext()).consentManager =
            this.paymentStatus;
   }
}
