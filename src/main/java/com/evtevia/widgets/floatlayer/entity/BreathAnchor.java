/*
 * Source-only @IntDef of five breath anchor positions, 1 to 5: four fixed edge points plus a
 * dynamic bottom one. Lint checks annotated ints against these values.
 */
package com.evtevia.widgets.floatlayer.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        BreathAnchor.TOP_MIDDLE,
        BreathAnchor.BOTTOM_MIDDLE,
        BreathAnchor.BOTTOM_LEFT,
        BreathAnchor.BOTTOM_RIGHT,
        BreathAnchor.DYNAMIC_BOTTOM
})
@Retention(RetentionPolicy.SOURCE)
public @interface BreathAnchor {
    int TOP_MIDDLE = 0x01;
    int BOTTOM_MIDDLE = 0x02;
    int BOTTOM_LEFT = 0x03;
    int BOTTOM_RIGHT = 0x04;
    int DYNAMIC_BOTTOM = 0x05;
}
