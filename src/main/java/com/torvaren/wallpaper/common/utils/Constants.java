/*
 * Shared compile-time constants: preference and argument keys, file-system names, numeric bounds,
 * wallpaper-target codes, category labels and package identifiers. As interface fields they are
 * implicitly public static final, so any class can read them as Constants.X.
 */
package com.torvaren.wallpaper.common.utils;

public interface Constants {
    int T_SERVER_TIMEOUT = 15000;
    /**
     * FS_DIR_ROOT and FS_DIR_CACHE are bare directory names without separators; BG_FORMAT already
     * includes its leading dot, so it is appended straight to a base name.
     */
    String FS_DIR_ROOT = "Wallpaper";
    String FS_DIR_CACHE = "cache";
    String BG_FORMAT = ".png";

    /**
     * The SENSITIVITY pair spans 0.1 to 0.5 and the DEPTH pair spans 0.001 to 0.01, a tenfold
     * range.
     */
    double SENSITIVITY_MIN = 0.1;
    double SENSITIVITY_MAX = 0.5;

    double DIM_MAX = 200;

    double VERTICAL_FIX = 0.01;

    double DEPTH_MIN = 0.001;

    double DEPTH_MAX = 0.01;

    double FALLBACK_MIN = 0;

    double FALLBACK_MAX = 0.05;

    double ZOOM_MIN = 0.6;

    double ZOOM_MAX = 1;

    double SCROLL_AMOUNT_MIN = 0.3;

    double SCROLL_AMOUNT_MAX = 0.05;


    /**
     * Key strings whose values equal their constant names, so a key reads the same in logs as in
     * code.
     */
    String WALLPAPER_ARGS = "WALLPAPER_ARGS";
    String WALLPAPER_ARGS_POSITION = "WALLPAPER_ARGS_POSITION";
    String MY_WALLPAPER_PREF = "MY_WALLPAPER_PREF";
    /**
     * AppUtils.getAuthorization reads the stored token under this key.
     */
    String ACCESS_TOKEN = "ACCESS_TOKEN";

    String FAVOURITE_PREF = "FAVOURITE_PREF";

    String PREF_BACKGROUND = "background";
    String PREF_TRANSITION = "PREF_TRANSITION";

    String PREF_BACKGROUND_DEFAULT = "fallback";

    String TRACKING_CATEGORY = "TRACKING_CATEGORY";
    String CATEGORY = "CATEGORY";

    /**
     * TYPE_BOTH equals TYPE_HOME | TYPE_LOCK (1 | 2 = 3), so the two single targets can also be
     * tested as bits.
     */
    int TYPE_HOME = 1;
    int TYPE_LOCK = 2;
    int TYPE_BOTH = 3;


    String MONTHLY = "Monthly Wallpaper";
    String TYPE_ARG = "TYPE_ARG";
    String POSITION_ARG = "POSITION_ARG";
    String CATEGORY_NAME_ARG = "CATEGORY_NAME_ARG";
    String CATEGORY_ID_ARG = "CATEGORY_ID_ARG";


    /**
     * Lowercase tag strings, unlike the capitalised labels that follow; TRENDING matches
     * WallpaperType.TRENDING, both holding Trending.
     */
    String ads = "ads";
    String banner = "banner";
    String free = "free";
    String premium = "premium";
    String TRENDING = "Trending";

    /**
     * Category labels. A few differ from their constant names: CITY holds Cities, ANIMAL holds
     * Animals and AI_WALLPAPER holds AI. Use the value, not the name, when matching text.
     */
    String NATURE = "Nature";
    String CHRISTMAS = "Christmas";
    String FOOTBALL = "Football";
    String SPORTS = "Sport";
    String FESTIVAL = "Festival";
    String DARK = "Dark";
    String PEOPLE = "People";
    String MYSTICAL = "Mystical";
    String WHITE = "White";
    String LUCKY = "Lucky";
    String MINIMALIST = "Minimalist";
    String HALLOWEEN = "Halloween";
    String ARCHITECTURE = "Architecture";
    String MAGIC_FLUIDS = "Magic Fluids";
    String CITY = "Cities";
    String ANIMAL = "Animals";
    String CUTE = "Cute";
    String LOVE = "Love";
    String PREPPY = "Preppy";
    String ANIME = "Anime";
    String AESTHETIC = "Aesthetic";
    String SPACE = "Space";
    String NEON = "Neon";
    String PINK = "Pink";
    String ABSTRACT = "Abstract";
    String COOL = "Cool";
    String BIKES = "Bikes";
    String CARS = "Cars";
    String MOVIES = "Movies";
    String GAMES = "Games";
    String ARTISTIC = "Artistic";
    String AI_WALLPAPER = "AI";
    String GIRLS = "Girls";
    String CAT = "Cat";
    String ARMY = "Army";

    String IS_VIDEO_OR_PARALLAX = "IS_VIDEO_OR_PARALLAX";

    /**
     * SERVICE_NAME is PACKAGE_NAME1 followed by .service.MyWallpaperService, a fully qualified
     * class name, so the two must change together to keep that prefix.
     */
    String SERVICE_NAME = "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper.service.MyWallpaperService";

    String PACKAGE_NAME = "com.parallax4d.livewallpaper4k.live3dwallpapers";
    String PACKAGE_NAME1 = "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper";

    /**
     * Application ids in Android package-name form, one per constant.
     */
    String APPLICATION_ID_FLASH = "com.flashlight.strobelight.flashalert.ledlight.flashoncall.flashonSMS.flashinglights.flashnotifications.flashapp";
    String APPLICATION_ID_DRUM = "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit";
    String APPLICATION_ID_FIND_MY_PHONE = "com.findmyphone.flashlight.findmyphonebyclap.ringtones.clapphonefinder.claptofindmyphone.whistleapp";
    String APPLICATION_ID_VOICE = "com.sound.recorder.record.audio.voice.changer.memos.trim.mp3";
    String APPLICATION_ID_PIANO = "com.pianokeyboard.learnpiano.playmusic.instrument";
    String APPLICATION_ID_DJ_MIXER = "com.djmixer.beat.music.drum.pad.edm.remix";
    String APPLICATION_ID_QR = "com.qrscanner.qrcodereader.barcodescanner.scannerapp.qrreader.scanqrcode.codescanner.barcodereader.wifiscanner";
    String APPLICATION_ID_CALCULATOR = "com.calculator.unitconverter.budgettracker.bmicalculator.watercalculator.todolist.todolist.calulategpa.mathcalculatorapp";
    String APPLICATION_ID_COMPASS = "com.digital.compass.location.navigate.direction.finder";
    String APPLICATION_ID_WORD = "com.wordedit.excel.ppt.pdfeditor.documenteditor";
    String APPLICATION_ID_MAGNIFYING = "com.magnifyingglass.magnifier.digitalcamera.cameraapp.loupe.flashlight.screendimmer.magnifiermagnifyingglass";
    String APPLICATION_ID_APP_LOCK = "com.applock.fingerprintlock.passwordlock.patternlock.photovault.lockapps.pincode.hiddenfiles.hidephotos.hidevideo.hidedocuments";

    String APPLICATION_ID_AR = "com.ardrawsketch.arart.ardrawing.draweasy.picturedrawing.drawingandsketching.traceandpaint";


}
