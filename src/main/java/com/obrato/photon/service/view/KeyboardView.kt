/*
 * Builds the keyboard's root view from a linker made by KeyBoardRootBuilder and sizes it during
 * construction. When the window is shown, it refreshes the logged-in user and caches the intimacy
 * list on background IO coroutines, then attaches the linker. Hiding the window detaches the
 * linker, so shown and hidden calls are expected to come in pairs.
 */
package com.obrato.photon.service.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import com.solrorix.common.db.AppDataBase
import com.solrorix.common.mmkv.PreferenceMgr
import com.solrorix.common.net.ApiManager
import com.solrorix.common.service.UserManager
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.photon.home.scene.SceneService
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.view.root.KeyBoardRootBuilder
import com.obrato.photon.service.view.root.KeyBoardRootLinker
import com.obrato.utils_library.utils.core.UIUtil

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KeyboardView @JvmOverloads constructor(
    val service: MFJPKeyBoardService,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val sceneService =  ApiManager.getOrCreate(SceneService::class.java)

    /**
     * Property initializers run in declaration order before the init block below, so
     * rootLinker.view already exists when init adds it.
     */
    private val rootLinker = createLinker()

    companion object {
        // Converts 311dp to pixels with the system display metrics and serves as the lower bound
        // for the keyboard height.
        val MIN_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,311F,Resources.getSystem().displayMetrics)
    }

    init {
        // The height is 38% of the real screen height, with MIN_HEIGHT as the floor. For example,
        // a 2000px screen gives 760px unless MIN_HEIGHT is larger.
        val height = max(UIUtil.getScreenRealHeight(context) * 0.38f, MIN_HEIGHT.toFloat()).toInt()
        addView(rootLinker.view, LayoutParams(LayoutParams.MATCH_PARENT, height))
    }



    fun initView() {


    }

    fun onWindowShown() {
        // Both launches run on GlobalScope, so hiding the view does not cancel them, and the
        // attach call below does not wait for either one.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val userInfoBean = AppDataBase.getInstance().userDao().getLastLoginUser()
                UserManager.user = userInfoBean
            } catch (e: Throwable) {
                XLog.e("IndexApplication", "读取用户信息失败: $e")
            }
        }
        //获取亲密度列表并缓存
        GlobalScope.launch(Dispatchers.IO){
            // Any failure of the request turns into null, and the previously cached intimacy_list
            // is then left as it was.
            val getIntimacy = try {
                sceneService.getIntimacy()
            } catch (e:Throwable){
                null
            }
            if (getIntimacy != null){
                val json = Gson().toJson(getIntimacy.data)
                PreferenceMgr.putString("intimacy_list",json)
            }
        }
        rootLinker.attach(null)
    }

    fun onWindowHidden() {
        rootLinker.detach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    private fun createLinker(): KeyBoardRootLinker {
        // An empty object expression compiles only because ParentComponent declares no abstract
        // members.
        val parentComponent = object: KeyBoardRootBuilder.ParentComponent{}
        return KeyBoardRootBuilder(parentComponent).build(this,service)
    }

}
