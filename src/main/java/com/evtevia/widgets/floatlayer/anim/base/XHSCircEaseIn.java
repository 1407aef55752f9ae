/*
 * Circular ease-in: normalized time x gives c·(1 − √(1 − x²)) + b, slow start and sharp finish.
 */
package com.evtevia.widgets.floatlayer.anim.base;

public class XHSCircEaseIn extends XHSBaseEasingMethod {
    public XHSCircEaseIn(float magnitude) {
        super(magnitude);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        return -c * ((float) Math.sqrt(1 - (t /= d) * t) - 1) + b;
    }
}
