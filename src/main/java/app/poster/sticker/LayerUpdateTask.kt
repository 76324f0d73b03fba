/*
 * Handles the layer of arrayList at index start, with end as the last index. Each editable text or
 * sticker layer is cloned, filled from the BusinessProfile when one is given, and added to
 * textLayers or stickerLayers. The same lists then go to NextCopyTask on the UI thread. Once start
 * passes end, a ScratchFragment built from the two result lists is posted instead. Sticker images
 * are loaded with Glide's blocking submit().get().
 */
package app.poster.sticker

import android.graphics.Bitmap
import app.access.BitmapUtils
import app.access.DimenUtils
import app.access.ImageFiles
import app.callbacks4.ScratchFragment
import app.dialogs.BitmapResizer
import app.editor.model.ElementLayer as Layer
import c2.DensityUtils
import com.bumptech.glide.Glide
import profile.BusinessProfile
import java.io.File

class LayerUpdateTask(
    private val start: Int,
    private val end: Int,
    private val owner: AutoCreateFragment,
    private val lanreZo: BusinessProfile?,
    private val arrayList: ArrayList<Layer>,
    private val stringArrayList: ArrayList<String?>,
    private val fieldNamesForLanreZo: ArrayList<String?>,
    private val textLayers: ArrayList<Layer>,
    private val stickerLayers: ArrayList<Layer>
) : Runnable {

    override fun run() {

        // For example, start 3 with end 2 skips processing, so new becomes the ScratchFragment
        // posted at the end. The processing branch returns early after posting NextCopyTask.
        val new = if (start <= end) {

            // Text layers are the editable ones with layerType 2. A layer can match at most one of
            // this check and the sticker check below.
            if (!(arrayList[start].isEditable == 1 && arrayList[start].layerType == 2)){

            } else {

                val clonedLayer = arrayList[start].clone() as Layer

                // stringArrayList records titles already placed, so only the first layer with a
                // given editableTitle keeps it and has its text and link refilled.
                if (!stringArrayList.contains(clonedLayer.editableTitle)) {

                    if (lanreZo != null) {
                        // Only keys that are SerializedName values of BusinessProfile are looked
                        // up, and the layer's current text or link is the fallback.
                        if (fieldNamesForLanreZo.contains(clonedLayer.editableId)) {
                            clonedLayer.text = AutoCreateFragment.lookupSerializedField(lanreZo, clonedLayer.editableId, clonedLayer.text)
                        }
                        // The link key is editableId plus "_url": an editableId of "abc" looks up
                        // "abc_url".
                        if (clonedLayer.isUrl == 1 && fieldNamesForLanreZo.contains("" + clonedLayer.editableId + "_url")) {
                            clonedLayer.link = AutoCreateFragment.lookupSerializedField(lanreZo, "" + clonedLayer.editableId + "_url", clonedLayer.link)
                        }
                    }

                    textLayers.add(clonedLayer)

                    stringArrayList.add(clonedLayer.editableTitle)

                } else {

                    // Later layers with a title already seen lose that title when a profile
                    // exists, and only their text is refilled, not their link.
                    if (lanreZo != null) {
                        clonedLayer.editableTitle = null
                        if (fieldNamesForLanreZo.contains(clonedLayer.editableId)) {
                            clonedLayer.text = AutoCreateFragment.lookupSerializedField(lanreZo, clonedLayer.editableId, clonedLayer.text)
                        }
                    }

                    textLayers.add(clonedLayer)
                }

            }

            // The second check runs on the same layer: editable layers with layerType 1 are
            // stickers.
            arrayList[start].let { layer ->

                if (!(layer.isEditable == 1 && layer.layerType == 1)){

                } else {

                    val clonedLayer = layer.clone() as Layer

                    if (lanreZo != null){

                        if (fieldNamesForLanreZo.contains(clonedLayer.editableId)){

                            // The layer's own image path is the fallback, so imageUrl equals
                            // clonedLayer.image when the profile yields nothing for this key.
                            val imageUrl = AutoCreateFragment.lookupSerializedField(lanreZo, clonedLayer.editableId, clonedLayer.image)

                            var resource: Bitmap? = null

                            try {
                                // Any failure of the load leaves resource null, and the clone
                                // keeps its image and userPath.
                                resource = Glide.with(owner).asBitmap().load(owner.activity.helper.baseUrl + imageUrl).submit().get()
                            } catch (e: Exception) {
                            }

                            if (resource != null) {
                                // Type 2 keeps the layer's shape. The profile image is resized to
                                // the original's width and height before masking, and the result
                                // is saved as a PNG named by DensityUtils.timestamp().
                                if (clonedLayer.type == 2) {
                                    // The original image serves as the alpha mask for the brand kit image
                                    val mode = try {
                                        Glide.with(owner).asBitmap().load(owner.activity.helper.baseUrl + clonedLayer.image).submit().get()
                                    } catch (e: Exception) {
                                        null
                                    }
                                    if (mode != null) {
                                    val bitmap =
                                        BitmapUtils.applyAlphaMask(BitmapResizer.resize(resource, mode.width, mode.height), mode)

                                    val file = ImageFiles.saveImageToPictures(
                                        owner.activity, "" + DensityUtils.timestamp() + ".png", bitmap
                                    )
                                    // userPath takes the saved file, or the profile path without
                                    // the base URL if saving returned null. If the original image
                                    // could not be loaded, userPath is left as it was.
                                    if (file != null) {
                                        clonedLayer.userPath = file
                                    } else if (file == null) {
                                        clonedLayer.userPath = imageUrl
                                    }
                                    }

                                } else if (imageUrl == clonedLayer.image) {

                                    // When the profile gave no other image, the layer points at
                                    // the original with the base URL in front.
                                    clonedLayer.userPath = owner.activity.helper.baseUrl + imageUrl

                                } else {

                                    // A new image is saved under its own file name, and the
                                    // layer's height is recomputed from the image's aspect ratio.
                                    var filename2: String? = File(imageUrl).name
                                    filename2 = ImageFiles.saveImageToPictures(owner.activity, filename2, resource)
                                    if (filename2 != null) {
                                        val height = owner.height
                                        // toFloat keeps the ratio fractional. For a 200×100 image
                                        // the ratio is 0.5, which is multiplied by
                                        // DimenUtils.scale(clonedLayer.width, owner.width) and
                                        // passed through DimenUtils.normalizeHeight with
                                        // owner.height.
                                        val ratio = resource.height.toFloat() / resource.width
                                        val width = owner.width
                                        clonedLayer.height = DimenUtils.normalizeHeight(
                                            ratio * DimenUtils.scale(clonedLayer.width, width), height
                                        )
                                        clonedLayer.userPath = filename2
                                    }
                                    // type becomes 0 even when saving returned null and userPath
                                    // was not set.
                                    clonedLayer.type = 0
                                }
                            }

                        }

                        // The link is refilled whether or not an image was found.
                        if (clonedLayer.isUrl == 1 && fieldNamesForLanreZo.contains("" + clonedLayer.editableId + "_url")) {
                            clonedLayer.link = AutoCreateFragment.lookupSerializedField(lanreZo, "" + clonedLayer.editableId + "_url", clonedLayer.link)
                        }
                    }

                    val clonedLayer1 = clonedLayer

                    // Every editable sticker is added, whether or not anything on it changed.
                    stickerLayers.add(clonedLayer1)

                }

            }

            // The same lists go on to NextCopyTask, so the results gathered so far carry over, and
            // the return skips the post at the end.
            owner.activity.runOnUiThread(NextCopyTask(start, end, owner, lanreZo, stringArrayList, fieldNamesForLanreZo, textLayers, stickerLayers, arrayList))

            return

        } else {

            // ScratchFragment receives the fragment and both result lists.
            ScratchFragment(owner, textLayers, stickerLayers, 2)

        }

        // Reached only when start is past end.
        owner.activity.runOnUiThread(new)

    }

}
