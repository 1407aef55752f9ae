/*
 * Chooses which sub-panels of the keyboard input root are shown for the current top mode. On
 * attach it adds the panels for the mode marked selected in the injected list. It then listens to
 * the top bar's click subject, disposed automatically with the controller's scope. On each change
 * of mode it removes every sub-panel through the linker and adds the new mode's set.
 * lastSelectedName stops repeat clicks from rebuilding panels and is cleared on detach.
 */
package com.obrato.photon.service.view.keboard.root

import android.os.Bundle

import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.MFJPViewModel
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean
import com.uber.autodispose.AutoDispose

import javax.inject.Inject

class KeyBoardInputRootController :
    LifecycleController<KeyBoardInputRootPresenter, KeyBoardInputRootController, KeyBoardInputRootLinker>() {
    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }

    @Inject
    lateinit var commonSubjects: CommonSubjects
    @Inject
    lateinit var service: MFJPKeyBoardService

    @Inject
    lateinit var topTypeList: List<KeyboardInputTopTypeBean>

    /**
     * The view model is read lazily because service is injected after construction, and reading it
     * earlier would throw.
     */
    private val viewModel by lazy {
        service.keyBoardViewModelProvider
            .get(MFJPViewModel::class.java)
    }

    /**
     * The name starts empty, so a first click on any named mode rebuilds the panels, even when
     * initView already showed that mode.
     */
    private var lastSelectedName = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserve()
    }

    /**
     * Nothing is added if no bean is selected or its name matches none of the four cases. Only
     * middle and bottom-left panels are added here.
     */
    private fun initView() {
        val selectBean = topTypeList.firstOrNull {
            it.isSelect()
        } ?: return

        when (selectBean.name) {
            "帮你回" -> {
                this.linker?.addReplyBottomLeftLinker()
                this.linker?.addReplyMiddleLinker()
            }
            "帮润色" -> {
                this.linker?.addPolishBottomLeftLinker()
                this.linker?.addPolishMiddleLinker()
            }
            "开场白" -> {
                this.linker?.addPrologueMiddleLinker()
                this.linker?.addPrologueBottomLeftLinker()
            }
            "常用语" -> {
                this.linker?.addPhraseBottomLeftLinker()
                this.linker?.addPhraseMiddleLinker()
            }
        }
    }

    private fun initObserve() {
        commonSubjects.keyboardTopTypeClickSubject
            .`as`(AutoDispose.autoDisposable(this.safetyScopeProvider))
            .subscribe {
                // A repeat click on the active mode is ignored, so its panels keep their state.
                if (lastSelectedName == it.name) {
                    return@subscribe
                } else {
                    // All ten panel kinds are removed whatever the previous mode was. A name
                    // outside the four cases therefore leaves every panel removed, yet it is still
                    // recorded.
                    this.linker?.removeReplyMiddleLinker()
                    this.linker?.removePolishMiddleLinker()
                    this.linker?.removePrologueMiddleLinker()
                    this.linker?.removePhraseMiddleLinker()
                    this.linker?.removePhraseBottomLeftLinker()
                    this.linker?.removePhraseBottomRightLinker()
                    this.linker?.removePolishBottomLeftLinker()
                    this.linker?.removePrologueBottomLeftLinker()
                    this.linker?.removeReplyBottomLeftLinker()
                    this.linker?.removeBottomRightLinker()
                    lastSelectedName = it.name
                }
                // For example, clicking 帮润色 after 帮你回 removes the reply panels and adds the polish
                // middle, polish bottom-left and shared bottom-right panels.
                when (it.name) {
                    "帮你回" -> {
                        this.linker?.addReplyMiddleLinker()
                        this.linker?.addReplyBottomLeftLinker()
                        this.linker?.addBottomRightLinker()
                    }
                    "帮润色" -> {
                        this.linker?.addPolishMiddleLinker()
                        this.linker?.addPolishBottomLeftLinker()
                        this.linker?.addBottomRightLinker()
                    }
                    "开场白" -> {
                        // Prologue content is requested each time this mode is entered, but not on
                        // repeat clicks.
                        viewModel.requestPrologue()
                        this.linker?.addPrologueMiddleLinker()
                        this.linker?.addPrologueBottomLeftLinker()
                    }
                    "常用语" -> {
                        this.linker?.addPhraseBottomLeftLinker()
                        this.linker?.addPhraseBottomRightLinker()
                    }
                }
            }
    }

    override fun onDetach() {
        super.onDetach()
        // The next show starts from the first mode again, as the top bar does.
        lastSelectedName = ""
    }
}
