/*
 * Drives SearchPresenter.loadGuessData against a local ApiStubServer and reads what reaches
 * onGuessResult. With the server running, the guess words begin with the configured hot words.
 * With it stopped, the callback still fires, with null. stopServer stops whatever server a test
 * started and clears the base-URL property after each test.
 */
package com.dalritro.pipi.wallpaper.search

import com.dalritro.pipi.wallpaper.idleUntil
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.stubserver.ApiStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // Wrapping the bean in an array tells "no answer yet" (result[0] is null) apart from an
        // answer of null (result[0] holds [null]).
        val result = arrayOfNulls<Array<SearchGuessParentBean?>>(1)
        SearchPresenter().apply {
            attach(object : SearchCallback {
                override fun onGuessResult(bean: SearchGuessParentBean?) {
                    result[0] = arrayOf(bean)
                }
            })
        }.loadGuessData()
        idleUntil(10_000) { result[0] != null }
        // Reached only when no callback arrived during the wait.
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
        // Stopped before the request, so the load fails and must report null rather than stay
        // silent.
        server = ApiStubServer.startLocal().also { it.stop() }
        assertTrue(loadGuess()[0] == null)
    }
}
