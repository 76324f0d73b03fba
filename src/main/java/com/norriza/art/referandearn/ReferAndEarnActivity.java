/*
 * Shows the signed-in user's referral code, share buttons and first page of coin transactions, or
 * a login prompt when the application object holds no user profile. onCreate inflates the binding
 * and builds the loader, list decoration and adapter, then calls showReferralCode, which picks the
 * logged-in or logged-out layout and, when logged in, starts loadCoinTransactions. The loader's
 * reply goes to a ListenerDispatcher built with this activity and code 22. Every clickable view
 * gets a listener built from a class plus an integer code.
 */
package com.norriza.art.referandearn;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.MultiClickListener;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.ReferAndEarnHistoryClickListener;
import app.clicklisteners.ReferAndEarnInviteClickListener;
import app.clicklisteners.ReferAndEarnPolicyClickListener;
import app.clicklisteners.ReferAndEarnShareClickListener;
import databinding.ActivityReferAndEarnBinding;
import app.decoration.GridSpacingDecoration;
import app.listeners.ListenerDispatcher;
import app.content.loader.CoinsListLoader;
import app.model2.UserProfile;
import app.screens.ClickHandler;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;

import java.util.ArrayList;

public final class ReferAndEarnActivity extends BaseActivity {

	public ActivityReferAndEarnBinding binding;
	public CoinsListLoader coinTransGetTasker;
	public static final int NO_FLAG = 0;
	public CoinTransactionAdapter coinTransAdapter;

	// Runs the default back handling for the given activity.
	public static void handleBackPressed(ReferAndEarnActivity activity) {
		activity.superOnBackPressed();
	}
	
	/**
	 * Does nothing when no profile is held. Otherwise it empties the list, blanks the total, shows
	 * both progress views and hides the empty and error views, then asks for page 1 of the user's
	 * uid.
	 */
	public final void loadCoinTransactions() {
		UserProfile user = ((CraftyApp) getApplicationContext()).analytics;
		if (user == null) return;
		
		// The adapter is cleared and refreshed before the request, so old rows are not shown
		// beside the new reply.
		coinTransAdapter.items.clear();
		coinTransAdapter.refresh();
		
		binding.txtTotalEarn.setText("");
		binding.pBar.setVisibility(View.VISIBLE);
		binding.progressBar.setVisibility(View.VISIBLE);
		binding.tvNoResult.setVisibility(View.GONE);
		binding.lyError.container.setVisibility(View.GONE);
		
		coinTransGetTasker.load(user.uid, 1, new ListenerDispatcher(this, 22));
	}
	
	public final void showReferralCode() {
		UserProfile user = ((CraftyApp) getApplicationContext()).analytics;
		if (user != null) {
			// The label and the code go in separate font tags so they get different colours, and
			// the code is joined into the markup as it is.
			String referIdHtml = "<font color=#0000>Your Referral code is </font> <font color=#2EC4B6>" + user.referId + "</font>";
			// Html.fromHtml turns the markup into styled text for the TextView.
			binding.tvReferId.setText(Html.fromHtml(referIdHtml));
			binding.llShareGroup.setVisibility(View.VISIBLE);
			binding.rvWallet.setVisibility(View.VISIBLE);
			binding.rvLogin.setVisibility(View.GONE);
			binding.llTransList.setVisibility(View.VISIBLE);
			// Only the logged-in branch loads transactions.
			loadCoinTransactions();
		} else {
			// Logged out: the prompt replaces the code, the share group, wallet and transaction
			// list are hidden, and the login row is shown.
			String msg = getString(R.string.login_to_get_refer_id);
			binding.tvReferId.setText(msg);
			binding.llShareGroup.setVisibility(View.GONE);
			binding.rvWallet.setVisibility(View.GONE);
			binding.rvLogin.setVisibility(View.VISIBLE);
			binding.llTransList.setVisibility(View.GONE);
		}
	}	
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Java allows super calls only on the current instance, so the static helpers reach the
	 * inherited back handling through this private method.
	 */
	private void superOnBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		makeFullscreen();

		binding = ActivityReferAndEarnBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// helper is an inherited field passed to the loader, which serves every later request from
		// this screen.
		coinTransGetTasker = new CoinsListLoader(this, helper);
		
		// Spacing of 50 is given both to the constructor and to setSpacing with the list view.
		GridSpacingDecoration decoration = new GridSpacingDecoration(1, 50);
        decoration.setSpacing(50, binding.referRvView);
        binding.referRvView.addItemDecoration(decoration);

		binding.referRvView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The adapter must be set before showReferralCode below, because loadCoinTransactions
		// clears its items.
		// Only page 1 is ever loaded here, so the list's retry callback captures nothing and does nothing.
		coinTransAdapter = new CoinTransactionAdapter(this, new ArrayList<>(), () -> { });
		binding.referRvView.setAdapter(coinTransAdapter);
		
		showReferralCode();
		
		// The same listener class appears with different codes on different views. For example,
		// ReferAndEarnShareClickListener gets 0 on the back icon and 1 on the WhatsApp row.
		binding.ivBack.setOnClickListener(new ReferAndEarnShareClickListener(this, 0));
		
		binding.lyError.retryButton.setOnClickListener(new ReferAndEarnInviteClickListener(this, 0));
		
		binding.txtHowToUse.setOnClickListener(new ReferAndEarnPolicyClickListener(this, 0));
		
		binding.cvRefer.setOnClickListener(new MultiClickListener(this, 1));
		
		binding.cvLogin.setOnClickListener(new ActionClickListener(this, 1));
		
		binding.llShare.setOnClickListener(new ClickHandler(this, 3));
		
		binding.llWhatsapp.setOnClickListener(new ReferAndEarnShareClickListener(this, 1));
		
		binding.llInstagram.setOnClickListener(new ReferAndEarnHistoryClickListener(this, 1));
		
		binding.llFacebook.setOnClickListener(new ReferAndEarnInviteClickListener(this, 1));
		
		binding.tvReferId.setOnClickListener(new ReferAndEarnPolicyClickListener(this, 1));
		
		binding.tvAll.setOnClickListener(new ReferAndEarnHistoryClickListener(this, 0));
	}

	/**
	 * Back handling for the toolbar's back button: the inherited onBackPressed.
	 */
	public static void callSuperOnBackPressed(ReferAndEarnActivity activity) {
		activity.superOnBackPressed();
	}
}
