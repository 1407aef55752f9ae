package com.evtevia.widgets.floatlayer.anim.base;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Easing evaluator of the float layer animations: {@link #calculate(float, float, float, float)}
 * maps elapsed time t of duration d onto start b plus change c; listeners (EasingListener) see
 * every value.
 */
public abstract class XHSBaseEasingMethod extends BaseEasingMethod {
    public XHSBaseEasingMethod(float duration) {
        super(duration);
    }
}
