/*
 * Shrinks a TextView's text to fit its measured box: resizeText works out the space inside the
 * compound padding, then findFittingSize binary-searches sizes between minTextSize and
 * maxTextSize, testing each candidate with isTooBig. isTooBig measures with a copied TextPaint, a
 * single line by font spacing and width, several lines by a StaticLayout wrapped at
 * availableWidth. Chosen sizes are cached by text length in textSizeCache, which each setter that
 * changes the bounds, line limit or spacing clears before asking for a new resize. maxTextSize is
 * the upper bound set through setTextSize, and the chosen size is applied through the superclass
 * so that bound is never overwritten.
 */
package com.norriza.craftyvideo.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView
		extends AppCompatTextView {

	/**
	 * -1 means no line limit; 1 selects the single-line measurement.
	 */
	public int maxLines;
	public float maxTextSize, minTextSize;
	public final TextPaint paint;
	public final RectF availableRect;
	public final SizeTester sizeTester;
	public final RectF textBounds;
	public int availableWidth;
	public float lineSpacingMultiplier, lineSpacingExtra;
	/**
	 * Both are fixed to true, so the cached path and every enabled check always take the same
	 * branch.
	 */
	public final boolean enabled, useCache;
	/**
	 * Maps text length to a chosen pixel size; SparseIntArray.get returns 0 for a missing key, so
	 * 0 stands for not cached.
	 */
	public final SparseIntArray textSizeCache;


	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textBounds = new RectF();
		lineSpacingMultiplier = 1.f;
		lineSpacingExtra = 0.f;
		// Used as a pixel size, since findFittingSize and resizeText treat sizes as whole pixels.
		minTextSize = 20f;
		this.useCache = true;
		this.sizeTester = new SizeTester(this);
		// A copy, so probing candidate sizes never changes the paint the view draws with.
		paint = new TextPaint(getPaint());
		maxTextSize          = getTextSize();
		availableRect        = new RectF();
		textSizeCache        = new SparseIntArray();
		// keeps a line limit already set while the super constructor ran
		if(maxLines == 0) maxLines = -1;
		this.enabled         = true;
	}
	/**
	 * Binary search in the range [minSize, maxSize) for the largest size whose text still fits
	 * into availableRect.
	 */
	public static int findFittingSize(int minSize, int maxSize, SizeTester sizeTester, RectF availableRect) {
		int lastBest = minSize;
		int low = minSize;
		int high = maxSize - 1;
		int size;
		// With min 20 and max 50 the search covers 20..49 and first tries 34; too big narrows to
		// 20..33 with lastBest 33, a fit at 26 sets low to 27, and so on until low passes high.
		// When nothing fits, lastBest ends at minSize.
		while (low <= high) {
			size = (low + high) >>> 1;
			// SizeTester only holds the view, so the probe is the view's own private isTooBig,
			// reached through the nested class.
			switch (sizeTester.outer.isTooBig(size, availableRect)) {
				case 0:
					return size;
				case 1:
					high = size - 1;
					lastBest = Math.max(high, minSize);
					break;
				default:
					lastBest = low;
					low = size + 1;
			}
		}
		return lastBest;
	}
	private int isTooBig(int size, RectF availableRect) {
		paint.setTextSize(size);

		final String tempText = getText().toString();

	// getMaxLines is overridden to return the maxLines field, so limits set through setSingleLine
	// and setLines are seen here.
	if(getMaxLines() == 1) {
		textBounds.bottom = paint.getFontSpacing();
		textBounds.right  = paint.measureText(tempText);
	}
	else {
		// For multi line text, we need to use StaticLayout to calculate the height and width.
		@SuppressWarnings("deprecation")
		final StaticLayout layout = new StaticLayout(tempText, paint, availableWidth, android.text.Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);

		// With a line limit, needing more lines than allowed counts as too big even if the height
		// would fit.
		if(getMaxLines() != -1) {
			if(layout.getLineCount() > getMaxLines())
				return 1;
		}

		textBounds.bottom = layout.getHeight();

		// The width is that of the widest wrapped line, truncated to whole pixels.
		@SuppressWarnings("ConstantConditions") int maxWidth = -1;
		for (int i = 0; i < layout.getLineCount(); i++) if(maxWidth < layout.getLineWidth(i))
			maxWidth = (int) layout.getLineWidth(i);
		textBounds.right = maxWidth;
	}

		// Only right and bottom were set, so the rect is pinned at the origin to compare with
		// availableRect, whose left and top stay 0.
		textBounds.offsetTo(0, 0);

		// The result is -1 when the text fits and 1 otherwise.
		return (availableRect.contains(textBounds)) ? -1 : 1;
	}


	public void resizeText() {
	if(!enabled) return;

		// Before layout the measured size is 0, so the height can go negative while the width is
		// clamped to 0.
		final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
		availableWidth = Math.max(0, getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
		availableRect.right = availableWidth;
		availableRect.bottom = heightLimit;

		final int maxTextSize = (int) this.maxTextSize;

		final int textSize = useCache? getCachedSize(maxTextSize) : getNoCachedSize(maxTextSize);
		// Calling the superclass skips this class's override, so maxTextSize keeps its bound and
		// the cache is not cleared by its own result.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	private int getCachedSize(int maxTextSize) {

		final String text = getText().toString();

		// The key is only the length, so texts of equal length reuse one cached size whatever
		// their glyph widths.
		int key = (text == null) ? 0 : text.length();
		int size = textSizeCache.get(key);
		// A stored 0 is treated as absent, so such a size would be computed again on every call.
		if(size == 0) {
			size = getNoCachedSize(maxTextSize);
			textSizeCache.put(key, size);
		}

		return size;
	}

	private int getNoCachedSize(int maxTextSize) {
		final int startSize = (int) this.minTextSize;

		return findFittingSize(startSize, maxTextSize, sizeTester, availableRect);
	}

	public void requestResize() {
		getText().toString();
		resizeText();
	}

	@Override
	public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		requestResize();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Cached sizes depend on the box, so they are dropped before the superclass runs and
		// before any resize.
		textSizeCache.clear();
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh) requestResize();
	}

	@Override
	public void setTextSize(float size) {
		// The value is stored as it is and used directly as the pixel upper bound.
		maxTextSize = size;
		textSizeCache.clear();
		requestResize();
	}
	@Override
	public void setTextSize(int unit, float size) {
		final Context context = getContext();
		final android.content.res.Resources r;
		// Falls back to system resources when no context is available.
		if (context == null) r = Resources.getSystem();
		else r = context.getResources();

		// Converts to pixels, e.g. 16 in TypedValue.COMPLEX_UNIT_SP at a scaled density of 2 gives
		// 32.
		maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
		textSizeCache.clear();
		requestResize();
	}
	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		lineSpacingMultiplier = mult;
		lineSpacingExtra = add;
		// This setter only clears the cache; the new spacing takes effect at the next resize.
		if (enabled) textSizeCache.clear();
	}
	@Override
	public void setMaxLines(int maxLines) {
		super.setMaxLines(maxLines);
		this.maxLines = maxLines;
		if (enabled) textSizeCache.clear();
		requestResize();
	}
	@Override
	public int getMaxLines() {
		return maxLines;
	}
	@Override
	public void setSingleLine() {
		super.setSingleLine();
		maxLines = 1;
		if (enabled) textSizeCache.clear();
		requestResize();
	}
	@Override
	public void setSingleLine(boolean singleLine) {
		super.setSingleLine(singleLine);
		// Turning single line off removes the limit entirely instead of restoring an earlier one.
		maxLines = singleLine ? 1 : -1;
		if (enabled) textSizeCache.clear();
		requestResize();
	}
	@Override
	public void setLines(int lines) {
		super.setLines(lines);
		maxLines = lines;
		if (enabled) textSizeCache.clear();
		requestResize();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		if (text != null) text.toString();
		// Resizes right away with the new text.
		resizeText();
	}

	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		textSizeCache.clear();
		requestResize();
	}
	/**
	 * Gives findFittingSize, a static method, a handle on the view whose text it measures.
	 */
	private static class SizeTester {
		final AutoResizeTextView outer;

		SizeTester(AutoResizeTextView textView) {
			outer = textView;
		}
	}
}
