/*
 * Turns category names into analytics event-name strings and numeric category ids into drawable
 * resource ids for thumbnails. Four lookup tables are filled once in the init block and only read
 * afterwards. Each getter does a single exact, case-sensitive key lookup in one table and returns
 * a fixed fallback when the key is missing, so no caller ever receives null. Callers need no setup
 * call, because touching the object runs its initializer first.
 */
package com.torvaren.wallpaper.screen.main.category

import com.torvaren.wallpaper.R

import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object, the instance and its init block are created on first access, so every getter
 * sees fully populated maps.
 */
object CategoryImageMapper {

    /**
     * Search-click events keyed by display name; 31 entries, including "Trending", which no other
     * table has and which is also this table's fallback value.
     */
    private val itemCategorySearchEventMap: HashMap<String, String> = HashMap()

    /**
     * Category-click events: the same names as the search table minus "Trending", so 30 entries.
     */
    private val categoryEventMap: HashMap<String, String> = HashMap()

    /**
     * Detail-screen events with 36 entries, a superset of the category names that adds "Bikes",
     * "Movies", "Architecture", "People", "Army" and "Artistic".
     */
    private val categoryEventDetaiMap: HashMap<String, String> = HashMap()

    /**
     * Category id to drawable id; 28 entries with keys from 2 to 35 that are not contiguous (9,
     * 10, 14, 20, 25 and 29 are absent).
     */
    private val imageThumbLists : HashMap<Int, Int> = HashMap()

