/*
 * Builds the screen for choosing a photo size: it inflates and binds the layout, fills an
 * expandable list with three groups of sizes, and passes child clicks to SizeSelectListener. The
 * first group holds zero or one entry, rebuilt from JSON saved under "prevSize" in private
 * preferences. The second holds three fixed common sizes, and the third a long per-country table
 * whose head and description texts come from string resources. The groups sit in an
 * insertion-ordered map keyed by localized titles, and the key order also gives the adapter's
 * title list, so titles, icons and child lists line up by index. Binding must succeed before the
 * back-button listener or the list adapter are touched.
 */
package com.norriza.passportphoto.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;

import adapters.ExpandableGroupAdapter;
import ui.activity.BaseActivity;
import binding.ActivityBinding;
import app.callbacks3.ActionClickListener;
import app.prefs.PreferenceHolder;
import models.CountryItem;
import app.passport.SizeSelectListener;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public fields keep the bound views and the size data reachable after onCreate returns; the whole
 * screen is assembled inside onCreate, with a separate helper only for the back button.
 */
public class PassportSizeSelectionActivity extends BaseActivity {

    public static final int START_INDEX = 0;
    /**
     * Assigned once in onCreate, and only after all four required views were found; onTapEvents
     * and the list setup dereference it, so both must run after that assignment.
     */
    public ActivityBinding binding;
    public PreferenceHolder helper3;
    /**
     * Maps each localized group title to its child list; being a LinkedHashMap, it iterates in the
     * order of the put calls, which keeps groupNames aligned with the icon array set on the
     * adapter.
     */
    public LinkedHashMap<String, List<CountryItem>> sizeGroups;
    /**
     * Raw-typed copy of the sizeGroups keys in insertion order; position i gives the title whose
     * children are sizeGroups.get(groupNames.get(i)) and whose icon is the i-th entry of
     * groupIcons.
     */
    public ArrayList groupNames;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyFullscreen();

        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView, and it must be a RelativeLayout because the binding constructor casts it
        // to one.
        View view = getLayoutInflater().inflate(R.layout.activity_passport_size_selection, null, false);

