/*
 * Wires the activity's text-list panel. Three buttons get listeners that call back into this
 * controller, and the panel's RecyclerView gets a vertical linear layout and a TextListAdapter
 * over the given texts. The activity, timeline and adapter are kept so that the listeners and
 * AnimationReadyListener can reach them.
 */
package app.video;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionClickListener;

import app.editor.picker.TextListAdapter;

import app.editor.text.ClickActionListener;
import app.editor.text.ConfirmClickListener;

import app.template.model.EditableText;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.util.ArrayList;

import app.video.holder.ExportViewHolder;

import viewholder.ListViewHolder;

import frames.FrameSource;

public final class ItemListController {
	public final VideoCreateActivity activity;
	public final ListViewHolder list;
	/**
	 * AnimationReadyListener casts this to VideoCreateActivity, so it is expected to be the
	 * activity itself.
	 */
	public final FrameSource timeline;
	public final TextListAdapter adapter;
	/** Same holder as list. */
	public final ListViewHolder binding;

	public ItemListController(VideoCreateActivity videoEditActivity, ArrayList<EditableText> arrayList, FrameSource frameSource) {
		this.activity = videoEditActivity;
		ExportViewHolder exportViewBinding = videoEditActivity.binding;
		this.list = exportViewBinding.list;
		this.binding = this.list;
		this.timeline = frameSource;
		// This controller is handed to the listeners before the adapter is set; clicks arrive
		// later, on the UI thread.
		this.list.closeButton.setOnClickListener(new ActionClickListener(this, 2));
		this.list.actionButton.setOnClickListener(new ClickActionListener(this, 10));
		this.list.confirmButton.setOnClickListener(new ConfirmClickListener(this, 6));
		// Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in top-to-bottom
		// order.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(videoEditActivity, 1, false);
		RecyclerView recyclerView = this.list.recyclerView;
		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter receives the whole export holder, not only the list panel.
		this.adapter = new TextListAdapter(videoEditActivity, exportViewBinding, arrayList);
		recyclerView.setAdapter(this.adapter);
	}
}
