/*
 * Drives a video export. startExport shows the progress UI and hands off to
 * ExportCompletionListener, and setupEncoder builds a surface-input H.264 MediaCodec and a
 * MediaMuxer. A chain of tasks (FinishEncodingTask, SetFrameTask, StartCaptureTask,
 * CaptureFrameTask, DrawFrameTask) draws each animation frame onto inputSurface and calls
 * continueEncoding for the next one. drainEncoder moves encoded samples into the muxer and
 * advances timestampUs, and these encoder fields are shared across the worker and UI threads.
 * finishExport and hideProgress wrap up on the UI thread.
 */
package video.export;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;

import app.video.AnimationFontController;
import app.video.holder.ExportViewHolder;
import app.clicklisteners.ActionClickListener;
import app.template.model.Template;
import tasks.ExportFinishTask;
import viewbinding.ActivityBinding;

public final class VideoExporter {
    public final VideoCreateActivity activity;
    public final ExportViewHolder viewHolder;
    public final ActivityBinding progressBinding;
    public final AnimationFontController project;
    /**
     * continueEncoding checks this before each frame and finishExport checks it at the end; once
     * it is true, the next check reports onCanceled.
     */
    public boolean cancelled = false;
    /**
     * Presentation time of the next written sample in microseconds, advanced by drainEncoder for
     * each sample.
     */
    public long timestampUs;
    public Surface inputSurface;
    public MediaCodec encoder;
    public MediaMuxer muxer;
    /**
     * Set from muxer.addTrack when the encoder reports its output format, and -1 until then.
     */
    public int trackIndex;
    public boolean muxerStarted;
    public MediaCodec.BufferInfo bufferInfo;
    public final String outputPath;
    public MediaMetadataRetriever retriever = null;

    public interface ExportListener {
        void onComplete(String path);

        void onError();

        void onCanceled();
    }

    public VideoExporter(VideoCreateActivity activity, ExportViewHolder exportViewHolder,
            AnimationFontController project) {
        this.activity = activity;
        this.viewHolder = exportViewHolder;
        this.progressBinding = exportViewHolder.progressLayout;
        this.project = project;

        ((ImageView) this.progressBinding.cancelButton).setOnClickListener(
                new ActionClickListener(this, 7));

        this.outputPath = new File(activity.getFilesDir(), "trans_watermark.mp4")
                .getAbsolutePath();
    }

    /**
     * Replaces every occurrence of each placeholder, in the order shown. A value inserted earlier
     * that contains a later placeholder name, such as a path containing output_path, is rewritten
     * by that later replacement.
     */
    public static String fillTemplate(String template, String overlayPath, String inputPath,
            String watermarkPath, String audioPath, int width, int height, int watermarkHeight,
            int centerWatermarkValue, int endWatermarkValue, String outputPath) {
        return template.replace("overlay_path", overlayPath)

                .replace("input_path", inputPath)

                .replace("watermark_path", watermarkPath)

                .replace("audio_path", audioPath)

                .replace("video_width", String.valueOf(width))

                .replace("video_height", String.valueOf(height))

                .replace("watermark_height", String.valueOf(watermarkHeight))

                .replace("center_watermark_value", String.valueOf(centerWatermarkValue))

                .replace("end_watermark_value", String.valueOf(endWatermarkValue))

                .replace("output_path", outputPath);
    }

    public final void startExport(File file, ExportListener exportCallback) {
        VideoCreateActivity videoCreateActivity = this.activity;
        videoCreateActivity.isDialogShowing = true;
        RelativeLayout layout = (RelativeLayout) progressBinding.progressContainer;
        // The text is reset to 0% only when the container is hidden, so a panel that is already
        // visible keeps what it shows.
        if (layout.getVisibility() != View.VISIBLE) {
            TextView progressText = (TextView) progressBinding.progressText;
            progressText.setText("0%");
            layout.setVisibility(View.VISIBLE);
            this.viewHolder.contentLayout.setVisibility(View.GONE);
        }

        ExportCompletionListener exportListener =
                new ExportCompletionListener(this, file, exportCallback);
        Template videoModel = this.activity.videoModel;
        String filePath = "";

        // A background-frame retriever is opened only for template type 1 with doFrontLottie 1.
        // For other templates, retriever keeps its current value.
        if (videoModel.templateType == 1
                && videoModel.doFrontLottie == 1) {
            this.retriever = new MediaMetadataRetriever();
            this.retriever.setDataSource(this.project.fontFile.getAbsolutePath());
            filePath = this.project.fontFile.getAbsolutePath();
        }

        // onComplete is called directly on this thread, so setupEncoder and the first
        // continueEncoding run before startExport returns.
        exportListener.onComplete(filePath);
    }

    public final void setupEncoder(File file) throws Exception {
        VideoCreateActivity videoCreateActivity = this.activity;
        // The bitrate is half of lastHeight * retryCount * lastWidth, capped at
        // filterModel.maxBitrate. For example, 720 * 1280 * 30 * 0.5 = 13,824,000 when that is
        // below the cap.
        int bitRate =
                (int) ((videoCreateActivity.lastHeight * videoCreateActivity.retryCount
                        * videoCreateActivity.lastWidth) * 0.5F);
        if (bitRate > videoCreateActivity.filterModel.maxBitrate) {
            bitRate = videoCreateActivity.filterModel.maxBitrate;
        }

        this.bufferInfo = new MediaCodec.BufferInfo();

        // Here lastHeight and retryCount are the frame width and height, and lastWidth is the
        // frame rate, both in this method and in drainEncoder's timestamps.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", videoCreateActivity.lastHeight, videoCreateActivity.retryCount);

        // Input comes from a Surface (COLOR_FormatSurface)
        format.setInteger("color-format", 2130708361);

        format.setInteger("bitrate", bitRate);

        format.setInteger("frame-rate", videoCreateActivity.lastWidth);

        format.setInteger("i-frame-interval", -1);

        this.encoder = MediaCodec.createByCodecName(videoCreateActivity.filterModel.codecName);

        this.encoder.configure(format, null, null, 1);

        // createInputSurface must come after configure and before start; DrawFrameTask draws
        // frames into this Surface.
        this.inputSurface = this.encoder.createInputSurface();

        this.encoder.start();

        this.muxer = new MediaMuxer(file.getAbsolutePath(), 0);

        // Resetting these lets drainEncoder add the track when the first output format arrives.
        this.trackIndex = -1;

        this.muxerStarted = false;
    }

