/*
 * Calls the app's ApiService, built through ApiServerRule, against the rule's server. Each call
 * blocks on its observable's first emission, and the test checks that a wallpaper page and the
 * category list come back parsed with the fields the screens read.
 */
package com.torvaren.wallpaper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's ApiService, built by its own NetworkModule (ApiServerRule.api), reads pages from the server. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    @get:Rule
    val server = ApiServerRule()

    private fun api() = server.api()

    @Test
    fun readsAPageOfWallpapersAndTheCategories() {
        // Asks for page 2 with a page size of 10; blockingFirst holds the test thread until the
        // first page is emitted, so the asserts below see a finished response.
        val page = api().getWallpaperList(
            mapOf("populate" to "*", "pagination[page]" to "2", "pagination[pageSize]" to "10")
        ).blockingFirst()
        // The page size caps data at 10, and the meta echoes page 2 back, which shows the query
        // map reached the server as pagination parameters.
        assertEquals(10, page.data!!.size)
        assertEquals(2, page.meta!!.pagination!!.page)
        assertTrue(page.data!!.all { it.attributes?.image != null })

        val categories = api().getCategoryList(mapOf("populate" to "*")).blockingFirst().data!!
        assertFalse(categories.isEmpty())
        assertTrue(categories.any { it.attributes?.categoryName == "Trending" })
    }
}
