/*
 * Gives the controller the prologue ViewPager and its worm-dot indicator. Each call looks the view
 * up by id inside the panel and keeps no cached reference.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import androidx.viewpager.widget.ViewPager
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class PrologueBottomLeftPresenter(view: PrologueBottomLeftView) :
    ViewPresenter<PrologueBottomLeftView>(view) {
    fun prologueViewPager(): ViewPager {
        return view.findViewById(R.id.prologueViewPager)
    }

    fun indicatorView(): WormDotsIndicator {
        return view.findViewById(R.id.indicator_view)
    }
}
