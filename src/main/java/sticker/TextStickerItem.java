package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import ui.shadow.ShadowConfig;

/**
 * A text sticker drawn from a ShadowConfig: font, colour, stroke, shadow preset, background box,
 * alignment and spacing. The highlight colour frames it while it is the one being handled.
 */
public class TextStickerItem extends TextSticker {
    public final Context context;
    public final ShadowConfig textConfig;
    public int highlightColor;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    private int width;
    private int height;

    public TextStickerItem(Context context, ShadowConfig config) {
        this.context = context;
        this.textConfig = config;
        this.alpha = config.opacity > 0 ? config.opacity : 255;
        build();
    }

    private void build() {
        ShadowConfig config = textConfig;
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize((config.textSize > 0 ? config.textSize : 30) * density);
        textPaint.setColor(config.textColor);
        Typeface typeface = Typeface.DEFAULT;
        if (config.fontPath != null && config.fontPath.length() > 0) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), config.fontPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        textPaint.setTypeface(Typeface.create(typeface, config.bold ? Typeface.BOLD : Typeface.NORMAL));
        textPaint.setUnderlineText(config.underline);
        textPaint.setLetterSpacing(config.letterSpacing / 100.0f);
        if (config.shader != null) {
            textPaint.setShader(config.shader);
        }
        ShadowConfig.ShadowPreset shadow = config.shadow;
        if (shadow != null && shadow.radius > 0) {
            textPaint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
        String text = config.text == null ? "" : config.text;
        int textWidth = 0;
        for (String line : text.split("\n")) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(line)));
        }
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        if (config.alignment == View.TEXT_ALIGNMENT_TEXT_START) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (config.alignment == View.TEXT_ALIGNMENT_TEXT_END) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, textWidth))
                .setAlignment(alignment)
                .setLineSpacing(config.lineSpacing, 1.0f)
                .setIncludePad(true)
                .build();
        width = layout.getWidth() + config.paddingHorizontal * 2;
        height = layout.getHeight() + config.paddingVertical * 2;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void drawContent(Canvas canvas) {
        ShadowConfig config = textConfig;
        if (config.backgroundColor != 0) {
            backgroundPaint.setColor(config.backgroundColor);
            backgroundPaint.setAlpha(alpha);
            canvas.drawRoundRect(new RectF(0, 0, width, height), config.cornerRadius, config.cornerRadius, backgroundPaint);
        }
        canvas.save();
        canvas.translate(config.paddingHorizontal, config.paddingVertical);
        if (config.strokeWidth > 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(config.strokeWidth);
            int color = textPaint.getColor();
            textPaint.setColor(config.strokeColor);
            textPaint.setAlpha(alpha);
            layout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(color);
        }
        textPaint.setAlpha(alpha);
        layout.draw(canvas);
        canvas.restore();
    }
}
