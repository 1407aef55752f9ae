/*
 * Declares two getters an implementer supplies: one String value and one int value.
 */
package com.evtevia.mytheme.skin.base;

public interface ISkinInitListener {
    String getSkinPageEnd();

    int getSKinGuideExp();

}
