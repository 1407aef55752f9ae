/*
 * Breathing tip window that reports touch-outside dismissal as enabled, with a builder that
 * produces this subclass.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

public class OutDismissTipBreathFloatWindow extends TipBreathFloatWindow
{
    public OutDismissTipBreathFloatWindow(Builder builder)
    {
        super(builder);
    }

    /**
     * Returns true unconditionally, so every instance of this subclass has outside-touch dismissal
     * on.
     */
    @Override
    protected boolean touchOutDismiss() {
        return true;
    }

    public static class Builder extends TipBreathFloatWindow.Builder
    {

        public Builder(View container, String content)
        {
            super(container, content);
        }

        // The anchor position is always forced to 1, whatever is passed in
        @Override
        public TipBreathFloatWindow.Builder anchor(int anchor)
        {
            return super.anchor(1);
        }

        /**
         * Overridden so the inherited builder settings build this subclass rather than the base
         * window.
         */
        @Override
        public FloatWindow<View> create()
        {
            return new OutDismissTipBreathFloatWindow(this);
        }
    }
}
