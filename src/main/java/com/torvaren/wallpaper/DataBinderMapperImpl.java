/*
 * Maps Android layout resource ids and view tags to the data-binding classes for this app's
 * layouts, and maps binding-variable ids to their names. A layout id is first turned into a small
 * local number from 1 to 47 by a lookup table. A switch then checks the root view's tag and builds
 * the matching binding. `getLayoutId` does the reverse, turning a tag back into a layout id.
 * `collectDependencies` supplies the mappers of other libraries, so layouts not listed here can be
 * served elsewhere. The constants, the id table, the switch and the tag table all have to list the
 * same layouts to stay in step.
 */
package com.torvaren.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.databinding.ActivityEditSetWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityItemSearchBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityLanguageOldBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityMainBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityOnboardingBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityPreviewBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityPurchaseBindingImpl;
import com.torvaren.wallpaper.databinding.ActivitySearchBindingImpl;
import com.torvaren.wallpaper.databinding.ActivitySettingBindingImpl;
import com.torvaren.wallpaper.databinding.ActivitySplashBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ActivityWelcomeBindingImpl;
import com.torvaren.wallpaper.databinding.DialogConfirmDeleteBindingImpl;
import com.torvaren.wallpaper.databinding.DialogExitAppNativeBigBindingImpl;
import com.torvaren.wallpaper.databinding.DialogOptimizeBindingImpl;
import com.torvaren.wallpaper.databinding.DialogPerchaseBindingImpl;
import com.torvaren.wallpaper.databinding.DialogPermisstionAlertBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemCategoryBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemInterestedCategoryInOnboardBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemLanguageBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemPopupSortByBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemRecommendCategoryInSearchBindingImpl;
import com.torvaren.wallpaper.databinding.EpoxyItemWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.Fragment4dWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentAllWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentAutoChangerBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentCategoryBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentCategoryDetailBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentCollectionBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentHomeBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentOurAppBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentResultsSearchBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentSaveAndSetWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentSaveSuggestBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentShowPreviewItemBindingImpl;
import com.torvaren.wallpaper.databinding.FragmentWelcomeBindingImpl;
import com.torvaren.wallpaper.databinding.ItemCategoryBindingImpl;
import com.torvaren.wallpaper.databinding.ItemCategoryMixBindingImpl;
import com.torvaren.wallpaper.databinding.ItemCategorySuccessBindingImpl;
import com.torvaren.wallpaper.databinding.ItemMyWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ItemOurAppBindingImpl;
import com.torvaren.wallpaper.databinding.ItemSearchCategoryBindingImpl;
import com.torvaren.wallpaper.databinding.ItemSlideWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ItemWallpaperBindingImpl;
import com.torvaren.wallpaper.databinding.ItemWallpaperPreviewBindingImpl;
import com.torvaren.wallpaper.databinding.ViewSettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding framework calls these overrides. Each method answers only for this module's
 * layouts and returns null or 0 for anything it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 47 with no gaps. Zero is left unused because `SparseIntArray.get`
   * returns 0 for a missing key, and `getDataBinder` reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYEDITSETWALLPAPER = 1;

  private static final int LAYOUT_ACTIVITYITEMSEARCH = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGEOLD = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNEWWALLPAPER = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYPURCHASE = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 12;

  private static final int LAYOUT_ACTIVITYWELCOME = 13;

  /**
   * Dialog layouts continue the same numbering; the order of the constants is only the order of
   * the switch cases and has no other meaning.
   */
  private static final int LAYOUT_DIALOGCONFIRMDELETE = 14;

  private static final int LAYOUT_DIALOGEXITAPPNATIVEBIG = 15;

  private static final int LAYOUT_DIALOGOPTIMIZE = 16;

  private static final int LAYOUT_DIALOGPERCHASE = 17;

  private static final int LAYOUT_DIALOGPERMISSTIONALERT = 18;

  private static final int LAYOUT_EPOXYITEMCATEGORY = 19;

  private static final int LAYOUT_EPOXYITEMINTERESTEDCATEGORYINONBOARD = 20;

  private static final int LAYOUT_EPOXYITEMLANGUAGE = 21;

  private static final int LAYOUT_EPOXYITEMPOPUPSORTBY = 22;

  private static final int LAYOUT_EPOXYITEMRECOMMENDCATEGORYINSEARCH = 23;

  private static final int LAYOUT_EPOXYITEMWALLPAPER = 24;

  /**
   * The digit in this name is part of the layout name as it stands; the constant is an ordinary
   * entry like the others.
   */
  private static final int LAYOUT_FRAGMENT4DWALLPAPER = 25;

  private static final int LAYOUT_FRAGMENTALLWALLPAPER = 26;

  private static final int LAYOUT_FRAGMENTAUTOCHANGER = 27;

  private static final int LAYOUT_FRAGMENTCATEGORY = 28;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 29;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTOURAPP = 32;

  private static final int LAYOUT_FRAGMENTRESULTSSEARCH = 33;

  private static final int LAYOUT_FRAGMENTSAVEANDSETWALLPAPER = 34;

  private static final int LAYOUT_FRAGMENTSAVESUGGEST = 35;

  private static final int LAYOUT_FRAGMENTSHOWPREVIEWITEM = 36;

  private static final int LAYOUT_FRAGMENTWELCOME = 37;

  private static final int LAYOUT_ITEMCATEGORY = 38;

  private static final int LAYOUT_ITEMCATEGORYMIX = 39;

  private static final int LAYOUT_ITEMCATEGORYSUCCESS = 40;

  private static final int LAYOUT_ITEMMYWALLPAPER = 41;

  private static final int LAYOUT_ITEMOURAPP = 42;

  private static final int LAYOUT_ITEMSEARCHCATEGORY = 43;

  private static final int LAYOUT_ITEMSLIDEWALLPAPER = 44;

  private static final int LAYOUT_ITEMWALLPAPER = 45;

  private static final int LAYOUT_ITEMWALLPAPERPREVIEW = 46;

  /**
   * This is the highest local number, so it matches the 47 entries in both lookup tables. A new
   * layout would take 48 and would also need a table entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_VIEWSETTINGITEM = 47;

  /**
   * Keyed by the app's `R.layout` resource id, with the local number as the value. The capacity of
   * 47 matches the number of `put` calls below, and the table is filled once when the class is
   * loaded.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each `put` links one resource id to its constant. If two resource ids were ever equal, the
    // later `put` would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_set_wallpaper, LAYOUT_ACTIVITYEDITSETWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_search, LAYOUT_ACTIVITYITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_old, LAYOUT_ACTIVITYLANGUAGEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_wallpaper, LAYOUT_ACTIVITYNEWWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app_native_big, LAYOUT_DIALOGEXITAPPNATIVEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_optimize, LAYOUT_DIALOGOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_perchase, LAYOUT_DIALOGPERCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permisstion_alert, LAYOUT_DIALOGPERMISSTIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_category, LAYOUT_EPOXYITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_interested_category_in_onboard, LAYOUT_EPOXYITEMINTERESTEDCATEGORYINONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_language, LAYOUT_EPOXYITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_popup_sort_by, LAYOUT_EPOXYITEMPOPUPSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_recommend_category_in_search, LAYOUT_EPOXYITEMRECOMMENDCATEGORYINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.epoxy_item_wallpaper, LAYOUT_EPOXYITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_4d_wallpaper, LAYOUT_FRAGMENT4DWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_wallpaper, LAYOUT_FRAGMENTALLWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_changer, LAYOUT_FRAGMENTAUTOCHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_our_app, LAYOUT_FRAGMENTOURAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results_search, LAYOUT_FRAGMENTRESULTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_and_set_wallpaper, LAYOUT_FRAGMENTSAVEANDSETWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_suggest, LAYOUT_FRAGMENTSAVESUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_preview_item, LAYOUT_FRAGMENTSHOWPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_mix, LAYOUT_ITEMCATEGORYMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_success, LAYOUT_ITEMCATEGORYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallpaper, LAYOUT_ITEMMYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_our_app, LAYOUT_ITEMOURAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_category, LAYOUT_ITEMSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_wallpaper, LAYOUT_ITEMSLIDEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_preview, LAYOUT_ITEMWALLPAPERPREVIEW);
    // The last entry. The table must hold every layout that has a case in the switch, or that
    // layout would fall through to `return null` in `getDataBinder`.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
  }

  /**
   * Builds a binding for a single root view. It needs a known layout id and a root tag that
   * exactly matches that layout's tag string. An unknown layout id returns null. A known id with
   * no tag throws `RuntimeException`, and one with a wrong tag throws `IllegalArgumentException`.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is not in the table gives 0. For example, a layout from another library
    // yields 0 and goes straight to `return null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids greater than 0 come from the table, since all constants run from 1 to 47. The tag
    // is never read for layouts this mapper does not own.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout and variant the view was inflated from. It is
      // the only check that the view really matches `layoutId`.
      final Object tag = view.getTag();
      // A null tag means the view was not inflated from a data-binding layout, so no binding class
      // can be picked and the call fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through. The closing
      // `return null` is reached only when `localizedLayoutId` is 0.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag to "layout/<name>_0" and, on a match,
        // build that layout's binding class from the component and the root view.
        case  LAYOUT_ACTIVITYEDITSETWALLPAPER: {
          // Calling `equals` on the literal keeps the check null-safe and requires the exact
          // string. A tag with another suffix or any other object does not match.
          if ("layout/activity_edit_set_wallpaper_0".equals(tag)) {
            return new ActivityEditSetWallpaperBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, so a mismatch between the inflated
          // view and the requested layout id shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_edit_set_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMSEARCH: {
          if ("layout/activity_item_search_0".equals(tag)) {
            return new ActivityItemSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGEOLD: {
          if ("layout/activity_language_old_0".equals(tag)) {
            return new ActivityLanguageOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWALLPAPER: {
          if ("layout/activity_new_wallpaper_0".equals(tag)) {
            return new ActivityNewWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPER: {
          if ("layout/activity_wallpaper_0".equals(tag)) {
            return new ActivityWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The dialog layouts use the same tag rule as the activity layouts. Their tag strings keep
        // the layout names' spelling as it stands, and so must the matching entries in
        // `InnerLayoutIdLookup`.
        case  LAYOUT_DIALOGCONFIRMDELETE: {
          if ("layout/dialog_confirm_delete_0".equals(tag)) {
            return new DialogConfirmDeleteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPPNATIVEBIG: {
          if ("layout/dialog_exit_app_native_big_0".equals(tag)) {
            return new DialogExitAppNativeBigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app_native_big is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIMIZE: {
          if ("layout/dialog_optimize_0".equals(tag)) {
            return new DialogOptimizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERCHASE: {
          if ("layout/dialog_perchase_0".equals(tag)) {
            return new DialogPerchaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_perchase is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSTIONALERT: {
          if ("layout/dialog_permisstion_alert_0".equals(tag)) {
            return new DialogPermisstionAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permisstion_alert is invalid. Received: " + tag);
        }
        // The item layouts whose names start with "epoxy" are bound here like any other layout;
        // this mapper adds nothing specific to the Epoxy library for them.
        case  LAYOUT_EPOXYITEMCATEGORY: {
          if ("layout/epoxy_item_category_0".equals(tag)) {
            return new EpoxyItemCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMINTERESTEDCATEGORYINONBOARD: {
          if ("layout/epoxy_item_interested_category_in_onboard_0".equals(tag)) {
            return new EpoxyItemInterestedCategoryInOnboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_interested_category_in_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMLANGUAGE: {
          if ("layout/epoxy_item_language_0".equals(tag)) {
            return new EpoxyItemLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMPOPUPSORTBY: {
          if ("layout/epoxy_item_popup_sort_by_0".equals(tag)) {
            return new EpoxyItemPopupSortByBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_popup_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMRECOMMENDCATEGORYINSEARCH: {
          if ("layout/epoxy_item_recommend_category_in_search_0".equals(tag)) {
            return new EpoxyItemRecommendCategoryInSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_recommend_category_in_search is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMWALLPAPER: {
          if ("layout/epoxy_item_wallpaper_0".equals(tag)) {
            return new EpoxyItemWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_wallpaper is invalid. Received: " + tag);
        }
        // The tag string must use the same "fragment_4d_wallpaper" spelling as the resource name,
        // or a valid view would be rejected.
        case  LAYOUT_FRAGMENT4DWALLPAPER: {
          if ("layout/fragment_4d_wallpaper_0".equals(tag)) {
            return new Fragment4dWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_4d_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLWALLPAPER: {
          if ("layout/fragment_all_wallpaper_0".equals(tag)) {
            return new FragmentAllWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOCHANGER: {
          if ("layout/fragment_auto_changer_0".equals(tag)) {
            return new FragmentAutoChangerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_changer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOURAPP: {
          if ("layout/fragment_our_app_0".equals(tag)) {
            return new FragmentOurAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_our_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTSSEARCH: {
          if ("layout/fragment_results_search_0".equals(tag)) {
            return new FragmentResultsSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEANDSETWALLPAPER: {
          if ("layout/fragment_save_and_set_wallpaper_0".equals(tag)) {
            return new FragmentSaveAndSetWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_and_set_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVESUGGEST: {
          if ("layout/fragment_save_suggest_0".equals(tag)) {
            return new FragmentSaveSuggestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWPREVIEWITEM: {
          if ("layout/fragment_show_preview_item_0".equals(tag)) {
            return new FragmentShowPreviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Item layouts for list rows are checked per call as well, so every row view passed in
        // must carry its own tag.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYMIX: {
          if ("layout/item_category_mix_0".equals(tag)) {
            return new ItemCategoryMixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSUCCESS: {
          if ("layout/item_category_success_0".equals(tag)) {
            return new ItemCategorySuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWALLPAPER: {
          if ("layout/item_my_wallpaper_0".equals(tag)) {
            return new ItemMyWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOURAPP: {
          if ("layout/item_our_app_0".equals(tag)) {
            return new ItemOurAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_our_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCATEGORY: {
          if ("layout/item_search_category_0".equals(tag)) {
            return new ItemSearchCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDEWALLPAPER: {
          if ("layout/item_slide_wallpaper_0".equals(tag)) {
            return new ItemSlideWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_slide_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERPREVIEW: {
          if ("layout/item_wallpaper_preview_0".equals(tag)) {
            return new ItemWallpaperPreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_preview is invalid. Received: " + tag);
        }
        // This is the last case and the highest local number, 47.
        case  LAYOUT_VIEWSETTINGITEM: {
          if ("layout/view_setting_item_0".equals(tag)) {
            return new ViewSettingItemBindingImpl(bindingComponent, view);
          }
          // Like every other case, this throws rather than returning null, so a caller never gets
          // a null binding for a known layout.
          throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Returning null tells the caller that
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * The overload for layouts given as several root views. Null or empty arrays return null. For a
   * known layout, only the first view's tag is checked for null. Every path then ends in `return
   * null`, so this mapper never builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking for null or empty first keeps `views[0]` below from throwing
    // `ArrayIndexOutOfBoundsException` or `NullPointerException`.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; tags on the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout with an untagged first view fails here
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both a valid tag and an unknown layout end here, so callers of this overload always get null
    // from this mapper.
    return null;
  }

  /**
   * Turns a root-view tag back into its `R.layout` id through `InnerLayoutIdLookup`, for example
   * "layout/fragment_home_0" gives `R.layout.fragment_home`. A tag not in the table, including one
   * with a different suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the first-use loading of
    // `InnerLayoutIdLookup` is skipped.
    if (tag == null) {
      return 0;
    }
    // Reading `sKeys` here is the first use of `InnerLayoutIdLookup`, which triggers its static
    // initializer under normal Java class loading.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null `Integer` would throw, so a missing key is turned into 0 first. Zero is the
    // "unknown" value, matching the 0 convention used for local layout numbers.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using `InnerBrLookup`. Ids 0 to 23 give a name, for
   * example 13 gives "name". Any other id gives null, because `SparseArray.get` returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads `InnerBrLookup` and fills its 24 entries. Later calls only read
    // the shared static array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module depends on, in a fixed order, so the framework
   * can also serve their layouts and variables. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three `add` calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base-adapters mapper from androidx data binding supplies its own binding-variable names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The Epoxy library's mapper handles the layouts and variables bound inside Epoxy.
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    // The mapper from the `com.tech.libAds` package is added last, after the androidx and Epoxy
    // mappers.
    result.add(new com.tech.libAds.DataBinderMapperImpl());
    return result;
  }

  /**
   * The variable-id-to-name table is kept in a nested class so that it is filled only when
   * `convertBrIdToString` first needs it.
   */
  private static class InnerBrLookup {
    /**
     * The ids are used as array keys, from 0 to 23 with no gaps. The capacity of 24 matches that
     * count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is "_all". Every other id is a variable name as it is written in the layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryBgImgUri");
      sKeys.put(2, "categoryNameImgUri");
      sKeys.put(3, "curValueEdit");
      sKeys.put(4, "delayClick");
      sKeys.put(5, "imgUri");
      sKeys.put(6, "isFavorite");
      sKeys.put(7, "isSelected");
      sKeys.put(8, "isShowLottieFire");
      sKeys.put(9, "isShowLottieVideo");
      sKeys.put(10, "isShowViewAddOther");
      sKeys.put(11, "isShowViewEdit");
      sKeys.put(12, "isShowViewSelect");
      sKeys.put(13, "name");
      // The entries from "onClick" through "onClickSortType" are variables that, going by their
      // names, hold click handlers. Their ids follow the same alphabetical order as the rest of
      // the table.
      sKeys.put(14, "onClick");
      sKeys.put(15, "onClickAddOther");
      sKeys.put(16, "onClickItem");
      sKeys.put(17, "onClickSelect");
      sKeys.put(18, "onClickSortType");
      sKeys.put(19, "settingIcon");
      sKeys.put(20, "settingName");
      sKeys.put(21, "sortType");
      sKeys.put(22, "srcImage");
      // The highest id, 23. An id above this, or a negative one, falls outside the table and gives
      // null from `convertBrIdToString`.
      sKeys.put(23, "url");
    }
  }

  /**
   * The tag-to-layout table is kept in a nested class so it is built only on the first
   * `getLayoutId` call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * This holds 47 entries, one for each layout constant. Each key must be the exact tag string
     * that `getDataBinder` checks for the same layout, or the two directions would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // The keys use the same "layout/<name>_0" form as the switch cases. The values are the real
      // `R.layout` ids, not the local numbers 1 to 47.
      sKeys.put("layout/activity_edit_set_wallpaper_0", R.layout.activity_edit_set_wallpaper);
      sKeys.put("layout/activity_item_search_0", R.layout.activity_item_search);
      sKeys.put("layout/activity_language_old_0", R.layout.activity_language_old);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_wallpaper_0", R.layout.activity_new_wallpaper);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_wallpaper_0", R.layout.activity_wallpaper);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_confirm_delete_0", R.layout.dialog_confirm_delete);
      sKeys.put("layout/dialog_exit_app_native_big_0", R.layout.dialog_exit_app_native_big);
      sKeys.put("layout/dialog_optimize_0", R.layout.dialog_optimize);
      sKeys.put("layout/dialog_perchase_0", R.layout.dialog_perchase);
      sKeys.put("layout/dialog_permisstion_alert_0", R.layout.dialog_permisstion_alert);
      sKeys.put("layout/epoxy_item_category_0", R.layout.epoxy_item_category);
      sKeys.put("layout/epoxy_item_interested_category_in_onboard_0", R.layout.epoxy_item_interested_category_in_onboard);
      sKeys.put("layout/epoxy_item_language_0", R.layout.epoxy_item_language);
      sKeys.put("layout/epoxy_item_popup_sort_by_0", R.layout.epoxy_item_popup_sort_by);
      sKeys.put("layout/epoxy_item_recommend_category_in_search_0", R.layout.epoxy_item_recommend_category_in_search);
      sKeys.put("layout/epoxy_item_wallpaper_0", R.layout.epoxy_item_wallpaper);
      sKeys.put("layout/fragment_4d_wallpaper_0", R.layout.fragment_4d_wallpaper);
      sKeys.put("layout/fragment_all_wallpaper_0", R.layout.fragment_all_wallpaper);
      sKeys.put("layout/fragment_auto_changer_0", R.layout.fragment_auto_changer);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_collection_0", R.layout.fragment_collection);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_our_app_0", R.layout.fragment_our_app);
      sKeys.put("layout/fragment_results_search_0", R.layout.fragment_results_search);
      sKeys.put("layout/fragment_save_and_set_wallpaper_0", R.layout.fragment_save_and_set_wallpaper);
      sKeys.put("layout/fragment_save_suggest_0", R.layout.fragment_save_suggest);
      sKeys.put("layout/fragment_show_preview_item_0", R.layout.fragment_show_preview_item);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_mix_0", R.layout.item_category_mix);
      sKeys.put("layout/item_category_success_0", R.layout.item_category_success);
      sKeys.put("layout/item_my_wallpaper_0", R.layout.item_my_wallpaper);
      sKeys.put("layout/item_our_app_0", R.layout.item_our_app);
      sKeys.put("layout/item_search_category_0", R.layout.item_search_category);
      sKeys.put("layout/item_slide_wallpaper_0", R.layout.item_slide_wallpaper);
      sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
      sKeys.put("layout/item_wallpaper_preview_0", R.layout.item_wallpaper_preview);
      // The last entry, matching the final switch case for `view_setting_item`. Any new layout
      // needs an entry here as well as in `INTERNAL_LAYOUT_ID_LOOKUP`.
      sKeys.put("layout/view_setting_item_0", R.layout.view_setting_item);
    }
  }
}
