/*
 * Presenter over the middle view; it adds no lookups to the base class.
 */
package com.obrato.photon.service.view.keboard.middle.phrase

import com.obrato.library_core.v2.ViewPresenter

class PhraseMiddlePresenter(view: PhraseMiddleView) :
    ViewPresenter<PhraseMiddleView>(view) {


}
