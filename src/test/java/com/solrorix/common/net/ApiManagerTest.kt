package com.solrorix.common.net

import android.os.Looper
import com.google.gson.JsonObject
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.enums.BaseEnum
import com.solrorix.common.model.LoginRequestBean
import com.solrorix.common.model.UserBean
import com.solrorix.common.service.UserManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import standin.server.StandInServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** The app's services (LoginService, SceneService, PrologueService: same paths and bodies) as ApiManager builds them. */
private interface AppServices {
    @GET("/api/v1/login/send/smsCode")
    suspend fun sendSmsCode(@Query("phoneNumber") phoneNumber: String): Response<Boolean>

    @POST("/api/v1/login/phone")
    suspend fun login(@Body loginRequest: LoginRequestBean): Response<UserBean>

    @GET("/api/v1/coze/getChatStyle")
    suspend fun getChatStyle(): Response<List<JsonObject>>

    @GET("/api/v1/coze/getIntimacy")
    suspend fun getIntimacy(): Response<List<JsonObject>>

    @GET("/api/v1/coze/getPrologue")
    suspend fun getPrologue(): Response<List<JsonObject>>

    @POST("/api/v1/coze/chat")
    suspend fun getChatMessage(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<JsonObject>
}

/** J23 against the stand-in server (it refuses calls without the app's headers); J10/J11 storage of the user. */
@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
    private val api = ApiManager.getOrCreate(AppServices::class.java)

    @Test
    fun eachServiceReachesTheServerWithTheAppHeaders() = runBlocking {
        assertEquals(listOf("通用场景", "恋爱场景", "职场场景"), api.getChatStyle().data!!.map { it["sceneName"].asString })
        assertEquals(4, api.getIntimacy().data!![2]["intimacyList"].asJsonArray.size())
        assertTrue(api.getPrologue().data!!.isNotEmpty())
        val chat = api.getChatMessage(mapOf("sceneType" to 1, "question" to "在吗", "timestamp" to 1L, "styleId" to 101, "speechType" to 1))
        assertEquals(0, chat.code)
        assertTrue(chat.data!!["chatMsg"].asString.contains("在吗"))
    }

    @Test
    fun loggedInUserIsSavedReadBackAsLastLoginAndLoggedOut() = runBlocking {
        assertEquals(true, api.sendSmsCode("13800001234").data)
        assertEquals(BaseEnum.LOGIN_CHECK_FAIL.code, api.login(LoginRequestBean("13800001234", "0000")).code)
        val user = api.login(LoginRequestBean("13800001234", "1234")).data!!

        UserManager.user = user
        val dao = AppDataBase.init(RuntimeEnvironment.getApplication()).userDao()
        dao.saveUser(user)
        assertEquals(user, dao.getLastLoginUser())

        var result: Result<Int>? = null
        UserManager.logout { result = it }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(10)
        }
        assertEquals(1, result!!.getOrThrow())
        assertNull(dao.getLastLoginUser())
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))
            System.setProperty("photon.api.baseUrl", "http://localhost:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
        }
    }
}
