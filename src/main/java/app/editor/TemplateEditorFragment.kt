/*
 * Inflates the poster editor layout, whose root is a ZoomLayout, and binds its four child views
 * into one CanvasBinding. It then builds a PosterRenderer over the host EditPosterActivity and
 * that binding, and starts a DispatchTask with the renderer and the fragment arguments on a new
 * thread. Sticker callbacks from the canvas and zoom updates are passed on to the activity. The
 * activity field is set in onCreateView before any listener is registered, and the callbacks
 * depend on it.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.binding.CanvasBinding
import app.click.ButtonClickListener
import app.crop.CropTransform
import app.dialogs.ViewUtils
import app.dispatch2.DispatchTask
import androidx.viewbinding.ViewBindings as ViewFinder
import com.norriza.art.R
import com.norriza.art.activities.EditPosterActivity
import com.norriza.art.views.CanvasView
import com.norriza.utils.views.AspectRatioRelativeLayout
import com.otaliastudios.zoom.ZoomLayout
import com.otaliastudios.zoom.ZoomEngine
import android.graphics.Matrix

class TemplateEditorFragment : Fragment(),
    CanvasView.OnStickerOperationListener {

	/**
	 * Lateinit: reading it before onCreateView has run throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: CanvasBinding
	// The same binding under the name the text and sticker panels read it by.
	lateinit var editor: CanvasBinding
	lateinit var parseController: PosterRenderer
	private lateinit var activity: EditPosterActivity

	companion object {
		const val DEFAULT_INDEX = 0
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// Inflated with no parent, so the root is not attached here and its own layout params are
		// not applied.
		val rootView = inflater.inflate(R.layout.template_editor, null, false)

		// Binds the child views by hand; the id of the first missing one is reported
		var missingId = R.id.canvasView
		val canvasView = ViewFinder.findChildViewById(rootView, R.id.canvasView) as CanvasView?
		if (canvasView != null) {
			missingId = R.id.drawlines
			val bgImageView = ViewFinder.findChildViewById(rootView, R.id.drawlines) as ImageView?
			if (bgImageView != null) {
				missingId = R.id.ratioLayout
				val ratioLayout = ViewFinder.findChildViewById(rootView, R.id.ratioLayout) as AspectRatioRelativeLayout?
				if (ratioLayout != null) {
					missingId = R.id.relMainLay
					val relMainLay = ViewFinder.findChildViewById(rootView, R.id.relMainLay) as RelativeLayout?
					if (relMainLay != null) {
						// The root is passed twice, as both the root view and the zoom layout.
						val canvasBinding = rootView as ZoomLayout

						binding = CanvasBinding(
							canvasBinding,
							canvasView,
							bgImageView,
							ratioLayout,
							relMainLay,
							canvasBinding
						)
						editor = binding

						// requireActivity throws if the fragment is detached, and the cast fails
						// if the host is any other activity type.
						activity = requireActivity() as EditPosterActivity

						parseController = PosterRenderer(activity, binding)
						val controller = parseController

						val args = arguments
						// With no arguments, the dialog is shown before the background task
						// starts.
						if (args == null) {
							controller.activity.showDialog()
						}

						val initTask = DispatchTask(8, controller, args)

						// Runs on a plain new thread, so the task's work is off the main thread.
						Thread(initTask).start()

						binding.canvasView.setOnStickerOperationListener(this)
						binding.zoomLayout.engine.addListener(object : ZoomEngine.Listener {
							override fun onIdle(engine: ZoomEngine) {}
							override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
								// On each zoom change, the canvas's parentScale follows the
								// engine's realZoom.
								binding.canvasView.parentScale = engine.realZoom
								activity.refreshViewPagerInput()
							}
						})

						binding.zoomLayout.setOnClickListener(ButtonClickListener(this, 13))

						return binding.root
					}
				}
			}
		}
		// Reached only when a lookup returned null; missingId then holds the id of that failed
		// lookup.
		throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
	}

	override fun onStickerSelected(cropTransform: CropTransform?) {
		activity.onStickerSelected(cropTransform)
	}

	override fun onEditStarted() {
		ViewUtils.enable(activity.binding.iconThird)
		ViewUtils.disable(activity.binding.iconSecond)
	}

	override fun onStickerRemoved() {
		activity.hideAllPanels()
	}

}