    /**
     * All four tables are written only here, so any new category must be added to each table that
     * should know it, or lookups for it fall back to the defaults.
     */
    init {
        // Keys must match the caller's string exactly, including case and spaces, e.g. "Magic
        // Fluids" works but "magic fluids" falls back.
        itemCategorySearchEventMap.put("Monthly Wallpaper","SEARCH_CLICK_MONTHLY")
        itemCategorySearchEventMap.put("Lucky","SEARCH_CLICK_LUCKY")
        itemCategorySearchEventMap.put("Anime","SEARCH_CLICK_ANIME")
        itemCategorySearchEventMap.put("Magic Fluids","SEARCH_CLICK_MAGIC_FLUIDS")
        itemCategorySearchEventMap.put("Minimalist","SEARCH_CLICK_MINIMALIST")
        itemCategorySearchEventMap.put("Love","SEARCH_CLICK_LOVE")
        itemCategorySearchEventMap.put("AI","SEARCH_CLICK_AI")
        itemCategorySearchEventMap.put("Pink","SEARCH_CLICK_PINK")
        itemCategorySearchEventMap.put("Cute","SEARCH_CLICK_CUTE")
        itemCategorySearchEventMap.put("Cool","SEARCH_CLICK_COOL")
        itemCategorySearchEventMap.put("Aesthetic","SEARCH_CLICK_AESTHETIC")
        itemCategorySearchEventMap.put("Mystical","SEARCH_CLICK_MYSTICAL")
        // The key is singular "Cat" while the event is plural "..._CATS", so passing "Cats" gets
        // the fallback instead.
        itemCategorySearchEventMap.put("Cat","SEARCH_CLICK_CATS")
        itemCategorySearchEventMap.put("White","SEARCH_CLICK_WHITE")
        itemCategorySearchEventMap.put("Dark","SEARCH_CLICK_DARK")
        itemCategorySearchEventMap.put("Nature","SEARCH_CLICK_NATURE")
        itemCategorySearchEventMap.put("Cars","SEARCH_CLICK_CARS")
        itemCategorySearchEventMap.put("Football","SEARCH_CLICK_FOOTBALL")
        itemCategorySearchEventMap.put("Space","SEARCH_CLICK_SPACE")
        itemCategorySearchEventMap.put("Girls","SEARCH_CLICK_GIRLS")
        itemCategorySearchEventMap.put("Neon","SEARCH_CLICK_NEON")
        itemCategorySearchEventMap.put("Sport","SEARCH_CLICK_SPORT")
        itemCategorySearchEventMap.put("Games","SEARCH_CLICK_GAMES")
        itemCategorySearchEventMap.put("Abstract","SEARCH_CLICK_ABSTRACT")
        itemCategorySearchEventMap.put("Cities","SEARCH_CLICK_CITIES")
        itemCategorySearchEventMap.put("Christmas","SEARCH_CLICK_CHRISTMAS")
        itemCategorySearchEventMap.put("Halloween","SEARCH_CLICK_HALLOWEEN")
        itemCategorySearchEventMap.put("Festival","SEARCH_CLICK_FESTIVAL")
        itemCategorySearchEventMap.put("Preppy","SEARCH_CLICK_PREPPY")
        itemCategorySearchEventMap.put("Animals","SEARCH_CLICK_ANIMALS")
        itemCategorySearchEventMap.put("Trending","SEARCH_CLICK_TRENDING")

        // No "Trending" key here, so getCategoryEvent("Trending") returns the Anime fallback.
        categoryEventMap.put("Monthly Wallpaper","CATEGORY_CLICK_MONTHLY")
        categoryEventMap.put("Lucky","CATEGORY_CLICK_LUCKY")
        categoryEventMap.put("Anime","CATEGORY_CLICK_ANIME")
        categoryEventMap.put("Magic Fluids","CATEGORY_CLICK_MAGIC_FLUIDS")
        categoryEventMap.put("Minimalist","CATEGORY_CLICK_MINIMALIST")
        categoryEventMap.put("Love","CATEGORY_CLICK_LOVE")
        categoryEventMap.put("AI","CATEGORY_CLICK_AI")
        categoryEventMap.put("Pink","CATEGORY_CLICK_PINK")
        categoryEventMap.put("Cute","CATEGORY_CLICK_CUTE")
        categoryEventMap.put("Cool","CATEGORY_CLICK_COOL")
        categoryEventMap.put("Aesthetic","CATEGORY_CLICK_AESTHETIC")
        categoryEventMap.put("Mystical","CATEGORY_CLICK_MYSTICAL")
        categoryEventMap.put("Cat","CATEGORY_CLICK_CATS")
        categoryEventMap.put("White","CATEGORY_CLICK_WHITE")
        categoryEventMap.put("Dark","CATEGORY_CLICK_DARK")
        categoryEventMap.put("Nature","CATEGORY_CLICK_NATURE")
        categoryEventMap.put("Cars","CATEGORY_CLICK_CARS")
        categoryEventMap.put("Football","CATEGORY_CLICK_FOOTBALL")
        categoryEventMap.put("Space","CATEGORY_CLICK_SPACE")
        categoryEventMap.put("Girls","CATEGORY_CLICK_GIRLS")
        categoryEventMap.put("Neon","CATEGORY_CLICK_NEON")
        categoryEventMap.put("Sport","CATEGORY_CLICK_SPORT")
        categoryEventMap.put("Games","CATEGORY_CLICK_GAMES")
        categoryEventMap.put("Abstract","CATEGORY_CLICK_ABSTRACT")
        categoryEventMap.put("Cities","CATEGORY_CLICK_CITIES")
        categoryEventMap.put("Christmas","CATEGORY_CLICK_CHRISTMAS")
        categoryEventMap.put("Halloween","CATEGORY_CLICK_HALLOWEEN")
        categoryEventMap.put("Festival","CATEGORY_CLICK_FESTIVAL")
        categoryEventMap.put("Preppy","CATEGORY_CLICK_PREPPY")
        categoryEventMap.put("Animals","CATEGORY_CLICK_ANIMALS")

        // Insertion order differs from the other tables, which has no effect on a HashMap lookup.
        categoryEventDetaiMap.put("Monthly Wallpaper","CATEGORY_CLICK_MONTHLY_DETAIL")
        categoryEventDetaiMap.put("Mystical","CATEGORY_CLICK_MYSTICAL_DETAIL")
        categoryEventDetaiMap.put("Anime","CATEGORY_CLICK_ANIME_DETAIL")
        categoryEventDetaiMap.put("Cool","CATEGORY_CLICK_COOL_DETAIL")
        categoryEventDetaiMap.put("Christmas","CATEGORY_CLICK_CHRISTMAS_DETAIL")
        categoryEventDetaiMap.put("Bikes","CATEGORY_CLICK_BIKES_DETAIL")
        categoryEventDetaiMap.put("Movies","CATEGORY_CLICK_MOVIES_DETAIL")
        categoryEventDetaiMap.put("Animals","CATEGORY_CLICK_ANIMALS_DETAIL")
        categoryEventDetaiMap.put("Cars","CATEGORY_CLICK_CARS_DETAIL")
        categoryEventDetaiMap.put("Sport","CATEGORY_CLICK_SPORT_DETAIL")
        categoryEventDetaiMap.put("Girls","CATEGORY_CLICK_GIRLS_DETAIL")
        categoryEventDetaiMap.put("Love","CATEGORY_CLICK_LOVE_DETAIL")
        categoryEventDetaiMap.put("Nature","CATEGORY_CLICK_NATURE_DETAIL")
        categoryEventDetaiMap.put("Architecture","CATEGORY_CLICK_ARCHITECTURE_DETAIL")
        categoryEventDetaiMap.put("Neon","CATEGORY_CLICK_NEON_DETAIL")
        categoryEventDetaiMap.put("Abstract","CATEGORY_CLICK_ABSTRACT_DETAIL")
        categoryEventDetaiMap.put("People","CATEGORY_CLICK_PEOPLE_DETAIL")
        categoryEventDetaiMap.put("Army","CATEGORY_CLICK_ARMY_DETAIL")
        categoryEventDetaiMap.put("Space","CATEGORY_CLICK_SPACE_DETAIL")
        categoryEventDetaiMap.put("Cities","CATEGORY_CLICK_CITIES_DETAIL")
        categoryEventDetaiMap.put("Cute","CATEGORY_CLICK_CUTE_DETAIL")
        categoryEventDetaiMap.put("Festival","CATEGORY_CLICK_FESTIVAL_DETAIL")
        categoryEventDetaiMap.put("Games","CATEGORY_CLICK_GAMES_DETAIL")
        categoryEventDetaiMap.put("Halloween","CATEGORY_CLICK_HALLOWEEN_DETAIL")
        categoryEventDetaiMap.put("Aesthetic","CATEGORY_CLICK_AESTHETIC_DETAIL")
        categoryEventDetaiMap.put("AI","CATEGORY_CLICK_AI_DETAIL")
        categoryEventDetaiMap.put("Dark","CATEGORY_CLICK_DARK_DETAIL")
        categoryEventDetaiMap.put("Football","CATEGORY_CLICK_FOOTBALL_DETAIL")
        categoryEventDetaiMap.put("Magic Fluids","CATEGORY_CLICK_MAGIC_FLUIDS_DETAIL")
        categoryEventDetaiMap.put("Minimalist","CATEGORY_CLICK_MINIMALIST_DETAIL")
        categoryEventDetaiMap.put("Pink","CATEGORY_CLICK_PINK_DETAIL")
        categoryEventDetaiMap.put("Preppy","CATEGORY_CLICK_PREPPY_DETAIL")
        categoryEventDetaiMap.put("White","CATEGORY_CLICK_WHITE_DETAIL")
        categoryEventDetaiMap.put("Lucky","CATEGORY_CLICK_LUCKY_DETAIL")
        categoryEventDetaiMap.put("Cat","CATEGORY_CLICK_CATS_DETAIL")
        categoryEventDetaiMap.put("Artistic","CATEGORY_CLICK_ARTISTIC_DETAIL")

        // Values are generated resource ids, so they are only comparable within one build and
        // should not be persisted.
        imageThumbLists.put(2,R.drawable.it_anime_home)
        imageThumbLists.put(3,R.drawable.it_cool_home)
        imageThumbLists.put(4,R.drawable.it_aesthetics)
        imageThumbLists.put(5,R.drawable.it_cute_home)
        imageThumbLists.put(6,R.drawable.it_football)
        imageThumbLists.put(7,R.drawable.it_preppy)
        imageThumbLists.put(8,R.drawable.it_pink_home)
        imageThumbLists.put(11,R.drawable.it_dark)
        imageThumbLists.put(12,R.drawable.it_game)
        imageThumbLists.put(13,R.drawable.it_love_home)
        imageThumbLists.put(15,R.drawable.it_nature)
        imageThumbLists.put(16,R.drawable.it_ai_wallpaper)
        imageThumbLists.put(17,R.drawable.it_christmas)
        imageThumbLists.put(18,R.drawable.it_animals)
        imageThumbLists.put(19,R.drawable.it_car)
        imageThumbLists.put(21,R.drawable.it_girl)
        imageThumbLists.put(22,R.drawable.it_abstract_home)
        imageThumbLists.put(23,R.drawable.it_space)
        imageThumbLists.put(24,R.drawable.it_neon)
        imageThumbLists.put(26,R.drawable.it_festival)
        imageThumbLists.put(27,R.drawable.it_halloween)
        imageThumbLists.put(28,R.drawable.it_magic_fluid)
        imageThumbLists.put(30,R.drawable.it_cats_home)
        imageThumbLists.put(31,R.drawable.it_lucky)
        imageThumbLists.put(32,R.drawable.it_monthly)
        imageThumbLists.put(33,R.drawable.it_mystical_home)
        imageThumbLists.put(34,R.drawable.it_cities)
        // Id 35 maps to the same drawable used as the fallback in getCategoryImageWithId.
        imageThumbLists.put(35,R.drawable.it_couple)
    }

