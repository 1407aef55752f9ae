/*
 * String constants naming footer states; FootViewProvider also uses them as cache keys.
 */
package com.evtevia.widgets.recyclerviewwidget

object FootViewType {
  val LOAD_MORE = "load_more"
  val END_VIEW = "end_view"
  val EMPTY_VIEW = "empty_view"
  val NO_VIEW = "no_view"
}
