package com.obrato.photon.home.phrase

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.solrorix.common.db.phrase.PhraseEntity
import com.obrato.photon.databinding.LayoutPhraseRvItemBinding
import com.obrato.recycler.KotlinViewHolder

/**
 * One row of the common-phrase list: the phrase text, with the drag handle and divider of the
 * layout.
 */
class PhraseItemBinder : ItemViewBinder<PhraseEntity, KotlinViewHolder>() {

    override fun onBindViewHolder(holder: KotlinViewHolder, item: PhraseEntity) {
        LayoutPhraseRvItemBinding.bind(holder.itemView).tvPhrase.text = item.phrase
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return KotlinViewHolder(LayoutPhraseRvItemBinding.inflate(inflater, parent, false).root)
    }
}
