/*
 * Lists the user's coin transactions one page at a time. onCreate either launches sign-in with a
 * CallbackDispatcher (code 3) when CraftyApp.getConfig returns null, or calls setupViews.
 * setupViews builds the loader, list, adapter and scroll listener, then loadHistory requests the
 * current page. The first load replies through a CallbackDispatcher with code 27, and later pages
 * through refreshList reply through a TaskDispatcher with code 6.
 */
package com.norriza.art.referandearn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.CallbackDispatcher;
import app.base.MultiClickListener;
import app.callbacks4.MultiCallback;
import app.clicklisteners.ReferHistoryScrollListener;
import databinding.ActivityReferHistoryBinding;
import app.decoration.GridSpacingDecoration;
import app.dialogs2.ActionClickListener;
import app.editor.text.TaskDispatcher;
import nj.CanvasMath;
import app.content.loader.CoinsListLoader;
import app.access.NetworkUtils;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.auth.SignInActivity;

import java.util.ArrayList;

public class ReferHistoryActivity extends BaseActivity
{
    /**
     * Holds the profile's uid, not a referral code. It is the id sent with every load.
     */
    public String referId;
    /**
     * Page number sent with each request, starting at 1.
     */
    public int currentPage = 1;
	public static final int NO_FLAG = 0;
	public ActivityReferHistoryBinding binding;
	public Boolean initialized = false, refreshed = false;
	public CoinsListLoader historyTasker;
	public CoinTransactionAdapter historyAdapter;

	public final void setupViews()
	{
		historyTasker = new CoinsListLoader(this, helper);
        // uid is read once here and reused by every later request.
        referId = ((CraftyApp) getApplicationContext()).analytics.uid;
		binding.loutBack.setOnClickListener(new ActionClickListener(this, 1));
		binding.lyError.retryButton.setOnClickListener(new MultiClickListener(this, 2));
		GridSpacingDecoration decoration = new GridSpacingDecoration(1, 50);
        decoration.setSpacing(50, binding.recyclerView);
        binding.recyclerView.addItemDecoration(decoration);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The adapter's retry callback is a MultiCallback with code 24.
		historyAdapter = new CoinTransactionAdapter(this, new ArrayList<>(), new MultiCallback(this, 24));
		binding.recyclerView.setAdapter(historyAdapter);
		binding.recyclerView.addOnScrollListener(new ReferHistoryScrollListener(this, binding.recyclerView.getLayoutManager()));
		loadHistory();
	}

	/** The next page, asked for by the list's scroll listener: the same request as refreshList. */
	public final void loadMoreHistory()
	{
		refreshList();
	}

	public final void refreshList()
	{
		// When offline, the error goes into the adapter as a row rather than into lyError. No
		// dialog is shown and the empty views are left as they are.
		if (NetworkUtils.isNetworkAvailable(this)) {
			historyTasker.load(referId, currentPage, new TaskDispatcher(this, 6));
        } else {
			historyAdapter.showError(NetworkUtils.getErrorMessage(this), true);
		}
	}

	public final void loadHistory()
	{
		// The dialog is shown and the empty and error views are hidden before the network check,
		// so an offline start still shows the dialog.
		showDialog();
		binding.tvNoResult.setVisibility(View.GONE);
		binding.lyError.container.setVisibility(View.GONE);
		if (NetworkUtils.isNetworkAvailable(this)) {
			historyTasker.load(referId, currentPage, new app.callbacks4.CallbackDispatcher(this, 27));
        } else {
			// When offline, the fixed error_msg_ct string is shown in lyError with a null second
			// argument.
			CanvasMath.showErrorLayout(activity, binding.lyError, null, getString(R.string.error_msg_ct));
		}
	}

	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();
	}

    @Override
    public final void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
		makeFullscreen();

		binding = ActivityReferHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
		// With no config, setupViews is not called here, so the loader, adapter and referId stay
		// unset in this method.
		if (CraftyApp.getConfig(activity) == null) {
			Intent intent = new Intent(this, SignInActivity.class);
			activity.resultLauncher.launch(intent, new CallbackDispatcher(this, 3));
		} else {
			setupViews();
		}
	}
}
