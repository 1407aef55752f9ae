/*
 * Keeps one SharedPreferences for the file guide_config: initSp sets it from a given Context,
 * otherwise getGuideSP opens it lazily from the app context; getGuideEd returns a new editor on
 * each call.
 */
package com.evtevia.widgets.floatlayer

import android.content.Context
import android.content.SharedPreferences
import com.obrato.utils_library.utils.XYUtilsCenter

object TipSettings {
  var sp: SharedPreferences? = null

  @JvmStatic
  fun initSp(context: Context) {
    sp = context.getSharedPreferences("guide_config", Context.MODE_PRIVATE)
  }

  @JvmStatic
  fun getGuideSP(): SharedPreferences {
    if (sp == null) {
      sp = XYUtilsCenter.getApp().getSharedPreferences("guide_config", Context.MODE_PRIVATE)
    }
    return sp!!
  }

  @JvmStatic
  fun getGuideEd(): SharedPreferences.Editor {
    return getGuideSP().edit()
  }
}
