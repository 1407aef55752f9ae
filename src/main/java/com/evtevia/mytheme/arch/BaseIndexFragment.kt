/*
 * Lifecycle-scoped fragment that can scroll to top, refresh and learn whether it is the current
 * page.
 */
package com.evtevia.mytheme.arch

interface BaseIndexFragment : FragmentLifecycleScopeProvider {

    fun scrollToTopAndRefresh()

    fun setFront(isCurrentPage:Boolean)

}
