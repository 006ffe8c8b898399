package com.dalritro.pipi.wallpaper.search

import android.os.Looper
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SearchCallback
import unnamed.SearchPresenter

/** The search page's guess words, loaded from the replacement server; none when the server is away. */
@RunWith(RobolectricTestRunner::class)
class SearchPresenterTest {

    private var server: ApiStubServer? = null

    @After
    fun stopServer() {
        server?.stop()
        System.clearProperty(ApiStubServer.BASE_URL_PROPERTY)
    }

    private fun loadGuess(): Array<SearchGuessParentBean?> {
        val result = arrayOfNulls<Array<SearchGuessParentBean?>>(1)
        SearchPresenter().apply {
            attach(object : SearchCallback {
                override fun onGuessResult(bean: SearchGuessParentBean?) {
                    result[0] = arrayOf(bean)
                }
            })
        }.loadGuessData()
        val deadline = System.currentTimeMillis() + 10_000
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result[0] ?: throw AssertionError("no answer")
    }

    @Test
    fun guessWordsStartWithTheConfiguredHotWords() {
        server = ApiStubServer.startLocal()
        val bean = loadGuess()[0]
        assertNotNull(bean)
        val words = bean!!.configHotWords!!.map { it.guessName to it.type }
        assertEquals(listOf("Transparent" to 1, "Touch" to 2), words.take(2))
        assertEquals("Search wallpapers", bean.inputPlaceholder)
    }

    @Test
    fun noServerGivesNoGuessWords() {
        server = ApiStubServer.startLocal().also { it.stop() }
        assertTrue(loadGuess()[0] == null)
    }
}
