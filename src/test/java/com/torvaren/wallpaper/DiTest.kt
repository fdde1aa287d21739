/*
 * Checks that SearchActivity gets a working ViewModel with injected dependencies by loading
 * categories from the local API server and polling until the list fills.
 */
package com.torvaren.wallpaper

import com.torvaren.wallpaper.screen.main.search.SearchActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Hilt's ViewModel factory builds a ViewModel with injected constructor arguments for `by viewModels()`. */
@RunWith(RobolectricTestRunner::class)
class DiTest {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun searchScreenGetsItsViewModelWithItsDataSource() {
        // setup() creates and resumes the activity, and its viewModel property yields the
        // ViewModel built by the factory.
        val viewModel = Robolectric.buildActivity(SearchActivity::class.java).setup().get().viewModel
        viewModel.getListCategory() // through the injected MainDataSource and AutoDispose
        // Polls up to 100 times, sleeping 50 ms and running 50 ms of main-looper time per round;
        // it breaks as soon as categories arrive.
        for (i in 1..100) {
            if (viewModel.listCategoryModel.isNotEmpty()) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // Fails if the load never completed or no category named "Trending" came back.
        assertTrue(viewModel.listCategoryModel.any { it.attributes?.categoryName == "Trending" })
    }
}
