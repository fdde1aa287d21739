/*
 * Integer ids for data-binding variables, numbered 1 to 23 in alphabetical order of the variable
 * names. Bindings use them to set a variable or to notify that one changed.
 */
package com.torvaren.wallpaper;

public class BR {
  /**
   * Zero is reserved to signal that every property changed, so the named ids start at 1.
   */
  public static final int _all = 0;

  public static final int categoryBgImgUri = 1;

  public static final int categoryNameImgUri = 2;

  public static final int curValueEdit = 3;

  public static final int delayClick = 4;

  public static final int imgUri = 5;

  public static final int isFavorite = 6;

  public static final int isSelected = 7;

  public static final int isShowLottieFire = 8;

  public static final int isShowLottieVideo = 9;

  public static final int isShowViewAddOther = 10;

  public static final int isShowViewEdit = 11;

  public static final int isShowViewSelect = 12;

  public static final int name = 13;

  public static final int onClick = 14;

  public static final int onClickAddOther = 15;

  public static final int onClickItem = 16;

  public static final int onClickSelect = 17;

  public static final int onClickSortType = 18;

  public static final int settingIcon = 19;

  public static final int settingName = 20;

  public static final int sortType = 21;

  public static final int srcImage = 22;

  public static final int url = 23;
}
