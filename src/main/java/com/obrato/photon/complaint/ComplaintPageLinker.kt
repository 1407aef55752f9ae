/*
 * Ties ComplaintPageView, ComplaintPageController and the builder's Component together through
 * ViewLinker, adding nothing of its own.
 */
package com.obrato.photon.complaint

import com.obrato.library_core.v2.ViewLinker

class ComplaintPageLinker(
    view: ComplaintPageView,
    controller: ComplaintPageController,
    component: ComplaintPageBuilder.Component
) : ViewLinker<ComplaintPageView, ComplaintPageController, ComplaintPageLinker, ComplaintPageBuilder.Component>(view, controller, component) {

}
