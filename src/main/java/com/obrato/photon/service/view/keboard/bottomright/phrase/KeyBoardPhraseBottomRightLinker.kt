package com.obrato.photon.service.view.keboard.bottomright.phrase

import com.obrato.library_core.v2.ViewLinker

/**
 * 文件作用：右侧动作
 */
class KeyBoardPhraseBottomRightLinker(
    view: KeyBoardPhraseBottomRightView,
    controller: KeyBoardPhraseBottomRightController,
    component: KeyBoardPhraseBottomRightBuilder.Component
) : ViewLinker<KeyBoardPhraseBottomRightView, KeyBoardPhraseBottomRightController, KeyBoardPhraseBottomRightLinker, KeyBoardPhraseBottomRightBuilder.Component>(
    view, controller, component
)