    /**
     * Pulls encoder output until none is ready or, with endOfStream, until the end-of-stream
     * buffer arrives. If signalling end of input fails, nothing is drained.
     */
    public final void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            try {
                this.encoder.signalEndOfInputStream();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }

        while (true) {
            int outputBufferIndex = this.encoder.dequeueOutputBuffer(this.bufferInfo, 10000L);

            // -1: try again later, -2: output format changed, -3: output buffers changed
            if (outputBufferIndex == -1) {

                // Without endOfStream, a 10 ms wait with no output ends this drain; with it, the
                // loop keeps waiting.
                if (!endOfStream) {
                    break;

                }

            } else if (outputBufferIndex != -3) {

                if (outputBufferIndex == -2) {

                    // The muxer accepts its track only once and only before start, so a second
                    // format change is fatal.
                    if (this.muxerStarted) {
                        throw new RuntimeException("format changed twice");

                    }

                    MediaFormat format = this.encoder.getOutputFormat();
                    this.trackIndex = this.muxer.addTrack(format);
                    this.muxer.start();
                    this.muxerStarted = true;

                } else if (outputBufferIndex >= 0) {
                    ByteBuffer encodedData = this.encoder.getOutputBuffer(outputBufferIndex);

                    if (encodedData == null) {
                        throw new RuntimeException(
                                "encoderOutputBuffer " + outputBufferIndex + " was null");

                    }

                    // Codec config data is not written as a sample
                    if ((this.bufferInfo.flags & 2) != 0) {
                        this.bufferInfo.size = 0;

                    }

                    // A sample can only be written after the muxer has started, which needs the
                    // format-change event first.
                    if (this.bufferInfo.size != 0) {
                        if (!this.muxerStarted) {
                            throw new RuntimeException("muxer hasn't started");

                        }

                        encodedData.position(this.bufferInfo.offset);

                        encodedData.limit(this.bufferInfo.offset + this.bufferInfo.size);

                        // The codec's own timestamps are replaced by an even spacing. At lastWidth
                        // 30, each sample comes 1000000 / 30 = 33333 µs after the previous one, so
                        // the integer division drops 1 µs every three samples.
                        this.bufferInfo.presentationTimeUs = this.timestampUs;

                        this.timestampUs += 1000000L / this.activity.lastWidth;

                        this.muxer.writeSampleData(this.trackIndex, encodedData, this.bufferInfo);
                    }

                    // Each dequeued buffer is returned to the codec, including config buffers that
                    // were not written.
                    this.encoder.releaseOutputBuffer(outputBufferIndex, false);

                    // End of stream reached
                    if ((this.bufferInfo.flags & 4) != 0) {
                        break;

                    }

                }

            }

        }

    }

    public final void continueEncoding(int frame, float progress, File outputFile,
            ExportListener listener) {
        // This runs on the caller's thread, which is the UI thread when DrawFrameTask calls it.
        if (this.cancelled) {
            this.activity.isDialogShowing = false;
            this.hideProgress();
            listener.onCanceled();
            return;
        }

        new Thread(new FinishEncodingTask(this, frame, progress, outputFile, listener))
                .start();
    }

    public final void setProgressText(String progress, boolean isPercentageUpdate) {
        // With the flag set, progress must parse as a float. For example, "37.4" sets the bar to
        // 37.4 and shows "37%". Without the flag, the string is shown as given. Locale.US keeps
        // the digit format the same on every device locale.
        if (isPercentageUpdate) {
            CircularProgressBar progressBar = (CircularProgressBar) this.progressBinding.progressBar;
            progressBar.setProgress(Float.parseFloat(progress));
            progress = String.format(Locale.US, "%.0f",
                    Float.parseFloat(progress)) + "%";

        }

        TextView progressText = (TextView) this.progressBinding.progressText;
        progressText.setText(progress);
    }

    public final void finishExport(File file, int frame, ExportListener listener) {
        if (this.cancelled) {
            this.activity.isDialogShowing = false;
            // The encoder reports from its own thread, and the views change on the UI thread.
            this.activity.runOnUiThread(() -> {
                this.hideProgress();
                listener.onCanceled();
            });
            return;
        }

        // frame is passed to ExportFinishTask unchanged, and ExportResultCallback passes 1.
        String videoPath = file.getAbsolutePath();
        this.activity.runOnUiThread(new ExportFinishTask(this, listener, videoPath, frame));
    }

    public final void hideProgress() {
        RelativeLayout progLayout = (RelativeLayout) this.progressBinding.progressContainer;
        // The views change only while the container is visible, so a second call has no effect.
        if (progLayout.getVisibility() == View.VISIBLE) {
            progLayout.setVisibility(View.GONE);
            this.viewHolder.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
