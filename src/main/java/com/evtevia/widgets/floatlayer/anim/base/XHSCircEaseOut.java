/*
 * Circular ease-out: with x = t/d − 1, returns c·√(1 − x²) + b, so it moves fast first and settles
 * gently.
 */
package com.evtevia.widgets.floatlayer.anim.base;

public class XHSCircEaseOut extends XHSBaseEasingMethod {
    public XHSCircEaseOut(float magnitude) {
        super(magnitude);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        return c * (float) Math.sqrt(1 - (t = t / d - 1) * t) + b;
    }
}
