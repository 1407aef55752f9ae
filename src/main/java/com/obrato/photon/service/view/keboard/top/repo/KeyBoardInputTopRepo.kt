/*
 * Builds the fixed set of four top-bar categories for the keyboard, one bean per label, with no
 * loading or caching.
 */
package com.obrato.photon.service.view.keboard.top.repo

import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean

class KeyBoardInputTopRepo {
    fun getTopTypeList():List<KeyboardInputTopTypeBean>{
        var beans = mutableListOf<KeyboardInputTopTypeBean>()
        var data1 = KeyboardInputTopTypeBean(
            "帮你回"
        )
        var data2 = KeyboardInputTopTypeBean(
            "帮润色"
        )
        var data3 = KeyboardInputTopTypeBean(
            "开场白"
        )
        var data4 = KeyboardInputTopTypeBean(
            "常用语"
        )
        // The order of these adds is the order of the returned list, and each call makes a new
        // list, so callers may change it freely.
        beans.add(data1)
        beans.add(data2)
        beans.add(data3)
        beans.add(data4)
        return beans
    }
}