    @JvmStatic
    fun getCategoryEvent(categoryName : String) : String {
        // For example, "Lucky" gives "CATEGORY_CLICK_LUCKY", while "Bikes" or "Trending" give
        // "CATEGORY_CLICK_ANIME", the same as a real "Anime" click.
        return categoryEventMap.getOrDefault(categoryName,"CATEGORY_CLICK_ANIME")
    }


    /**
     * For example, "Army" gives "CATEGORY_CLICK_ARMY_DETAIL". An unknown name gets
     * "CATEGORY_CLICK_ANIME" without the _DETAIL suffix, so the fallback shares its string with
     * getCategoryEvent's.
     */
    fun getCategoryDetailEvent(categoryName : String) : String {
        return categoryEventDetaiMap.getOrDefault(categoryName,"CATEGORY_CLICK_ANIME")
    }

    /**
     * An unknown name and the real "Trending" entry both produce "SEARCH_CLICK_TRENDING", so the
     * two cases cannot be told apart from the result.
     */
    fun getCategorySearchEvent(categoryName : String) : String {
        return itemCategorySearchEventMap.getOrDefault(categoryName,"SEARCH_CLICK_TRENDING")
    }

    /**
     * Takes a numeric category id, not a name, unlike the three event getters.
     */
    @JvmStatic
    fun getCategoryImageWithId(id : Int) : Int {
        // For example, id 2 gives it_anime_home, while a gap id such as 9, or any id outside 2–35,
        // gives it_couple, exactly what id 35 returns.
        return imageThumbLists.getOrDefault(id,R.drawable.it_couple)
    }



}
