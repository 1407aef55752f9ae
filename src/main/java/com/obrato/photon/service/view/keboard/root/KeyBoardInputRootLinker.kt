/*
 * Decides which child panels the keyboard input root shows. It builds each child linker lazily
 * from the root component and puts its view into one of four FrameLayout slots that the presenter
 * supplies: top, middle, bottom-left and bottom-right. Each add method checks `children` first, so
 * a child goes in once, then adds its view and calls `attachChild`; each remove method undoes both
 * steps. `onAttach` shows the top bar and the default bottom-right child, outside callers swap the
 * other panels in and out, and `onDetach` removes them all. Flags that are set inside most lazy
 * initializers let their remove methods return early for children that were never built.
 */
package com.obrato.photon.service.view.keboard.root

import com.obrato.library_core.v2.ViewLinker
import com.obrato.photon.service.view.keboard.bottomleft.phrase.PhraseBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.polish.PolishBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.prologue.PrologueBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomleft.reply.ReplyBottomLeftBuilder
import com.obrato.photon.service.view.keboard.bottomright.KeyBoardInputBottomRightBuilder
import com.obrato.photon.service.view.keboard.bottomright.phrase.KeyBoardPhraseBottomRightBuilder
import com.obrato.photon.service.view.keboard.middle.phrase.PhraseMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.polish.PolishMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.prologue.PrologueMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.reply.ReplyMiddleBuilder
import com.obrato.photon.service.view.keboard.top.KeyBoardInputTopBuilder

