/*
 * Holds one RxJava PublishSubject per keyboard UI event, so producers and observers that reference
 * the same instance can exchange those events.
 */
package com.obrato.photon.service.subject

import com.obrato.photon.service.event.GetClipBoardTextEvent
import com.obrato.photon.service.event.KeyboardSettingChangeEvent
import com.obrato.photon.service.event.KeyboardTopSettingClickEvent
import com.obrato.photon.service.event.KeyboardTopTypeClickEvent

import io.reactivex.subjects.PublishSubject

class CommonSubjects {

    /**
     * A PublishSubject delivers only events emitted after a subscriber joins, and earlier events
     * are not replayed to late subscribers.
     */
    val keyboardTopTypeClickSubject = PublishSubject.create<KeyboardTopTypeClickEvent>()

    val keyboardTopSettingClickSubject = PublishSubject.create<KeyboardTopSettingClickEvent>()

    /**
     * Uses Unit because a back click carries no payload and only the signal matters.
     */
    val keyboardSettingBackClickSubject = PublishSubject.create<Unit>()

    val keyboardSettingChangeSubject = PublishSubject.create<KeyboardSettingChangeEvent>()

    val getClipBoardTextSubject = PublishSubject.create<GetClipBoardTextEvent>()

}
