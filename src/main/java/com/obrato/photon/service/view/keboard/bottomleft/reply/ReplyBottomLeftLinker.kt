/*
 * Joins ReplyBottomLeftView, ReplyBottomLeftController and the builder's Component by passing all
 * three to ViewLinker, adding nothing else.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply

import com.obrato.library_core.v2.ViewLinker

class ReplyBottomLeftLinker(
    view: ReplyBottomLeftView,
    controller: ReplyBottomLeftController,
    component: ReplyBottomLeftBuilder.Component
) : ViewLinker<ReplyBottomLeftView, ReplyBottomLeftController, ReplyBottomLeftLinker, ReplyBottomLeftBuilder.Component>(
    view,
    controller,
    component
)
