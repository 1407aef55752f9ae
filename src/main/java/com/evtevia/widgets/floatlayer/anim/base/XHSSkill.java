package com.evtevia.widgets.floatlayer.anim.base;

/**
 * The easing curves the float layers use, each making its easing method for a duration.
 */
public enum XHSSkill {
    XHSCirEaseIn {
        @Override
        public XHSBaseEasingMethod getMethod(float duration) {
            return new XHSCircEaseIn(duration);
        }
    },
    XHSCirEaseOut {
        @Override
        public XHSBaseEasingMethod getMethod(float duration) {
            return new XHSCircEaseOut(duration);
        }
    };

    public abstract XHSBaseEasingMethod getMethod(float duration);
}
