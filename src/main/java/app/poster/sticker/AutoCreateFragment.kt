/*
 * Builds the auto-create screen by inflating the layout by hand, checking that the progress layout
 * and both recycler rows exist, and reading the page and template size from the arguments. A
 * background thread collects the SerializedName values of BusinessProfile's annotated fields. It
 * passes them, the page's layers and the app's settings to StickerCopyTask on the UI thread.
 * LayerUpdateTask later reads this fragment's activity, width and height, and uses the companion
 * lookup to put profile values into cloned layers.
 */
package app.poster.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LayerPickerAdapter
import app.adapter.TextDialogAdapter
import app.binding.AutoCreateFragmentBinding
import app.editor.model.PageLayer
import com.norriza.art.R
import com.norriza.art.activities.BaseActivity
import com.google.gson.annotations.SerializedName
import profile.BusinessProfile

/**
 * width and height are the template's, from the arguments; LayerUpdateTask scales sticker heights by them.
 */
class AutoCreateFragment : Fragment() {

    /**
     * Both stay 0 until onCreateView has read the arguments.
     */
    var width = 0
    var height = 0

    /**
     * Assigned in onCreateView; LayerUpdateTask uses it to post to the UI thread, save images and
     * read the helper's base URL.
     */
    lateinit var activity: BaseActivity

    lateinit var binding: AutoCreateFragmentBinding
    lateinit var viewModel: TextDialogAdapter
    lateinit var imageAdapter: LayerPickerAdapter
    lateinit var designData: PageLayer

    companion object {

        const val DEFAULT_VALUE = 0

        // Returns the value of the profile field whose @SerializedName equals the key, or the default.
        @JvmStatic
        fun lookupSerializedField(`object`: BusinessProfile, key: String?, defaultValue: String): String {
            // Walks every declared field of BusinessProfile in order and stops at the first whose
            // SerializedName value equals key. A null key, or a key no annotation carries, ends
            // the loop and returns defaultValue.
            for (field in BusinessProfile::class.java.declaredFields) {
                val annotation = field.getAnnotation(SerializedName::class.java) as SerializedName
                if (key != null && key == annotation.value) {
                    return try {
                        // Field.get reads this profile's value by reflection. A null value gives
                        // defaultValue. An IllegalArgumentException or IllegalAccessException is
                        // printed and also gives defaultValue.
                        val value = field[`object`]
                        if (value != null) {
                            value as String
                        } else {
                            defaultValue
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        defaultValue
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        defaultValue
                    }
                }
            }
            return defaultValue
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // With a null root, the layout_ attributes of the root element are not applied when
        // inflating.
        val view = inflater.inflate(com.norriza.art.R.layout.auto_create_fragment, null, false)

        // Each required child is looked up by id, and a missing one fails at once with the id's
        // resource name in the message.
        val loutProgress: RelativeLayout = view.findViewById(com.norriza.art.R.id.loutProgress) ?: run {
            val missingId = view.resources.getResourceName(com.norriza.art.R.id.loutProgress)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val rvImageRow: RecyclerView? = view.findViewById(com.norriza.art.R.id.rvImageRow)
        if (rvImageRow == null) {
            val missingId = view.resources.getResourceName(R.id.rvImageRow)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val rvTextRow: RecyclerView? = view.findViewById(com.norriza.art.R.id.rvTextRow)
        if (rvTextRow == null) {
            val missingId = view.resources.getResourceName(R.id.rvTextRow)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The root is cast to RelativeLayout, and binding.root is the view this method returns.
        binding = AutoCreateFragmentBinding(view as RelativeLayout, loutProgress, rvImageRow, rvTextRow)
        activity = requireActivity() as BaseActivity
        // The page and the template's size, as BuildFragmentsTask hands them in the arguments.
        designData = requireArguments().getSerializable("design") as PageLayer
        width = requireArguments().getInt("tempWidth")
        height = requireArguments().getInt("tempHeight")
        // The progress layout is made visible here, and nothing in this method hides it again.
        binding.loutProgress.visibility = View.VISIBLE
        // Collects the page's layers and the brand kit's field names off the main thread, then
        // StickerCopyTask fills the text and sticker rows.
        Thread {
            // The app's settings object is read on this thread and passed on as lanreZo.
            val lanreZo = (activity.applicationContext as com.norriza.art.CraftyApp).settings
            val fieldNames = ArrayList<String?>()
            // Unlike lookupSerializedField, fields without the annotation are skipped by the safe
            // call, so fieldNames holds only annotated keys.
            for (field in BusinessProfile::class.java.declaredFields) {
                field.getAnnotation(SerializedName::class.java)?.let { fieldNames.add(it.value) }
            }
            // The empty String list and the two empty layer lists are handed over for the tasks to
            // fill.
            activity.runOnUiThread(StickerCopyTask(this, designData.layers, ArrayList<String?>(), lanreZo,
                fieldNames, ArrayList<app.editor.model.ElementLayer>(), ArrayList<app.editor.model.ElementLayer>()))
        }.start()
        return binding.root
    }
}
