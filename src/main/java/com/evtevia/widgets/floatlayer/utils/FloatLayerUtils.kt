/*
 * Routes logs to WidgetsLog with a FloatLayer- prefix, so tag Tip becomes FloatLayer-Tip.
 */
package com.evtevia.widgets.floatlayer.utils

import com.evtevia.widgets.WidgetsLog

object FloatLayerUtils {

  @JvmStatic
  fun loge(tag:String, info:String){
    WidgetsLog.e("FloatLayer-$tag",info)
  }

  @JvmStatic
  fun logd(tag:String, info:String){
    WidgetsLog.d("FloatLayer-$tag",info)
  }


}
