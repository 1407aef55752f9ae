package com.obrato.photon.service.view.keboard.bottomleft.phrase

import com.obrato.library_core.v2.ViewLinker

/**
 * Linker for the phrase list view and its controller.
 */
class PhraseBottomLeftLinker internal constructor(
    view: PhraseBottomLeftView,
    controller: PhraseBottomLeftController,
    component: PhraseBottomLeftBuilder.Component
) : ViewLinker<PhraseBottomLeftView, PhraseBottomLeftController, PhraseBottomLeftLinker, PhraseBottomLeftBuilder.Component>(
    view,
    controller,
    component
)
