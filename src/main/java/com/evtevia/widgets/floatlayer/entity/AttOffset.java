/*
 * Source-only @IntDef of three AttOffset values, 1 to 3. Lint flags other ints where it is
 * applied, and nothing reaches bytecode.
 */
package com.evtevia.widgets.floatlayer.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AttOffset.INNER_BOTTOM,
        AttOffset.INNER_TOP,
        AttOffset.OUTER,
})
@Retention(RetentionPolicy.SOURCE)
public @interface AttOffset {
    int OUTER = 0x01;
    int INNER_TOP = 0x02;
    int INNER_BOTTOM = 0x03;
}
