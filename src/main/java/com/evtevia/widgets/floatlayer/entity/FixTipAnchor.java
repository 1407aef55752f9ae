/*
 * @IntDef of seven fixed tip anchor positions, 1 to 7. Unlike its source-only siblings, it is kept
 * in class files and may annotate only methods, parameters and fields.
 */
package com.evtevia.widgets.floatlayer.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        FixTipAnchor.TOP_MIDDLE,
        FixTipAnchor.TOP_RIGHT,
        FixTipAnchor.TOP_LEFT,
        FixTipAnchor.BOTTOM_MIDDLE,
        FixTipAnchor.BOTTOM_RIGHT,
        FixTipAnchor.BOTTOM_LEFT,
        FixTipAnchor.LEFT_MIDDLE,
})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD,})
public @interface FixTipAnchor {
    int TOP_MIDDLE = 0x01;
    int TOP_RIGHT = 0x02;
    int TOP_LEFT = 0x03;
    int BOTTOM_MIDDLE = 0x04;
    int BOTTOM_RIGHT = 0x05;
    int BOTTOM_LEFT = 0x06;
    // Shares its name with TipAnchor.LEFT_MIDDLE, but the value is 7 here and 9 there, so the two
    // sets do not map one-to-one by value.
    int LEFT_MIDDLE = 0x07;
}
