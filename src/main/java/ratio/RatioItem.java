/*
 * Pairs an aspect ratio, whose width and height go to AspectRatio, with a drawable and a label for
 * display.
 */
package ratio;

import aspect.AspectRatio;

public final class RatioItem extends AspectRatio
{
    public final int drawableRes;
    public final String label;

    public RatioItem(int w, int h, int drawableRes, String label)
    {
        super(w, h);
        this.drawableRes = drawableRes;
        this.label = label;
    }
}
