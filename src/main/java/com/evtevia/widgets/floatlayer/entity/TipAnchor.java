/*
 * Source-only @IntDef of nine tip anchor positions: six edge points, two dynamic ones and
 * LEFT_MIDDLE, valued 1 to 9.
 */
package com.evtevia.widgets.floatlayer.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        TipAnchor.TOP_MIDDLE,
        TipAnchor.TOP_RIGHT,
        TipAnchor.TOP_LEFT,
        TipAnchor.BOTTOM_MIDDLE,
        TipAnchor.BOTTOM_RIGHT,
        TipAnchor.BOTTOM_LEFT,
        TipAnchor.LEFT_MIDDLE,
        TipAnchor.DYNAMIC_TOP,
        TipAnchor.DYNAMIC_BOTTOM,
})
@Retention(RetentionPolicy.SOURCE)
public @interface TipAnchor {
    int TOP_MIDDLE = 0x01;
    int TOP_RIGHT = 0x02;
    int TOP_LEFT = 0x03;
    int BOTTOM_MIDDLE = 0x04;
    int BOTTOM_RIGHT = 0x05;
    int BOTTOM_LEFT = 0x06;
    int DYNAMIC_TOP = 0x07;
    int DYNAMIC_BOTTOM = 0x08;
    // Numbered last (9) although it is listed seventh in the annotation above.
    int LEFT_MIDDLE = 0x09;
}