class KeyBoardInputRootLinker(view: KeyBoardInputRootView, controller: KeyBoardInputRootController, component: KeyBoardInputRootBuilder.Component) :
    ViewLinker<KeyBoardInputRootView, KeyBoardInputRootController, KeyBoardInputRootLinker, KeyBoardInputRootBuilder.Component>(view, controller, component) {

    /**
     * Built on first read by casting the root component to the child builder's `ParentComponent`
     * and building against this root view. The cast throws `ClassCastException` if the component
     * does not implement that interface; the same holds for every lazy child below.
     */
    private val topLinker by lazy {
        KeyBoardInputTopBuilder(component as KeyBoardInputTopBuilder.ParentComponent).build(view)
    }

    /**
     * The flag is set inside the initializer, so it becomes true only once this child is actually
     * being built. `removeBottomRightLinker` checks it before reading the property.
     */
    private val bottomRightLinker by lazy {
        bottomRightLinkerHasInitialized = true
        KeyBoardInputBottomRightBuilder(component as KeyBoardInputBottomRightBuilder.ParentComponent).build(view)
    }
    /**
     * Stays false until the lazy block above runs. Reading it does not trigger the lazy block,
     * whereas `children.contains(bottomRightLinker)` would.
     */
    private var bottomRightLinkerHasInitialized = false

    /**
     * Its flag is set here, but `removeReplyMiddleLinker` does not check it and reads the property
     * directly.
     */
    private val replyMiddleLinker by lazy {
        replyMiddleLinkerHasInitialized = true
        ReplyMiddleBuilder(component as ReplyMiddleBuilder.ParentComponent).build(view)
    }
    private var replyMiddleLinkerHasInitialized = false

    private val polishMiddleLinker by lazy {
        polishMiddleLinkerHasInitialized = true
        PolishMiddleBuilder(component as PolishMiddleBuilder.ParentComponent).build(view)
    }
    private var polishMiddleLinkerHasInitialized = false

    private val phraseMiddleLinker by lazy {
        phraseMiddleLinkerHasInitialized = true
        PhraseMiddleBuilder(component as PhraseMiddleBuilder.ParentComponent).build(view)
    }
    private var phraseMiddleLinkerHasInitialized = false

    private val phraseBoardBottomLeftLinker by lazy {
        phraseBoardBottomLeftLinkerHasInitialized = true
        PhraseBottomLeftBuilder(component as PhraseBottomLeftBuilder.ParentComponent).build(view)
    }
    private var phraseBoardBottomLeftLinkerHasInitialized = false

    private val polishBoardBottomLeftLinker by lazy {
        polishBoardBottomLeftLinkerHasInitialized = true
        PolishBottomLeftBuilder(component as PolishBottomLeftBuilder.ParentComponent).build(view)
    }
    private var polishBoardBottomLeftLinkerHasInitialized = false

    private val replyBoardBottomLeftLinker by lazy {
        replyBoardBottomLeftLinkerHasInitialized = true
        ReplyBottomLeftBuilder(component as ReplyBottomLeftBuilder.ParentComponent).build(view)
    }
    private var replyBoardBottomLeftLinkerHasInitialized = false

    private val phraseBoardBottomRightLinker by lazy {
        phraseBoardBottomRightLinkerHasInitialized = true
        KeyBoardPhraseBottomRightBuilder(component as KeyBoardPhraseBottomRightBuilder.ParentComponent).build(view)
    }
    private var phraseBoardBottomRightLinkerHasInitialized = false

    /**
     * Has no companion flag. `removePrologueMiddleLinker` evaluates `children.contains` on it, and
     * that builds the child on first call even if it was never added.
     */
    private val prologueMiddleLinker by lazy {
        PrologueMiddleBuilder(component as PrologueMiddleBuilder.ParentComponent).build(view)
    }

    private val prologueBoardBottomLeftLinker by lazy {
        PrologueBottomLeftBuilder(component as PrologueBottomLeftBuilder.ParentComponent).build(view)
    }

    /**
     * Calls super first, then shows the top bar and the default bottom-right panel. The middle and
     * bottom-left containers stay empty until a caller uses one of the add methods.
     */
    override fun onAttach() {
        super.onAttach()
        addTopLinker()
        addBottomRightLinker()
    }

    private fun addTopLinker() {
        // Without this check a second call would hand the same view to `addView` again. Android
        // throws `IllegalStateException` for a view that already has a parent.
        if (children.contains(topLinker)) {
            return
        }
        // The view is placed in the slot before the child linker is attached, and
        // `removeTopLinker` undoes these in the same order: view first, then `detachChild`.
        controller.presenter.topContainer().addView(topLinker.view)
        attachChild(topLinker)
    }

    private fun removeTopLinker() {
        if (!children.contains(topLinker)) {
            return
        }
        controller.presenter.topContainer().removeView(topLinker.view)
        detachChild(topLinker)
    }

    /**
     * The phrase bottom-right child uses the same slot, and nothing here removes it. Both views
     * can sit stacked in the FrameLayout unless the caller removes one first.
     */
    fun addBottomRightLinker() {
        if (children.contains(bottomRightLinker)) {
            return
        }
        controller.presenter.bottomRightContainer().addView(bottomRightLinker.view)
        attachChild(bottomRightLinker)
    }

    fun removeBottomRightLinker() {
        // Returning on the flag avoids building the child only to find it is not attached, which
        // `children.contains` alone would do.
        if (!bottomRightLinkerHasInitialized) {
            return
        }
        if (!children.contains(bottomRightLinker)) {
            return
        }
        controller.presenter.bottomRightContainer().removeView(bottomRightLinker.view)
        detachChild(bottomRightLinker)
    }


    /**
     * Reply, phrase, polish and prologue all add to the middle slot. Each add leaves the others in
     * place, so switching panels needs the matching remove call as well.
     */
    fun addReplyMiddleLinker() {
        if (children.contains(replyMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().addView(replyMiddleLinker.view)
        attachChild(replyMiddleLinker)
    }

    /**
     * Unlike the phrase and polish variants, there is no flag check. The `contains` call here
     * forces the reply middle child to be built on first use.
     */
    fun removeReplyMiddleLinker() {
        if (!children.contains(replyMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().removeView(replyMiddleLinker.view)
        detachChild(replyMiddleLinker)
    }

    fun addPhraseMiddleLinker() {
        if (children.contains(phraseMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().addView(phraseMiddleLinker.view)
        attachChild(phraseMiddleLinker)
    }

    fun removePhraseMiddleLinker() {
        // The early return on the flag keeps `onDetach` from building a phrase middle child that
        // was never shown.
        if (!phraseMiddleLinkerHasInitialized) {
            return
        }
        if (!children.contains(phraseMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().removeView(phraseMiddleLinker.view)
        detachChild(phraseMiddleLinker)
    }

    fun addPolishMiddleLinker() {
        if (children.contains(polishMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().addView(polishMiddleLinker.view)
        attachChild(polishMiddleLinker)
    }

    fun removePolishMiddleLinker() {
        if (!polishMiddleLinkerHasInitialized) {
            return
        }
        if (!children.contains(polishMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().removeView(polishMiddleLinker.view)
        detachChild(polishMiddleLinker)
    }

    /**
     * The bottom-left slot is shared by the phrase, polish, reply and prologue children. They are
     * independent, so adding one does not remove another.
     */
    fun addPhraseBottomLeftLinker() {
        if (children.contains(phraseBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().addView(phraseBoardBottomLeftLinker.view)
        attachChild(phraseBoardBottomLeftLinker)
    }

    fun removePhraseBottomLeftLinker() {
        if (!phraseBoardBottomLeftLinkerHasInitialized) {
            return
        }
        if (!children.contains(phraseBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().removeView(phraseBoardBottomLeftLinker.view)
        detachChild(phraseBoardBottomLeftLinker)
    }


    /**
     * Targets the same bottom-right slot as `addBottomRightLinker`. Call `removeBottomRightLinker`
     * first if only the phrase panel should be visible.
     */
    fun addPhraseBottomRightLinker() {
        if (children.contains(phraseBoardBottomRightLinker)) {
            return
        }
        controller.presenter.bottomRightContainer().addView(phraseBoardBottomRightLinker.view)
        attachChild(phraseBoardBottomRightLinker)
    }

    fun removePhraseBottomRightLinker() {
        if (!phraseBoardBottomRightLinkerHasInitialized) {
            return
        }
        if (!children.contains(phraseBoardBottomRightLinker)) {
            return
        }
        controller.presenter.bottomRightContainer().removeView(phraseBoardBottomRightLinker.view)
        detachChild(phraseBoardBottomRightLinker)
    }


    fun addPolishBottomLeftLinker() {
        if (children.contains(polishBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().addView(polishBoardBottomLeftLinker.view)
        attachChild(polishBoardBottomLeftLinker)
    }

    fun removePolishBottomLeftLinker() {
        if (!polishBoardBottomLeftLinkerHasInitialized) {
            return
        }
        if (!children.contains(polishBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().removeView(polishBoardBottomLeftLinker.view)
        detachChild(polishBoardBottomLeftLinker)
    }


    fun addReplyBottomLeftLinker() {
        if (children.contains(replyBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().addView(replyBoardBottomLeftLinker.view)
        attachChild(replyBoardBottomLeftLinker)
    }

    fun removeReplyBottomLeftLinker() {
        if (!replyBoardBottomLeftLinkerHasInitialized) {
            return
        }
        if (!children.contains(replyBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().removeView(replyBoardBottomLeftLinker.view)
        detachChild(replyBoardBottomLeftLinker)
    }

    fun addPrologueMiddleLinker() {
        if (children.contains(prologueMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().addView(prologueMiddleLinker.view)
        attachChild(prologueMiddleLinker)
    }

    /**
     * Has no flag guard, so the first call creates `prologueMiddleLinker` before `contains`
     * reports it absent.
     */
    fun removePrologueMiddleLinker() {
        if (!children.contains(prologueMiddleLinker)) {
            return
        }
        controller.presenter.middleContainer().removeView(prologueMiddleLinker.view)
        detachChild(prologueMiddleLinker)
    }

    fun addPrologueBottomLeftLinker() {
        if (children.contains(prologueBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().addView(prologueBoardBottomLeftLinker.view)
        attachChild(prologueBoardBottomLeftLinker)
    }

    fun removePrologueBottomLeftLinker() {
        if (!children.contains(prologueBoardBottomLeftLinker)) {
            return
        }
        controller.presenter.bottomLeftContainer().removeView(prologueBoardBottomLeftLinker.view)
        detachChild(prologueBoardBottomLeftLinker)
    }




    /**
     * super runs before the children are removed. Each remove call is independent and returns
     * early when its child is not attached, so the order only sets the sequence of view removals.
     * Children without a flag guard are built here if they never were.
     */
    override fun onDetach() {
        super.onDetach()
        removeTopLinker()
        removePolishMiddleLinker()
        removePhraseMiddleLinker()
        removeReplyMiddleLinker()
        removeReplyBottomLeftLinker()
        removePolishBottomLeftLinker()
        removePhraseBottomLeftLinker()
        removePrologueMiddleLinker()
        removePrologueBottomLeftLinker()
        removePhraseBottomRightLinker()
        removeBottomRightLinker()
    }
}