        // Bind the layout's views; the id of the first missing one ends up in missingId
        ActivityBinding inflated = null;
        // missingId is always set to the id about to be looked up, so when a lookup returns null
        // the chain stops and the exception names exactly that view; for example, if rlToolbar is
        // absent, missingId is R.id.rlToolbar and tvSelectedSize is never searched.
        int missingId = R.id.expandableListView;
        // findChildViewById searches the root's descendants by id and returns null for an absent
        // id instead of throwing, which is what drives the nested checks.
        ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.expandableListView);
        if (expandableListView != null) {
            missingId = R.id.imgChooseSizeBack;
            AppCompatImageView imgChooseSizeBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgChooseSizeBack);
            if (imgChooseSizeBack != null) {
                missingId = R.id.rlToolbar;
                RelativeLayout rlToolbar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlToolbar);
                if (rlToolbar != null) {
                    missingId = R.id.tvSelectedSize;
                    AppCompatTextView tvSelectedSize = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSelectedSize);
                    if (tvSelectedSize != null) {
                        // Reached only when all four lookups succeeded; the views are passed as
                        // list, back image, toolbar and selected-size text, in that order.
                        inflated = new ActivityBinding((RelativeLayout) view, expandableListView, imgChooseSizeBack, rlToolbar, tvSelectedSize);
                    }
                }
            }
        }
        if (inflated == null) {
            // getResourceName turns the numeric id into its readable package:type/name form for
            // the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // Stored before onTapEvents runs, because that method reads binding.imgChooseSizeBack and
        // would fail on a null binding.
        binding = inflated;
        setContentView(view);

        helper3 = new PreferenceHolder(this);
        ((ExpandableListView) binding.expandableListView).setNestedScrollingEnabled(true);

        // Registered before the list data exists; the back button does not depend on the groups
        // built below.
        onTapEvents();
        // Fetched once and reused for every string lookup that follows.
        final Resources resources = getResources();
        // Private preferences file whose prevSize key holds the JSON text of the last chosen size.
        final SharedPreferences prefs = getSharedPreferences("craftyArtPassportPhoto", Context.MODE_PRIVATE);
        prefs.edit();

        // Filled locally and copied into sizeGroups only after all three groups are put, so the
        // field never holds a partial map.
        final LinkedHashMap<String, List<CountryItem>> ageGroups = new LinkedHashMap<>();

        //Recently Used Size
        String str = null;
        // Recent-size group: ends up with either one item or none.
        ArrayList<CountryItem> sizes = new ArrayList<>();

        // With no saved value, the empty default makes the JSONObject constructor throw
        // JSONException, so this list stays empty and the recent group has no children. A missing
        // key or a wrong type also throws before add, so a partly valid record is skipped
        // entirely.
        try {
            str = prefs.getString("prevSize", "");
            JSONObject obj = new JSONObject(str);

            int w = obj.getInt("width");
            int h = obj.getInt("height");
            int t = obj.getInt("type");
            String d = obj.getString("drawableId");
            int p = obj.getInt("percentage");
            String ds = obj.getString("displayText");
            String hd = obj.getString("headText");
            String dd = obj.getString("descText");

            // The values are passed in the same order they were read: width, height, type,
            // drawableId, percentage, displayText, headText, descText.
            sizes.add(new CountryItem(w, h, t, d, p, ds, hd, dd));
        } catch (JSONException e) {
            // Only the stack trace is printed; onCreate goes on to build the other two groups.
            e.printStackTrace();
        }

        // most used size

        ArrayList<CountryItem> most_used = new ArrayList<>();

        // Common sizes use the four-argument constructor, which is given only the two dimensions
        // and the two texts.
        String headText = resources.getString(R.string.cs_h_1);
        // All three common entries share this description: two resource strings joined by a
        // newline.
        String descText = resources.getString(R.string.cs_d_1) + "\n" + resources.getString(R.string.cs_d_11);
        // 51 is 2 inches in millimetres rounded to a whole number (2 × 25.4 = 50.8), the same
        // value the country rows use for "2in".
        most_used.add(new CountryItem(51, 51, headText, descText));

        headText = resources.getString(R.string.cs_h_2);
        descText = resources.getString(R.string.cs_d_1) + "\n" + resources.getString(R.string.cs_d_11);
        // 35 by 45 is the pair most country rows also use with the display text "35mm, 45mm".
        most_used.add(new CountryItem(35, 45, headText, descText));

        headText = resources.getString(R.string.cs_h_3);
        descText = resources.getString(R.string.cs_d_1) + "\n" + resources.getString(R.string.cs_d_11);
        // Same dimensions as the first common entry; only the head text resource differs, so the
        // two rows are told apart by their text alone.
        most_used.add(new CountryItem(51, 51, headText, descText));

        // Passport size added
        ArrayList<CountryItem> passport_size = new ArrayList<>();

        // Country table: each row passes 2 as the type, a flag drawable name as a string and a
        // literal display text; only the head and description come from resources.
        headText = resources.getString(R.string.cc_h_afghanistan);
        descText = resources.getString(R.string.cc_d_afghanistan);
        // The first two numbers repeat the dimensions in the display text, 34 by 40, and the fifth
        // value, 75, is the middle of the stated 70-80% range.
        passport_size.add(new CountryItem(34, 40, 2, "flag_af", 75, "34mm, 40mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_albania);
        descText = resources.getString(R.string.cc_d_albania);
        passport_size.add(new CountryItem(40, 50, 2, "flag_al", 70, "40mm, 50mm, 70%", headText, descText));

        headText = resources.getString(R.string.cc_h_argentina);
        descText = resources.getString(R.string.cc_d_argentina);
        passport_size.add(new CountryItem(40, 40, 2, "flag_ar", 65, "40mm, 40mm, 60-70%", headText, descText));

        headText = resources.getString(R.string.cc_h_australia);
        descText = resources.getString(R.string.cc_d_australia);
        // Where the display text gives a head size in millimetres, the fifth value can match it:
        // the midpoint 34 of 32-36 divided by the height 50 is 68, the value stored here.
        passport_size.add(new CountryItem(40, 50, 2, "flag_au", 68, "40mm, 50mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_austria);
        descText = resources.getString(R.string.cc_d_austria);
        // A single head size works the same way: 36 divided by 45 is 80.
        passport_size.add(new CountryItem(35, 45, 2, "flag_at", 80, "35mm, 45mm, 36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_bahamas);
        descText = resources.getString(R.string.cc_d_bahamas);
        // Inch sizes are stored as millimetres rounded to whole numbers: 2in is 50.8, stored as
        // 51.
        passport_size.add(new CountryItem(51, 51, 2, "flag_bs", 60, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_bangladesh);
        descText = resources.getString(R.string.cc_d_bangladesh);
        passport_size.add(new CountryItem(51, 51, 2, "flag_bd", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_belarus);
        descText = resources.getString(R.string.cc_d_belarus);
        passport_size.add(new CountryItem(40, 50, 2, "flag_by", 68, "40mm, 50mm, 32-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_belgium);
        descText = resources.getString(R.string.cc_d_belgium);
        passport_size.add(new CountryItem(35, 45, 2, "flag_be", 67, "35mm, 45mm, 25-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_belize);
        descText = resources.getString(R.string.cc_d_belize);
        passport_size.add(new CountryItem(51, 51, 2, "flag_bz", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_bolivia);
        descText = resources.getString(R.string.cc_d_bolivia);
        passport_size.add(new CountryItem(51, 51, 2, "flag_bo", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_brazil_passport);
        descText = resources.getString(R.string.cc_d_brazil_passport);
        // Brazil has three rows that reuse the flag_br drawable, each with its own head and
        // description resources; the rows stay separate children and are not merged by country.
        passport_size.add(new CountryItem(35, 45, 2, "flag_br", 70, "35mm, 45mm, 65-70%", headText, descText));

        headText = resources.getString(R.string.cc_h_brazil_visa);
        descText = resources.getString(R.string.cc_d_brazil_visa);
        passport_size.add(new CountryItem(51, 51, 2, "flag_br", 65, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_brazil_id);
        descText = resources.getString(R.string.cc_d_brazil_id);
        passport_size.add(new CountryItem(35, 45, 2, "flag_br", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_bulgaria);
        descText = resources.getString(R.string.cc_d_bulgaria);
        passport_size.add(new CountryItem(35, 45, 2, "flag_bg", 67, "35mm, 45mm, 25-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_canada1);
        descText = resources.getString(R.string.cc_d_canada1);
        passport_size.add(new CountryItem(50, 70, 2, "flag_ca", 49, "50mm, 70mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_canada2);
        descText = resources.getString(R.string.cc_d_canada2);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ca", 76, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_china1);
        descText = resources.getString(R.string.cc_d_china1);
        passport_size.add(new CountryItem(33, 48, 2, "flag_cn", 65, "33mm, 48mm, 29-33mm", headText, descText));

        headText = resources.getString(R.string.cc_h_china2);
        descText = resources.getString(R.string.cc_d_china2);
        passport_size.add(new CountryItem(51, 51, 2, "flag_cn", 65, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_colombia);
        descText = resources.getString(R.string.cc_d_colombia);
        passport_size.add(new CountryItem(51, 51, 2, "flag_co", 65, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_colombia_passport);
        descText = resources.getString(R.string.cc_d_colombia_passport);
        // 1.5in is 38.1 mm, stored as 38, and 2.5in is 63.5 mm, stored rounded up to 64.
        passport_size.add(new CountryItem(38, 64, 2, "flag_co", 75, "1.5in, 2.5in, 1.75in-2", headText, descText));

        headText = resources.getString(R.string.cc_h_costa_rica);
        descText = resources.getString(R.string.cc_d_costa_rica);
        passport_size.add(new CountryItem(51, 51, 2, "flag_cr", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_croatia1);
        descText = resources.getString(R.string.cc_d_croatia1);
        passport_size.add(new CountryItem(35, 45, 2, "flag_hr", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_croatia2);
        descText = resources.getString(R.string.cc_d_croatia2);
        passport_size.add(new CountryItem(30, 35, 2, "flag_hr", 70, "30mm, 35mm, 24-26mm", headText, descText));

        headText = resources.getString(R.string.cc_h_cyprus);
        descText = resources.getString(R.string.cc_d_cyprus);
        passport_size.add(new CountryItem(40, 50, 2, "flag_cy", 65, "40mm, 50mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_czech_republic);
        descText = resources.getString(R.string.cc_d_czech_republic);
        passport_size.add(new CountryItem(35, 45, 2, "flag_cz", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_denmark);
        descText = resources.getString(R.string.cc_d_denmark);
        passport_size.add(new CountryItem(35, 45, 2, "flag_dk", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_estonia1);
        descText = resources.getString(R.string.cc_d_estonia1);
        passport_size.add(new CountryItem(40, 50, 2, "flag_ee", 75, "40mm, 50mm, 30-40mm", headText, descText));

        headText = resources.getString(R.string.cc_h_estonia2);
        descText = resources.getString(R.string.cc_d_estonia2);
        passport_size.add(new CountryItem(36, 47, 2, "flag_ee", 70, "36mm, 47mm, 70%", headText, descText));

        headText = resources.getString(R.string.cc_h_european_union);
        descText = resources.getString(R.string.cc_d_european_union);
        passport_size.add(new CountryItem(35, 45, 2, "flag_gb", 75, "35mm, 45mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_finland);
        descText = resources.getString(R.string.cc_d_finland);
        passport_size.add(new CountryItem(36, 47, 2, "flag_fi", 75, "36mm, 47mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_france);
        descText = resources.getString(R.string.cc_d_france);
        passport_size.add(new CountryItem(35, 45, 2, "flag_fr", 71, "35mm, 45mm, 29-34mm", headText, descText));

        headText = resources.getString(R.string.cc_h_germany);
        descText = resources.getString(R.string.cc_d_germany);
        passport_size.add(new CountryItem(35, 45, 2, "flag_de", 68, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_greece);
        descText = resources.getString(R.string.cc_d_greece);
        // A 31-35 head range on a 60-high photo gives a midpoint of 33, and 33 divided by 60 is
        // the stored 55.
        passport_size.add(new CountryItem(40, 60, 2, "flag_gr", 55, "40mm, 60mm, 31-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_hongkong);
        descText = resources.getString(R.string.cc_d_hongkong);
        passport_size.add(new CountryItem(40, 50, 2, "flag_hk", 69, "40mm, 50mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_hungary);
        descText = resources.getString(R.string.cc_d_hungary);
        passport_size.add(new CountryItem(35, 45, 2, "flag_hu", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_india1);
        descText = resources.getString(R.string.cc_d_india1);
        // India has four rows with different dimensions, from 51 by 51 down to 25 by 35; each is a
        // separate selectable child.
        passport_size.add(new CountryItem(51, 51, 2, "flag_in", 65, "2in, 2in, 1.4in-1.6in", headText, descText));

        headText = resources.getString(R.string.cc_h_india2);
        descText = resources.getString(R.string.cc_d_india2);
        passport_size.add(new CountryItem(51, 51, 2, "flag_in", 65, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_india3);
        descText = resources.getString(R.string.cc_d_india3);
        passport_size.add(new CountryItem(35, 35, 2, "flag_in", 70, "35mm, 35mm, 24-26mm", headText, descText));

        headText = resources.getString(R.string.cc_h_india4);
        descText = resources.getString(R.string.cc_d_india4);
        passport_size.add(new CountryItem(25, 35, 2, "flag_in", 70, "25mm, 35mm, 24-26mm", headText, descText));

        headText = resources.getString(R.string.cc_h_indonesia);
        descText = resources.getString(R.string.cc_d_indonesia);
        passport_size.add(new CountryItem(51, 51, 2, "flag_id", 75, "2in, 2in, 75%", headText, descText));

        headText = resources.getString(R.string.cc_h_iran);
        descText = resources.getString(R.string.cc_d_iran);
        passport_size.add(new CountryItem(30, 40, 2, "flag_ir", 70, "30mm, 40mm, 65-75%", headText, descText));

        headText = resources.getString(R.string.cc_h_ireland);
        descText = resources.getString(R.string.cc_d_ireland);
        passport_size.add(new CountryItem(38, 50, 2, "flag_ie", 75, "38mm, 50mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_israel);
        descText = resources.getString(R.string.cc_d_israel);
        passport_size.add(new CountryItem(51, 51, 2, "flag_il", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_italy);
        descText = resources.getString(R.string.cc_d_italy);
        passport_size.add(new CountryItem(35, 45, 2, "flag_it", 75, "35mm, 45mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_jamaica);
        descText = resources.getString(R.string.cc_d_jamaica);
        passport_size.add(new CountryItem(35, 45, 2, "flag_jm", 66, "35mm, 45mm, 25-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_japan1);
        descText = resources.getString(R.string.cc_d_japan1);
        passport_size.add(new CountryItem(35, 45, 2, "flag_jp", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_japan2);
        descText = resources.getString(R.string.cc_d_japan2);
        passport_size.add(new CountryItem(45, 45, 2, "flag_jp", 71, "45mm, 45mm, 29-34mm", headText, descText));

        headText = resources.getString(R.string.cc_h_kenya);
        descText = resources.getString(R.string.cc_d_kenya);
        passport_size.add(new CountryItem(51, 51, 2, "flag_ke", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_korea_passport);
        descText = resources.getString(R.string.cc_d_korea_passport);
        passport_size.add(new CountryItem(35, 45, 2, "flag_kr", 67, "35mm, 45mm, 25-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_korea_visa);
        descText = resources.getString(R.string.cc_d_korea_visa);
        passport_size.add(new CountryItem(51, 51, 2, "flag_kr", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_lebanon);
        descText = resources.getString(R.string.cc_d_lebanon);
        passport_size.add(new CountryItem(35, 45, 2, "flag_lb", 65, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_malaysia);
        descText = resources.getString(R.string.cc_d_malaysia);
        // Midpoint 27.5 of the 25-30 range divided by the height 50 gives the stored 55.
        passport_size.add(new CountryItem(35, 50, 2, "flag_my", 55, "35mm, 50mm, 25-30mm", headText, descText));

        headText = resources.getString(R.string.cc_h_mexico);
        descText = resources.getString(R.string.cc_d_mexico);
        passport_size.add(new CountryItem(35, 45, 2, "flag_mx", 75, "35mm, 45mm, 30-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_morocco);
        descText = resources.getString(R.string.cc_d_morocco);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ma", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_nepal1);
        descText = resources.getString(R.string.cc_d_nepal1);
        passport_size.add(new CountryItem(51, 51, 2, "flag_np", 65, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_nepal2);
        descText = resources.getString(R.string.cc_d_nepal2);
        passport_size.add(new CountryItem(23, 30, 2, "flag_np", 65, "0.9mm, 1.2mm, 60-70%", headText, descText));

        headText = resources.getString(R.string.cc_h_nepal3);
        descText = resources.getString(R.string.cc_d_nepal3);
        passport_size.add(new CountryItem(35, 45, 2, "flag_np", 65, "35mm, 45mm, 60-70%", headText, descText));

        headText = resources.getString(R.string.cc_h_netherlands);
        descText = resources.getString(R.string.cc_d_netherlands);
        passport_size.add(new CountryItem(35, 45, 2, "flag_nl", 68, "35mm, 45mm, 26-30mm", headText, descText));

        headText = resources.getString(R.string.cc_h_new_zealand);
        descText = resources.getString(R.string.cc_d_new_zealand);
        passport_size.add(new CountryItem(35, 45, 2, "flag_nz", 68, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_nigeria);
        descText = resources.getString(R.string.cc_d_nigeria);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ng", 75, "35mm, 45mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_norway);
        descText = resources.getString(R.string.cc_d_norway);
        passport_size.add(new CountryItem(35, 40, 2, "flag_no", 75, "35mm, 40mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_pakistan);
        descText = resources.getString(R.string.cc_d_pakistan);
        passport_size.add(new CountryItem(38, 51, 2, "flag_pk", 75, "1.5in, 2in, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_panama);
        descText = resources.getString(R.string.cc_d_panama);
        passport_size.add(new CountryItem(51, 51, 2, "flag_pa", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_peru);
        descText = resources.getString(R.string.cc_d_peru);
        passport_size.add(new CountryItem(51, 51, 2, "flag_pe", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_philippines_passport);
        descText = resources.getString(R.string.cc_d_philippines_passport);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ph", 75, "35mm, 45mm, 70-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_philippines_visa);
        descText = resources.getString(R.string.cc_d_philippines_visa);
        passport_size.add(new CountryItem(51, 51, 2, "flag_ph", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_poland);
        descText = resources.getString(R.string.cc_d_poland);
        passport_size.add(new CountryItem(35, 45, 2, "flag_pl", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_portugal_passport);
        descText = resources.getString(R.string.cc_d_portugal_passport);
        passport_size.add(new CountryItem(51, 51, 2, "flag_pt", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_portugal_id);
        descText = resources.getString(R.string.cc_d_portugal_id);
        // A square 1.5in size: 38.1 mm rounds to 38 for both sides.
        passport_size.add(new CountryItem(38, 38, 2, "flag_pt", 70, "1.5in, 1.5in, 70%", headText, descText));

        headText = resources.getString(R.string.cc_h_romania);
        descText = resources.getString(R.string.cc_d_romania);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ro", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_singapore);
        descText = resources.getString(R.string.cc_d_singapore);
        passport_size.add(new CountryItem(35, 45, 2, "flag_sg", 68, "35mm, 45mm, 25-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_south_africa1);
        descText = resources.getString(R.string.cc_d_south_africa1);
        passport_size.add(new CountryItem(35, 45, 2, "flag_za", 75, "35mm, 45mm, 29-34mm", headText, descText));

        headText = resources.getString(R.string.cc_h_south_africa2);
        descText = resources.getString(R.string.cc_d_south_africa2);
        passport_size.add(new CountryItem(51, 51, 2, "flag_za", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_spain);
        descText = resources.getString(R.string.cc_d_spain);
        passport_size.add(new CountryItem(30, 40, 2, "flag_es", 70, "30mm, 40mm, 70%", headText, descText));

        headText = resources.getString(R.string.cc_h_sweden);
        descText = resources.getString(R.string.cc_d_sweden);
        passport_size.add(new CountryItem(30, 45, 2, "flag_se", 75, "30mm, 45mm, 30-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_switzerland);
        descText = resources.getString(R.string.cc_d_switzerland);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ch", 70, "35mm, 45mm, 29-34mm", headText, descText));

        headText = resources.getString(R.string.cc_h_syria);
        descText = resources.getString(R.string.cc_d_syria);
        passport_size.add(new CountryItem(40, 40, 2, "flag_sy", 70, "40mm, 40mm, 60-80%", headText, descText));

        headText = resources.getString(R.string.cc_h_taiwan1);
        descText = resources.getString(R.string.cc_d_taiwan1);
        passport_size.add(new CountryItem(51, 51, 2, "flag_tw", 75, "2in, 2in, 1in-1 3/8in", headText, descText));

        headText = resources.getString(R.string.cc_h_taiwan2);
        descText = resources.getString(R.string.cc_d_taiwan2);
        passport_size.add(new CountryItem(35, 45, 2, "flag_tw", 75, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_tanzania);
        descText = resources.getString(R.string.cc_d_tanzania);
        passport_size.add(new CountryItem(30, 45, 2, "flag_tz", 75, "30mm, 45mm, 30-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_thailand);
        descText = resources.getString(R.string.cc_d_thailand);
        passport_size.add(new CountryItem(35, 45, 2, "flag_th", 70, "35mm, 45mm, 32-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_trinidad_and_tobago1);
        descText = resources.getString(R.string.cc_d_trinidad_and_tobago1);
        // 1.75in is 44.45 mm and 2in is 50.8 mm, stored as 44 and 51.
        passport_size.add(new CountryItem(44, 51, 2, "flag_tt", 63, "1.75in, 2in, 1in-1/4", headText, descText));

        headText = resources.getString(R.string.cc_h_trinidad_and_tobago2);
        descText = resources.getString(R.string.cc_d_trinidad_and_tobago2);
        passport_size.add(new CountryItem(31, 41, 2, "flag_tt", 70, "31mm, 41mm, 65-75%", headText, descText));

        headText = resources.getString(R.string.cc_h_turkey);
        descText = resources.getString(R.string.cc_d_turkey);
        passport_size.add(new CountryItem(35, 45, 2, "flag_tr", 70, "35mm, 45mm, 28-35mm", headText, descText));

        headText = resources.getString(R.string.cc_h_ukraine);
        descText = resources.getString(R.string.cc_d_ukraine);
        passport_size.add(new CountryItem(35, 45, 2, "flag_ua", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_uk);
        descText = resources.getString(R.string.cc_d_uk);
        passport_size.add(new CountryItem(35, 45, 2, "flag_uk", 68, "35mm, 45mm, 29-34mm", headText, descText));

        headText = resources.getString(R.string.cc_h_usa);
        descText = resources.getString(R.string.cc_d_usa);
        passport_size.add(new CountryItem(51, 51, 2, "flag_us", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_uzbekistan);
        descText = resources.getString(R.string.cc_d_uzbekistan);
        passport_size.add(new CountryItem(35, 45, 2, "flag_uz", 75, "35mm, 45mm, 31-36mm", headText, descText));

        headText = resources.getString(R.string.cc_h_venezuela);
        descText = resources.getString(R.string.cc_d_venezuela);
        passport_size.add(new CountryItem(51, 51, 2, "flag_ve", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_vietnam);
        descText = resources.getString(R.string.cc_d_vietnam);
        passport_size.add(new CountryItem(51, 51, 2, "flag_vn", 65, "2in, 2in, 1in-1 3/8", headText, descText));

        headText = resources.getString(R.string.cc_h_zimbabwe);
        descText = resources.getString(R.string.cc_d_zimbabwe);
        // Last country row; the order of the add calls is the order in which the children appear
        // in the third group.
        passport_size.add(new CountryItem(35, 45, 2, "flag_zw", 65, "35mm, 45mm, 60-70%", headText, descText));


        // The put order fixes the group order: recent, common, country. If two title resources
        // resolve to the same text, the later put replaces the earlier list but keeps its first
        // position, which leaves two groups for three icons.
        ageGroups.put(resources.getString(R.string.list_title_1), sizes);
        ageGroups.put(resources.getString(R.string.list_title_2), most_used);
        ageGroups.put(resources.getString(R.string.list_title_3), passport_size);
        sizeGroups = ageGroups;

        Set<String> keySet = sizeGroups.keySet();
        // Copies the keys into an indexable list; because the map is a LinkedHashMap, this list is
        // in put order.
        groupNames = new ArrayList<>(keySet);

        // The adapter is configured through its fields rather than a constructor, and all four are
        // set before setAdapter is called.
        ExpandableGroupAdapter adapter = new ExpandableGroupAdapter();
        // Icons follow the same order as the put calls, so icon 0 goes with the recent group and
        // icon 2 with the country table.
        adapter.groupIcons = new int[]{R.drawable.icn_recent, R.drawable.icn_most_used_size,
                R.drawable.icn_passport_size};
        adapter.context = this;
        adapter.groupTitles = groupNames;
        // The adapter receives the same map and list objects this activity holds, not copies.
        adapter.childrenByGroup = sizeGroups;
        ((ExpandableListView) binding.expandableListView).setAdapter(adapter);

        ((ExpandableListView) binding.expandableListView).expandGroup(0);
        ((ExpandableListView) binding.expandableListView).collapseGroup(1);
        ((ExpandableListView) binding.expandableListView).collapseGroup(2);
        ((ExpandableListView) binding.expandableListView).expandGroup(2);

        ((ExpandableListView) binding.expandableListView).setOnChildClickListener(new SizeSelectListener(this));

    }

    /**
     * Connects the back image to an ActionClickListener built with this activity and the code 16,
     * which the listener interprets itself; it reads binding, so onCreate calls it only after
     * binding is assigned.
     */
    private void onTapEvents() {
        ((AppCompatImageView) binding.imgChooseSizeBack).setOnClickListener(new ActionClickListener(this, 16));
    }

}
