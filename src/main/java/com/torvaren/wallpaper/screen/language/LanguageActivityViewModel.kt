/*
 * Holds the state for the language screen: a fixed list of languages, the selected index, whether
 * the screen was opened from settings, and whether the choice differs from the saved one.
 * initLanguages fills the list and then reorders it so the saved language sits first. The activity
 * reads these same fields when it builds rows and applies a choice.
 */
package com.torvaren.wallpaper.screen.language

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.data.model.LanguageModel
import javax.inject.Inject

class LanguageActivityViewModel @Inject constructor() : ViewModel() {
    val languages = ArrayList<LanguageModel>()
    /**
     * -1 stands for no selection; while it holds, the activity shows a toast instead of applying.
     */
    val selectedIndex = MutableLiveData<Int>().apply {
        value = -1
    }
    val isSetting = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isChange = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries; the list always gets the same
     * eleven languages with en first, and the returned value is this same mutable list.
     */
    fun initLanguages(context: Context): List<LanguageModel> {
        languages.clear()
        languages.add(
            LanguageModel(
                "en",
                context.getString(R.string.txt_english),
                R.drawable.img_united_kingdom
            )
        )
        languages.add(
            LanguageModel(
                "vi",
                context.getString(R.string.txt_vietnamese),
                R.drawable.img_vietnam
            )
        )
        languages.add(
            LanguageModel("ko", context.getString(R.string.txt_korean), R.drawable.img_korean)
        )
        languages.add(
            LanguageModel(
                "pt",
                context.getString(R.string.txt_portugal),
                R.drawable.img_portugal
            )
        )
        languages.add(
            LanguageModel(
                "es",
                context.getString(R.string.txt_spanish),
                R.drawable.img_spanish
            )
        )
        languages.add(
            LanguageModel(
                "ja",
                context.getString(R.string.txt_japanese),
                R.drawable.img_japan
            )
        )
        languages.add(
            LanguageModel(
                "de", context.getString(R.string.txt_german), R.drawable.img_german
            )
        )
        languages.add(
            LanguageModel(
                "pl", context.getString(R.string.txt_polish), R.drawable.img_polish
            )
        )
        languages.add(
            LanguageModel(
                "it", context.getString(R.string.txt_italian), R.drawable.img_italian
            )
        )
        languages.add(
            LanguageModel("fr", context.getString(R.string.txt_french), R.drawable.img_french)
        )
        languages.add(
            LanguageModel("hi", context.getString(R.string.txt_hindi), R.drawable.img_hindi)
        )
        reOrderLanguage(context)
        return languages
    }

    // Moves the saved language to the top of the list and selects it
    private fun reOrderLanguage(context: Context) {
        val currentLanguage = MyPreferences(context).getPrefLanguage(context)
        // The loop sets isChange as soon as it passes index 0, so it leaves it untouched only when
        // the saved language is en. Example: saved ko sits at index 2, so at i=1 isChange turns
        // true and at i=2 selectedIndex becomes 2. If nothing matches, every index is passed and
        // selectedIndex stays -1.
        for (i in languages.indices) {
            if (i > 0) {
                isChange.value = true
            }
            if (currentLanguage == languages[i].id) {
                selectedIndex.value = i
                break
            }
        }

        // Swaps the selected entry with entry 0 and selects 0; for ko, index 2 becomes en and
        // index 0 becomes ko. Skipped when selectedIndex is -1, which leaves the order unchanged.
        if ((selectedIndex.value ?: 0) >= 0) {
            val currentItem: LanguageModel =
                languages[selectedIndex.value ?: 0]
            languages[selectedIndex.value ?: 0] = languages[0]
            languages[0] = currentItem
            selectedIndex.value = 0
        }
    }


}
