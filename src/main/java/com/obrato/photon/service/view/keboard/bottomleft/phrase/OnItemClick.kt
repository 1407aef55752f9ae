/*
 * Callback that receives the phrase entity whose list row was tapped.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import com.solrorix.common.db.phrase.PhraseEntity

interface OnItemClick {
    fun onItemClick(item: PhraseEntity)
}
