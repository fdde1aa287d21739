/*
 * Builds the fixed list of categories offered during onboarding. Each entry has an index, two
 * asset paths under onboarding_category_item, an integer and a label. The list is built fresh on
 * every call, so a caller can change the result without affecting later calls.
 */
package com.torvaren.wallpaper.utils

import com.torvaren.wallpaper.data.model.RecommendCategory

object DataUtil {
    /**
     * Returns nine entries. Their first arguments run from 0 to 8 in insertion order, so each
     * entry's first argument equals its position in the list.
     */
    fun getListAskInterestedCategory(): ArrayList<RecommendCategory> {
        val arr = ArrayList<RecommendCategory>()
        // Every entry passes the same .webp path as both its second and its third argument.
        arr.add(
            RecommendCategory(
                0,
                "onboarding_category_item/img_item_onboarding_1.webp",
                "onboarding_category_item/img_item_onboarding_1.webp",
                5,
                "Cute"
            )
        )
        arr.add(
            RecommendCategory(
                1,
                "onboarding_category_item/img_item_onboarding_2.webp",
                "onboarding_category_item/img_item_onboarding_2.webp",
                2,
                "Anime"
            )
        )
        arr.add(
            RecommendCategory(
                2,
                "onboarding_category_item/img_item_onboarding_3.webp",
                "onboarding_category_item/img_item_onboarding_3.webp",
                5,
                "Cat"
            )
        )
        arr.add(
            RecommendCategory(
                3,
                "onboarding_category_item/img_item_onboarding_4.webp",
                "onboarding_category_item/img_item_onboarding_4.webp",
                8,
                "Pink"
            )
        )
        // The fourth arguments are neither ordered nor unique. They range from 2 to 35, and 5
        // appears twice, for Cute and Cat.
        arr.add(
            RecommendCategory(
                4,
                "onboarding_category_item/img_item_onboarding_5.webp",
                "onboarding_category_item/img_item_onboarding_5.webp",
                35,
                "Couple"
            )
        )

        arr.add(
            RecommendCategory(
                5,
                "onboarding_category_item/img_item_onboarding_6.webp",
                "onboarding_category_item/img_item_onboarding_6.webp",
                13,
                "Love"
            )
        )

        arr.add(
            RecommendCategory(
                6,
                "onboarding_category_item/img_item_onboarding_7.webp",
                "onboarding_category_item/img_item_onboarding_7.webp",
                31,
                "Lucky"
            )
        )

        arr.add(
            RecommendCategory(
                7,
                "onboarding_category_item/img_item_onboarding_8.webp",
                "onboarding_category_item/img_item_onboarding_8.webp",
                3,
                "Cool"
            )
        )
        // The final entry is the odd one out. It uses the add image, the label Add_New and -1 as
        // its fourth argument, below every other value in the list. Code can recognise it by that
        // value or by its index of 8.
        arr.add(
            RecommendCategory(
                8,
                "onboarding_category_item/img_item_onboarding_add.webp",
                "onboarding_category_item/img_item_onboarding_add.webp",
                -1,
                "Add_New"
            )
        )

        // The label strings are returned exactly as written, including the underscore in Add_New.
        return arr
    }
}
