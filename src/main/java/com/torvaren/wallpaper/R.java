package com.torvaren.wallpaper;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_in_left = 2130772020;

    public static int slide_in_right = 2130772021;

    public static int slide_out_left = 2130772022;

    public static int slide_out_right = 2130772023;
  }

  public static final class array {
    private array() {}

    public static int array_dot_active = 2130903042;

    public static int array_dot_inactive = 2130903043;

    public static int com_google_android_gms_fonts_certs = 2130903045;

    public static int com_google_android_gms_fonts_certs_dev = 2130903046;

    public static int com_google_android_gms_fonts_certs_prod = 2130903047;

    public static int preloaded_fonts = 2130903049;

    public static int progress_colors = 2130903050;
  }

  public static final class attr {
    private attr() {}

    public static int animation_duration = 2130968678;

    public static int borderAlpha = 2130968745;

    public static int borderColor = 2130968746;

    public static int bringToFrontCurrentSticker = 2130968767;

    public static int handle_bar_color = 2130969176;

    public static int line_color = 2130969351;

    public static int line_size = 2130969352;

    public static int mbn_backgroundBottomColor = 2130969459;

    public static int mbn_centerCircleColor = 2130969460;

    public static int mbn_countBackgroundColor = 2130969461;

    public static int mbn_countTextColor = 2130969462;

    public static int mbn_countTypeface = 2130969463;

    public static int mbn_defaultIconColor = 2130969464;

    public static int mbn_endCircleColor = 2130969465;

    public static int mbn_nameTextColor = 2130969466;

    public static int mbn_rippleColor = 2130969467;

    public static int mbn_selectedIconColor = 2130969468;

    public static int mbn_shadowColor = 2130969469;

    public static int mbn_startCircleColor = 2130969470;

    public static int mbn_valueDurationColor = 2130969471;

    public static int meow_imageview_actionBackgroundAlpha = 2130969482;

    public static int meow_imageview_changeSize = 2130969483;

    public static int meow_imageview_color = 2130969484;

    public static int meow_imageview_fitImage = 2130969485;

    public static int meow_imageview_isAction = 2130969486;

    public static int meow_imageview_isBitmap = 2130969487;

    public static int meow_imageview_resource = 2130969488;

    public static int meow_imageview_size = 2130969489;

    public static int meow_imageview_useColor = 2130969490;

    public static int need_draw_line = 2130969550;

    public static int need_draw_outer_line = 2130969551;

    public static int piece_padding = 2130969591;

    public static int radian = 2130969622;

    public static int selected_line_color = 2130969710;

    public static int showBorder = 2130969748;

    public static int showIcons = 2130969754;
  }

  public static final class bool {
    private bool() {}

    public static int pref_limit_default = 2131034118;

    public static int pref_notification_default = 2131034119;

    public static int pref_scroll_default = 2131034120;

    public static int pref_sensor_default = 2131034121;
  }

  public static final class color {
    private color() {}

    public static int ads_clr_text_second = 2131099675;

    public static int bg_popup_sort_by_color = 2131099712;

    public static int black = 2131099713;

    public static int bottom_nav_item_text_color = 2131099714;

    public static int clr_005BE0 = 2131099733;

    public static int clr_05F1FF = 2131099734;

    public static int clr_171032 = 2131099735;

    public static int clr_1F1D2B = 2131099736;

    public static int clr_222222 = 2131099737;

    public static int clr_252836 = 2131099738;

    public static int clr_2B2BFF = 2131099739;

    public static int clr_343434 = 2131099740;

    public static int clr_404040 = 2131099741;

    public static int clr_414559 = 2131099742;

    public static int clr_434343 = 2131099743;

    public static int clr_626262 = 2131099744;

    public static int clr_767676 = 2131099745;

    public static int clr_808191 = 2131099746;

    public static int clr_80E1E1E1 = 2131099747;

    public static int clr_9F9F9F = 2131099748;

    public static int clr_9f9f9f = 2131099749;

    public static int clr_BE4DFF = 2131099750;

    public static int clr_D9D9D9 = 2131099751;

    public static int clr_E1E1E1 = 2131099752;

    public static int clr_F5F5F5 = 2131099753;

    public static int clr_FAFAFA = 2131099754;

    public static int clr_FC9E07 = 2131099755;

    public static int clr_FFFFFF = 2131099756;

    public static int clr_Snack = 2131099757;

    public static int clr_purple = 2131099758;

    public static int clr_surface = 2131099759;

    public static int clr_transparent = 2131099760;

    public static int clr_unselect_tab = 2131099761;

    public static int colorAccent = 2131099762;

    public static int colorPrimary = 2131099763;

    public static int colorPrimaryDark = 2131099764;

    public static int color_search_category = 2131099767;

    public static int color_text_success = 2131099769;

    public static int ic_launcher_background = 2131099854;

    public static int item_popup_sort_by_bg_color_1 = 2131099855;

    public static int item_popup_sort_by_bg_color_2 = 2131099856;

    public static int item_popup_sort_by_stroke_color = 2131099857;

    public static int item_popup_sort_by_text_color = 2131099858;

    public static int purple_200 = 2131100582;

    public static int purple_500 = 2131100583;

    public static int purple_700 = 2131100584;

    public static int selected = 2131100595;

    public static int teal_200 = 2131100602;

    public static int teal_700 = 2131100603;

    public static int unselected = 2131100621;

    public static int white = 2131100622;
  }

  public static final class dimen {
    private dimen() {}

    public static int _100sdp = 2131165184;

    public static int _100ssp = 2131165185;

    public static int _101sdp = 2131165186;

    public static int _102sdp = 2131165187;

    public static int _103sdp = 2131165188;

    public static int _104sdp = 2131165189;

    public static int _105sdp = 2131165190;

    public static int _106sdp = 2131165191;

    public static int _107sdp = 2131165192;

    public static int _108sdp = 2131165193;

    public static int _109sdp = 2131165194;

    public static int _10sdp = 2131165195;

    public static int _10ssp = 2131165196;

    public static int _110sdp = 2131165197;

    public static int _111sdp = 2131165198;

    public static int _112sdp = 2131165199;

    public static int _113sdp = 2131165200;

    public static int _114sdp = 2131165201;

    public static int _115sdp = 2131165202;

    public static int _116sdp = 2131165203;

    public static int _117sdp = 2131165204;

    public static int _118sdp = 2131165205;

    public static int _119sdp = 2131165206;

    public static int _11sdp = 2131165207;

    public static int _11ssp = 2131165208;

    public static int _120sdp = 2131165209;

    public static int _121sdp = 2131165210;

    public static int _122sdp = 2131165211;

    public static int _123sdp = 2131165212;

    public static int _124sdp = 2131165213;

    public static int _125sdp = 2131165214;

    public static int _126sdp = 2131165215;

    public static int _127sdp = 2131165216;

    public static int _128sdp = 2131165217;

    public static int _129sdp = 2131165218;

    public static int _12sdp = 2131165219;

    public static int _12ssp = 2131165220;

    public static int _130sdp = 2131165221;

    public static int _131sdp = 2131165222;

    public static int _132sdp = 2131165223;

    public static int _133sdp = 2131165224;

    public static int _134sdp = 2131165225;

    public static int _135sdp = 2131165226;

    public static int _136sdp = 2131165227;

    public static int _137sdp = 2131165228;

    public static int _138sdp = 2131165229;

    public static int _139sdp = 2131165230;

    public static int _13sdp = 2131165231;

    public static int _13ssp = 2131165232;

    public static int _140sdp = 2131165233;

    public static int _141sdp = 2131165234;

    public static int _142sdp = 2131165235;

    public static int _143sdp = 2131165236;

    public static int _144sdp = 2131165237;

    public static int _145sdp = 2131165238;

    public static int _146sdp = 2131165239;

    public static int _147sdp = 2131165240;

    public static int _148sdp = 2131165241;

    public static int _149sdp = 2131165242;

    public static int _14sdp = 2131165243;

    public static int _14ssp = 2131165244;

    public static int _150sdp = 2131165245;

    public static int _151sdp = 2131165246;

    public static int _152sdp = 2131165247;

    public static int _153sdp = 2131165248;

    public static int _154sdp = 2131165249;

    public static int _155sdp = 2131165250;

    public static int _156sdp = 2131165251;

    public static int _157sdp = 2131165252;

    public static int _158sdp = 2131165253;

    public static int _159sdp = 2131165254;

    public static int _15sdp = 2131165255;

    public static int _15ssp = 2131165256;

    public static int _160sdp = 2131165257;

    public static int _161sdp = 2131165258;

    public static int _162sdp = 2131165259;

    public static int _163sdp = 2131165260;

    public static int _164sdp = 2131165261;

    public static int _165sdp = 2131165262;

    public static int _166sdp = 2131165263;

    public static int _167sdp = 2131165264;

    public static int _168sdp = 2131165265;

    public static int _169sdp = 2131165266;

    public static int _16sdp = 2131165267;

    public static int _16ssp = 2131165268;

    public static int _170sdp = 2131165269;

    public static int _171sdp = 2131165270;

    public static int _172sdp = 2131165271;

    public static int _173sdp = 2131165272;

    public static int _174sdp = 2131165273;

    public static int _175sdp = 2131165274;

    public static int _176sdp = 2131165275;

    public static int _177sdp = 2131165276;

    public static int _178sdp = 2131165277;

    public static int _179sdp = 2131165278;

    public static int _17sdp = 2131165279;

    public static int _17ssp = 2131165280;

    public static int _180sdp = 2131165281;

    public static int _181sdp = 2131165282;

    public static int _182sdp = 2131165283;

    public static int _183sdp = 2131165284;

    public static int _184sdp = 2131165285;

    public static int _185sdp = 2131165286;

    public static int _186sdp = 2131165287;

    public static int _187sdp = 2131165288;

    public static int _188sdp = 2131165289;

    public static int _189sdp = 2131165290;

    public static int _18sdp = 2131165291;

    public static int _18ssp = 2131165292;

    public static int _190sdp = 2131165293;

    public static int _191sdp = 2131165294;

    public static int _192sdp = 2131165295;

    public static int _193sdp = 2131165296;

    public static int _194sdp = 2131165297;

    public static int _195sdp = 2131165298;

    public static int _196sdp = 2131165299;

    public static int _197sdp = 2131165300;

    public static int _198sdp = 2131165301;

    public static int _199sdp = 2131165302;

    public static int _19sdp = 2131165303;

    public static int _19ssp = 2131165304;

    public static int _1sdp = 2131165305;

    public static int _1ssp = 2131165306;

    public static int _200sdp = 2131165307;

    public static int _201sdp = 2131165308;

    public static int _202sdp = 2131165309;

    public static int _203sdp = 2131165310;

    public static int _204sdp = 2131165311;

    public static int _205sdp = 2131165312;

    public static int _206sdp = 2131165313;

    public static int _207sdp = 2131165314;

    public static int _208sdp = 2131165315;

    public static int _209sdp = 2131165316;

    public static int _20sdp = 2131165317;

    public static int _20ssp = 2131165318;

    public static int _210sdp = 2131165319;

    public static int _211sdp = 2131165320;

    public static int _212sdp = 2131165321;

    public static int _213sdp = 2131165322;

    public static int _214sdp = 2131165323;

    public static int _215sdp = 2131165324;

    public static int _216sdp = 2131165325;

    public static int _217sdp = 2131165326;

    public static int _218sdp = 2131165327;

    public static int _219sdp = 2131165328;

    public static int _21sdp = 2131165329;

    public static int _21ssp = 2131165330;

    public static int _220sdp = 2131165331;

    public static int _221sdp = 2131165332;

    public static int _222sdp = 2131165333;

    public static int _223sdp = 2131165334;

    public static int _224sdp = 2131165335;

    public static int _225sdp = 2131165336;

    public static int _226sdp = 2131165337;

    public static int _227sdp = 2131165338;

    public static int _228sdp = 2131165339;

    public static int _229sdp = 2131165340;

    public static int _22sdp = 2131165341;

    public static int _22ssp = 2131165342;

    public static int _230sdp = 2131165343;

    public static int _231sdp = 2131165344;

    public static int _232sdp = 2131165345;

    public static int _233sdp = 2131165346;

    public static int _234sdp = 2131165347;

    public static int _235sdp = 2131165348;

    public static int _236sdp = 2131165349;

    public static int _237sdp = 2131165350;

    public static int _238sdp = 2131165351;

    public static int _239sdp = 2131165352;

    public static int _23sdp = 2131165353;

    public static int _23ssp = 2131165354;

    public static int _240sdp = 2131165355;

    public static int _241sdp = 2131165356;

    public static int _242sdp = 2131165357;

    public static int _243sdp = 2131165358;

    public static int _244sdp = 2131165359;

    public static int _245sdp = 2131165360;

    public static int _246sdp = 2131165361;

    public static int _247sdp = 2131165362;

    public static int _248sdp = 2131165363;

    public static int _249sdp = 2131165364;

    public static int _24sdp = 2131165365;

    public static int _24ssp = 2131165366;

    public static int _250sdp = 2131165367;

    public static int _251sdp = 2131165368;

    public static int _252sdp = 2131165369;

    public static int _253sdp = 2131165370;

    public static int _254sdp = 2131165371;

    public static int _255sdp = 2131165372;

    public static int _256sdp = 2131165373;

    public static int _257sdp = 2131165374;

    public static int _258sdp = 2131165375;

    public static int _259sdp = 2131165376;

    public static int _25sdp = 2131165377;

    public static int _25ssp = 2131165378;

    public static int _260sdp = 2131165379;

    public static int _261sdp = 2131165380;

    public static int _262sdp = 2131165381;

    public static int _263sdp = 2131165382;

    public static int _264sdp = 2131165383;

    public static int _265sdp = 2131165384;

    public static int _266sdp = 2131165385;

    public static int _267sdp = 2131165386;

    public static int _268sdp = 2131165387;

    public static int _269sdp = 2131165388;

    public static int _26sdp = 2131165389;

    public static int _26ssp = 2131165390;

    public static int _270sdp = 2131165391;

    public static int _271sdp = 2131165392;

    public static int _272sdp = 2131165393;

    public static int _273sdp = 2131165394;

    public static int _274sdp = 2131165395;

    public static int _275sdp = 2131165396;

    public static int _276sdp = 2131165397;

    public static int _277sdp = 2131165398;

    public static int _278sdp = 2131165399;

    public static int _279sdp = 2131165400;

    public static int _27sdp = 2131165401;

    public static int _27ssp = 2131165402;

    public static int _280sdp = 2131165403;

    public static int _281sdp = 2131165404;

    public static int _282sdp = 2131165405;

    public static int _283sdp = 2131165406;

    public static int _284sdp = 2131165407;

    public static int _285sdp = 2131165408;

    public static int _286sdp = 2131165409;

    public static int _287sdp = 2131165410;

    public static int _288sdp = 2131165411;

    public static int _289sdp = 2131165412;

    public static int _28sdp = 2131165413;

    public static int _28ssp = 2131165414;

    public static int _290sdp = 2131165415;

    public static int _291sdp = 2131165416;

    public static int _292sdp = 2131165417;

    public static int _293sdp = 2131165418;

    public static int _294sdp = 2131165419;

    public static int _295sdp = 2131165420;

    public static int _296sdp = 2131165421;

    public static int _297sdp = 2131165422;

    public static int _298sdp = 2131165423;

    public static int _299sdp = 2131165424;

    public static int _29sdp = 2131165425;

    public static int _29ssp = 2131165426;

    public static int _2sdp = 2131165427;

    public static int _2ssp = 2131165428;

    public static int _300sdp = 2131165429;

    public static int _301sdp = 2131165430;

    public static int _302sdp = 2131165431;

    public static int _303sdp = 2131165432;

    public static int _304sdp = 2131165433;

    public static int _305sdp = 2131165434;

    public static int _306sdp = 2131165435;

    public static int _307sdp = 2131165436;

    public static int _308sdp = 2131165437;

    public static int _309sdp = 2131165438;

    public static int _30sdp = 2131165439;

    public static int _30ssp = 2131165440;

    public static int _310sdp = 2131165441;

    public static int _311sdp = 2131165442;

    public static int _312sdp = 2131165443;

    public static int _313sdp = 2131165444;

    public static int _314sdp = 2131165445;

    public static int _315sdp = 2131165446;

    public static int _316sdp = 2131165447;

    public static int _317sdp = 2131165448;

    public static int _318sdp = 2131165449;

    public static int _319sdp = 2131165450;

    public static int _31sdp = 2131165451;

    public static int _31ssp = 2131165452;

    public static int _320sdp = 2131165453;

    public static int _321sdp = 2131165454;

    public static int _322sdp = 2131165455;

    public static int _323sdp = 2131165456;

    public static int _324sdp = 2131165457;

    public static int _325sdp = 2131165458;

    public static int _326sdp = 2131165459;

    public static int _327sdp = 2131165460;

    public static int _328sdp = 2131165461;

    public static int _329sdp = 2131165462;

    public static int _32sdp = 2131165463;

    public static int _32ssp = 2131165464;

    public static int _330sdp = 2131165465;

    public static int _331sdp = 2131165466;

    public static int _332sdp = 2131165467;

    public static int _333sdp = 2131165468;

    public static int _334sdp = 2131165469;

    public static int _335sdp = 2131165470;

    public static int _336sdp = 2131165471;

    public static int _337sdp = 2131165472;

    public static int _338sdp = 2131165473;

    public static int _339sdp = 2131165474;

    public static int _33sdp = 2131165475;

    public static int _33ssp = 2131165476;

    public static int _340sdp = 2131165477;

    public static int _341sdp = 2131165478;

    public static int _342sdp = 2131165479;

    public static int _343sdp = 2131165480;

    public static int _344sdp = 2131165481;

    public static int _345sdp = 2131165482;

    public static int _346sdp = 2131165483;

    public static int _347sdp = 2131165484;

    public static int _348sdp = 2131165485;

    public static int _349sdp = 2131165486;

    public static int _34sdp = 2131165487;

    public static int _34ssp = 2131165488;

    public static int _350sdp = 2131165489;

    public static int _351sdp = 2131165490;

    public static int _352sdp = 2131165491;

    public static int _353sdp = 2131165492;

    public static int _354sdp = 2131165493;

    public static int _355sdp = 2131165494;

    public static int _356sdp = 2131165495;

    public static int _357sdp = 2131165496;

    public static int _358sdp = 2131165497;

    public static int _359sdp = 2131165498;

    public static int _35sdp = 2131165499;

    public static int _35ssp = 2131165500;

    public static int _360sdp = 2131165501;

    public static int _361sdp = 2131165502;

    public static int _362sdp = 2131165503;

    public static int _363sdp = 2131165504;

    public static int _364sdp = 2131165505;

    public static int _365sdp = 2131165506;

    public static int _366sdp = 2131165507;

    public static int _367sdp = 2131165508;

    public static int _368sdp = 2131165509;

    public static int _369sdp = 2131165510;

    public static int _36sdp = 2131165511;

    public static int _36ssp = 2131165512;

    public static int _370sdp = 2131165513;

    public static int _371sdp = 2131165514;

    public static int _372sdp = 2131165515;

    public static int _373sdp = 2131165516;

    public static int _374sdp = 2131165517;

    public static int _375sdp = 2131165518;

    public static int _376sdp = 2131165519;

    public static int _377sdp = 2131165520;

    public static int _378sdp = 2131165521;

    public static int _379sdp = 2131165522;

    public static int _37sdp = 2131165523;

    public static int _37ssp = 2131165524;

    public static int _380sdp = 2131165525;

    public static int _381sdp = 2131165526;

    public static int _382sdp = 2131165527;

    public static int _383sdp = 2131165528;

    public static int _384sdp = 2131165529;

    public static int _385sdp = 2131165530;

    public static int _386sdp = 2131165531;

    public static int _387sdp = 2131165532;

    public static int _388sdp = 2131165533;

    public static int _389sdp = 2131165534;

    public static int _38sdp = 2131165535;

    public static int _38ssp = 2131165536;

    public static int _390sdp = 2131165537;

    public static int _391sdp = 2131165538;

    public static int _392sdp = 2131165539;

    public static int _393sdp = 2131165540;

    public static int _394sdp = 2131165541;

    public static int _395sdp = 2131165542;

    public static int _396sdp = 2131165543;

    public static int _397sdp = 2131165544;

    public static int _398sdp = 2131165545;

    public static int _399sdp = 2131165546;

    public static int _39sdp = 2131165547;

    public static int _39ssp = 2131165548;

    public static int _3sdp = 2131165549;

    public static int _3ssp = 2131165550;

    public static int _400sdp = 2131165551;

    public static int _401sdp = 2131165552;

    public static int _402sdp = 2131165553;

    public static int _403sdp = 2131165554;

    public static int _404sdp = 2131165555;

    public static int _405sdp = 2131165556;

    public static int _406sdp = 2131165557;

    public static int _407sdp = 2131165558;

    public static int _408sdp = 2131165559;

    public static int _409sdp = 2131165560;

    public static int _40sdp = 2131165561;

    public static int _40ssp = 2131165562;

    public static int _410sdp = 2131165563;

    public static int _411sdp = 2131165564;

    public static int _412sdp = 2131165565;

    public static int _413sdp = 2131165566;

    public static int _414sdp = 2131165567;

    public static int _415sdp = 2131165568;

    public static int _416sdp = 2131165569;

    public static int _417sdp = 2131165570;

    public static int _418sdp = 2131165571;

    public static int _419sdp = 2131165572;

    public static int _41sdp = 2131165573;

    public static int _41ssp = 2131165574;

    public static int _420sdp = 2131165575;

    public static int _421sdp = 2131165576;

    public static int _422sdp = 2131165577;

    public static int _423sdp = 2131165578;

    public static int _424sdp = 2131165579;

    public static int _425sdp = 2131165580;

    public static int _426sdp = 2131165581;

    public static int _427sdp = 2131165582;

    public static int _428sdp = 2131165583;

    public static int _429sdp = 2131165584;

    public static int _42sdp = 2131165585;

    public static int _42ssp = 2131165586;

    public static int _430sdp = 2131165587;

    public static int _431sdp = 2131165588;

    public static int _432sdp = 2131165589;

    public static int _433sdp = 2131165590;

    public static int _434sdp = 2131165591;

    public static int _435sdp = 2131165592;

    public static int _436sdp = 2131165593;

    public static int _437sdp = 2131165594;

    public static int _438sdp = 2131165595;

    public static int _439sdp = 2131165596;

    public static int _43sdp = 2131165597;

    public static int _43ssp = 2131165598;

    public static int _440sdp = 2131165599;

    public static int _441sdp = 2131165600;

    public static int _442sdp = 2131165601;

    public static int _443sdp = 2131165602;

    public static int _444sdp = 2131165603;

    public static int _445sdp = 2131165604;

    public static int _446sdp = 2131165605;

    public static int _447sdp = 2131165606;

    public static int _448sdp = 2131165607;

    public static int _449sdp = 2131165608;

    public static int _44sdp = 2131165609;

    public static int _44ssp = 2131165610;

    public static int _450sdp = 2131165611;

    public static int _451sdp = 2131165612;

    public static int _452sdp = 2131165613;

    public static int _453sdp = 2131165614;

    public static int _454sdp = 2131165615;

    public static int _455sdp = 2131165616;

    public static int _456sdp = 2131165617;

    public static int _457sdp = 2131165618;

    public static int _458sdp = 2131165619;

    public static int _459sdp = 2131165620;

    public static int _45sdp = 2131165621;

    public static int _45ssp = 2131165622;

    public static int _460sdp = 2131165623;

    public static int _461sdp = 2131165624;

    public static int _462sdp = 2131165625;

    public static int _463sdp = 2131165626;

    public static int _464sdp = 2131165627;

    public static int _465sdp = 2131165628;

    public static int _466sdp = 2131165629;

    public static int _467sdp = 2131165630;

    public static int _468sdp = 2131165631;

    public static int _469sdp = 2131165632;

    public static int _46sdp = 2131165633;

    public static int _46ssp = 2131165634;

    public static int _470sdp = 2131165635;

    public static int _471sdp = 2131165636;

    public static int _472sdp = 2131165637;

    public static int _473sdp = 2131165638;

    public static int _474sdp = 2131165639;

    public static int _475sdp = 2131165640;

    public static int _476sdp = 2131165641;

    public static int _477sdp = 2131165642;

    public static int _478sdp = 2131165643;

    public static int _479sdp = 2131165644;

    public static int _47sdp = 2131165645;

    public static int _47ssp = 2131165646;

    public static int _480sdp = 2131165647;

    public static int _481sdp = 2131165648;

    public static int _482sdp = 2131165649;

    public static int _483sdp = 2131165650;

    public static int _484sdp = 2131165651;

    public static int _485sdp = 2131165652;

    public static int _486sdp = 2131165653;

    public static int _487sdp = 2131165654;

    public static int _488sdp = 2131165655;

    public static int _489sdp = 2131165656;

    public static int _48sdp = 2131165657;

    public static int _48ssp = 2131165658;

    public static int _490sdp = 2131165659;

    public static int _491sdp = 2131165660;

    public static int _492sdp = 2131165661;

    public static int _493sdp = 2131165662;

    public static int _494sdp = 2131165663;

    public static int _495sdp = 2131165664;

    public static int _496sdp = 2131165665;

    public static int _497sdp = 2131165666;

    public static int _498sdp = 2131165667;

    public static int _499sdp = 2131165668;

    public static int _49sdp = 2131165669;

    public static int _49ssp = 2131165670;

    public static int _4sdp = 2131165671;

    public static int _4ssp = 2131165672;

    public static int _500sdp = 2131165673;

    public static int _501sdp = 2131165674;

    public static int _502sdp = 2131165675;

    public static int _503sdp = 2131165676;

    public static int _504sdp = 2131165677;

    public static int _505sdp = 2131165678;

    public static int _506sdp = 2131165679;

    public static int _507sdp = 2131165680;

    public static int _508sdp = 2131165681;

    public static int _509sdp = 2131165682;

    public static int _50sdp = 2131165683;

    public static int _50ssp = 2131165684;

    public static int _510sdp = 2131165685;

    public static int _511sdp = 2131165686;

    public static int _512sdp = 2131165687;

    public static int _513sdp = 2131165688;

    public static int _514sdp = 2131165689;

    public static int _515sdp = 2131165690;

    public static int _516sdp = 2131165691;

    public static int _517sdp = 2131165692;

    public static int _518sdp = 2131165693;

    public static int _519sdp = 2131165694;

    public static int _51sdp = 2131165695;

    public static int _51ssp = 2131165696;

    public static int _520sdp = 2131165697;

    public static int _521sdp = 2131165698;

    public static int _522sdp = 2131165699;

    public static int _523sdp = 2131165700;

    public static int _524sdp = 2131165701;

    public static int _525sdp = 2131165702;

    public static int _526sdp = 2131165703;

    public static int _527sdp = 2131165704;

    public static int _528sdp = 2131165705;

    public static int _529sdp = 2131165706;

    public static int _52sdp = 2131165707;

    public static int _52ssp = 2131165708;

    public static int _530sdp = 2131165709;

    public static int _531sdp = 2131165710;

    public static int _532sdp = 2131165711;

    public static int _533sdp = 2131165712;

    public static int _534sdp = 2131165713;

    public static int _535sdp = 2131165714;

    public static int _536sdp = 2131165715;

    public static int _537sdp = 2131165716;

    public static int _538sdp = 2131165717;

    public static int _539sdp = 2131165718;

    public static int _53sdp = 2131165719;

    public static int _53ssp = 2131165720;

    public static int _540sdp = 2131165721;

    public static int _541sdp = 2131165722;

    public static int _542sdp = 2131165723;

    public static int _543sdp = 2131165724;

    public static int _544sdp = 2131165725;

    public static int _545sdp = 2131165726;

    public static int _546sdp = 2131165727;

    public static int _547sdp = 2131165728;

    public static int _548sdp = 2131165729;

    public static int _549sdp = 2131165730;

    public static int _54sdp = 2131165731;

    public static int _54ssp = 2131165732;

    public static int _550sdp = 2131165733;

    public static int _551sdp = 2131165734;

    public static int _552sdp = 2131165735;

    public static int _553sdp = 2131165736;

    public static int _554sdp = 2131165737;

    public static int _555sdp = 2131165738;

    public static int _556sdp = 2131165739;

    public static int _557sdp = 2131165740;

    public static int _558sdp = 2131165741;

    public static int _559sdp = 2131165742;

    public static int _55sdp = 2131165743;

    public static int _55ssp = 2131165744;

    public static int _560sdp = 2131165745;

    public static int _561sdp = 2131165746;

    public static int _562sdp = 2131165747;

    public static int _563sdp = 2131165748;

    public static int _564sdp = 2131165749;

    public static int _565sdp = 2131165750;

    public static int _566sdp = 2131165751;

    public static int _567sdp = 2131165752;

    public static int _568sdp = 2131165753;

    public static int _569sdp = 2131165754;

    public static int _56sdp = 2131165755;

    public static int _56ssp = 2131165756;

    public static int _570sdp = 2131165757;

    public static int _571sdp = 2131165758;

    public static int _572sdp = 2131165759;

    public static int _573sdp = 2131165760;

    public static int _574sdp = 2131165761;

    public static int _575sdp = 2131165762;

    public static int _576sdp = 2131165763;

    public static int _577sdp = 2131165764;

    public static int _578sdp = 2131165765;

    public static int _579sdp = 2131165766;

    public static int _57sdp = 2131165767;

    public static int _57ssp = 2131165768;

    public static int _580sdp = 2131165769;

    public static int _581sdp = 2131165770;

    public static int _582sdp = 2131165771;

    public static int _583sdp = 2131165772;

    public static int _584sdp = 2131165773;

    public static int _585sdp = 2131165774;

    public static int _586sdp = 2131165775;

    public static int _587sdp = 2131165776;

    public static int _588sdp = 2131165777;

    public static int _589sdp = 2131165778;

    public static int _58sdp = 2131165779;

    public static int _58ssp = 2131165780;

    public static int _590sdp = 2131165781;

    public static int _591sdp = 2131165782;

    public static int _592sdp = 2131165783;

    public static int _593sdp = 2131165784;

    public static int _594sdp = 2131165785;

    public static int _595sdp = 2131165786;

    public static int _596sdp = 2131165787;

    public static int _597sdp = 2131165788;

    public static int _598sdp = 2131165789;

    public static int _599sdp = 2131165790;

    public static int _59sdp = 2131165791;

    public static int _59ssp = 2131165792;

    public static int _5sdp = 2131165793;

    public static int _5ssp = 2131165794;

    public static int _600sdp = 2131165795;

    public static int _60sdp = 2131165796;

    public static int _60ssp = 2131165797;

    public static int _61sdp = 2131165798;

    public static int _61ssp = 2131165799;

    public static int _62sdp = 2131165800;

    public static int _62ssp = 2131165801;

    public static int _63sdp = 2131165802;

    public static int _63ssp = 2131165803;

    public static int _64sdp = 2131165804;

    public static int _64ssp = 2131165805;

    public static int _65sdp = 2131165806;

    public static int _65ssp = 2131165807;

    public static int _66sdp = 2131165808;

    public static int _66ssp = 2131165809;

    public static int _67sdp = 2131165810;

    public static int _67ssp = 2131165811;

    public static int _68sdp = 2131165812;

    public static int _68ssp = 2131165813;

    public static int _69sdp = 2131165814;

    public static int _69ssp = 2131165815;

    public static int _6sdp = 2131165816;

    public static int _6ssp = 2131165817;

    public static int _70sdp = 2131165818;

    public static int _70ssp = 2131165819;

    public static int _71sdp = 2131165820;

    public static int _71ssp = 2131165821;

    public static int _72sdp = 2131165822;

    public static int _72ssp = 2131165823;

    public static int _73sdp = 2131165824;

    public static int _73ssp = 2131165825;

    public static int _74sdp = 2131165826;

    public static int _74ssp = 2131165827;

    public static int _75sdp = 2131165828;

    public static int _75ssp = 2131165829;

    public static int _76sdp = 2131165830;

    public static int _76ssp = 2131165831;

    public static int _77sdp = 2131165832;

    public static int _77ssp = 2131165833;

    public static int _78sdp = 2131165834;

    public static int _78ssp = 2131165835;

    public static int _79sdp = 2131165836;

    public static int _79ssp = 2131165837;

    public static int _7sdp = 2131165838;

    public static int _7ssp = 2131165839;

    public static int _80sdp = 2131165840;

    public static int _80ssp = 2131165841;

    public static int _81sdp = 2131165842;

    public static int _81ssp = 2131165843;

    public static int _82sdp = 2131165844;

    public static int _82ssp = 2131165845;

    public static int _83sdp = 2131165846;

    public static int _83ssp = 2131165847;

    public static int _84sdp = 2131165848;

    public static int _84ssp = 2131165849;

    public static int _85sdp = 2131165850;

    public static int _85ssp = 2131165851;

    public static int _86sdp = 2131165852;

    public static int _86ssp = 2131165853;

    public static int _87sdp = 2131165854;

    public static int _87ssp = 2131165855;

    public static int _88sdp = 2131165856;

    public static int _88ssp = 2131165857;

    public static int _89sdp = 2131165858;

    public static int _89ssp = 2131165859;

    public static int _8sdp = 2131165860;

    public static int _8ssp = 2131165861;

    public static int _90sdp = 2131165862;

    public static int _90ssp = 2131165863;

    public static int _91sdp = 2131165864;

    public static int _91ssp = 2131165865;

    public static int _92sdp = 2131165866;

    public static int _92ssp = 2131165867;

    public static int _93sdp = 2131165868;

    public static int _93ssp = 2131165869;

    public static int _94sdp = 2131165870;

    public static int _94ssp = 2131165871;

    public static int _95sdp = 2131165872;

    public static int _95ssp = 2131165873;

    public static int _96sdp = 2131165874;

    public static int _96ssp = 2131165875;

    public static int _97sdp = 2131165876;

    public static int _97ssp = 2131165877;

    public static int _98sdp = 2131165878;

    public static int _98ssp = 2131165879;

    public static int _99sdp = 2131165880;

    public static int _99ssp = 2131165881;

    public static int _9sdp = 2131165882;

    public static int _9ssp = 2131165883;

    public static int _minus10sdp = 2131165884;

    public static int _minus11sdp = 2131165885;

    public static int _minus12sdp = 2131165886;

    public static int _minus13sdp = 2131165887;

    public static int _minus14sdp = 2131165888;

    public static int _minus15sdp = 2131165889;

    public static int _minus16sdp = 2131165890;

    public static int _minus17sdp = 2131165891;

    public static int _minus18sdp = 2131165892;

    public static int _minus19sdp = 2131165893;

    public static int _minus1sdp = 2131165894;

    public static int _minus20sdp = 2131165895;

    public static int _minus21sdp = 2131165896;

    public static int _minus22sdp = 2131165897;

    public static int _minus23sdp = 2131165898;

    public static int _minus24sdp = 2131165899;

    public static int _minus25sdp = 2131165900;

    public static int _minus26sdp = 2131165901;

    public static int _minus27sdp = 2131165902;

    public static int _minus28sdp = 2131165903;

    public static int _minus29sdp = 2131165904;

    public static int _minus2sdp = 2131165905;

    public static int _minus30sdp = 2131165906;

    public static int _minus31sdp = 2131165907;

    public static int _minus32sdp = 2131165908;

    public static int _minus33sdp = 2131165909;

    public static int _minus34sdp = 2131165910;

    public static int _minus35sdp = 2131165911;

    public static int _minus36sdp = 2131165912;

    public static int _minus37sdp = 2131165913;

    public static int _minus38sdp = 2131165914;

    public static int _minus39sdp = 2131165915;

    public static int _minus3sdp = 2131165916;

    public static int _minus40sdp = 2131165917;

    public static int _minus41sdp = 2131165918;

    public static int _minus42sdp = 2131165919;

    public static int _minus43sdp = 2131165920;

    public static int _minus44sdp = 2131165921;

    public static int _minus45sdp = 2131165922;

    public static int _minus46sdp = 2131165923;

    public static int _minus47sdp = 2131165924;

    public static int _minus48sdp = 2131165925;

    public static int _minus49sdp = 2131165926;

    public static int _minus4sdp = 2131165927;

    public static int _minus50sdp = 2131165928;

    public static int _minus51sdp = 2131165929;

    public static int _minus52sdp = 2131165930;

    public static int _minus53sdp = 2131165931;

    public static int _minus54sdp = 2131165932;

    public static int _minus55sdp = 2131165933;

    public static int _minus56sdp = 2131165934;

    public static int _minus57sdp = 2131165935;

    public static int _minus58sdp = 2131165936;

    public static int _minus59sdp = 2131165937;

    public static int _minus5sdp = 2131165938;

    public static int _minus60sdp = 2131165939;

    public static int _minus6sdp = 2131165940;

    public static int _minus7sdp = 2131165941;

    public static int _minus8sdp = 2131165942;

    public static int _minus9sdp = 2131165943;

    public static int dimen0_5dp = 2131166148;

    public static int dimen100dp = 2131166149;

    public static int dimen104dp = 2131166150;

    public static int dimen10dp = 2131166151;

    public static int dimen11dp = 2131166152;

    public static int dimen120dp = 2131166153;

    public static int dimen12dp = 2131166154;

    public static int dimen13dp = 2131166155;

    public static int dimen140dp = 2131166156;

    public static int dimen148dp = 2131166157;

    public static int dimen14dp = 2131166158;

    public static int dimen150dp = 2131166159;

    public static int dimen15dp = 2131166160;

    public static int dimen160dp = 2131166161;

    public static int dimen16dp = 2131166162;

    public static int dimen170dp = 2131166163;

    public static int dimen17dp = 2131166164;

    public static int dimen180dp = 2131166165;

    public static int dimen18dp = 2131166166;

    public static int dimen190dp = 2131166167;

    public static int dimen1dp = 2131166168;

    public static int dimen200dp = 2131166169;

    public static int dimen20dp = 2131166170;

    public static int dimen21dp = 2131166171;

    public static int dimen220dp = 2131166172;

    public static int dimen22dp = 2131166173;

    public static int dimen230dp = 2131166174;

    public static int dimen24dp = 2131166175;

    public static int dimen250dp = 2131166176;

    public static int dimen25dp = 2131166177;

    public static int dimen26dp = 2131166178;

    public static int dimen270dp = 2131166179;

    public static int dimen27dp = 2131166180;

    public static int dimen28dp = 2131166181;

    public static int dimen2dp = 2131166182;

    public static int dimen300dp = 2131166183;

    public static int dimen30dp = 2131166184;

    public static int dimen31dp = 2131166185;

    public static int dimen32dp = 2131166186;

    public static int dimen350dp = 2131166187;

    public static int dimen35dp = 2131166188;

    public static int dimen36dp = 2131166189;

    public static int dimen38dp = 2131166190;

    public static int dimen3dp = 2131166191;

    public static int dimen40dp = 2131166192;

    public static int dimen42dp = 2131166193;

    public static int dimen45dp = 2131166194;

    public static int dimen46dp = 2131166195;

    public static int dimen48dp = 2131166196;

    public static int dimen4dp = 2131166197;

    public static int dimen50dp = 2131166198;

    public static int dimen52dp = 2131166199;

    public static int dimen54dp = 2131166200;

    public static int dimen55dp = 2131166201;

    public static int dimen5dp = 2131166202;

    public static int dimen60dp = 2131166203;

    public static int dimen65dp = 2131166204;

    public static int dimen6dp = 2131166205;

    public static int dimen70dp = 2131166206;

    public static int dimen7dp = 2131166207;

    public static int dimen80dp = 2131166208;

    public static int dimen8dp = 2131166209;

    public static int dimen_100dp = 2131166210;

    public static int dimen_10dp = 2131166211;

    public static int dimen_120dp = 2131166212;

    public static int dimen_12dp = 2131166213;

    public static int dimen_14dp = 2131166214;

    public static int dimen_15dp = 2131166215;

    public static int dimen_16dp = 2131166216;

    public static int dimen_1dp = 2131166217;

    public static int dimen_200dp = 2131166218;

    public static int dimen_20dp = 2131166219;

    public static int dimen_24dp = 2131166220;

    public static int dimen_25dp = 2131166221;

    public static int dimen_270dp = 2131166222;

    public static int dimen_316dp = 2131166223;

    public static int dimen_3dp = 2131166224;

    public static int dimen_40dp = 2131166225;

    public static int dimen_45dp = 2131166226;

    public static int dimen_48dp = 2131166227;

    public static int dimen_4dp = 2131166228;

    public static int dimen_50dp = 2131166229;

    public static int dimen_5dp = 2131166230;

    public static int dimen_60dp = 2131166231;

    public static int dimen_62dp = 2131166232;

    public static int dimen_64dp = 2131166233;

    public static int dimen_6dp = 2131166234;

    public static int dimen_80dp = 2131166235;

    public static int dimen_86dp = 2131166236;

    public static int dimen_8dp = 2131166237;

    public static int dimen_90dp = 2131166238;

    public static int dimen_height_tabbar = 2131166239;

    public static int image_tutorial_height = 2131166287;

    public static int image_tutorial_width = 2131166288;

    public static int size_add_call = 2131166941;

    public static int text_size_100sp = 2131166951;

    public static int text_size_10sp = 2131166952;

    public static int text_size_11sp = 2131166953;

    public static int text_size_12sp = 2131166954;

    public static int text_size_13sp = 2131166955;

    public static int text_size_14sp = 2131166956;

    public static int text_size_15sp = 2131166957;

    public static int text_size_16sp = 2131166958;

    public static int text_size_17sp = 2131166959;

    public static int text_size_18sp = 2131166960;

    public static int text_size_19sp = 2131166961;

    public static int text_size_1sp = 2131166962;

    public static int text_size_20sp = 2131166963;

    public static int text_size_21sp = 2131166964;

    public static int text_size_22sp = 2131166965;

    public static int text_size_23sp = 2131166966;

    public static int text_size_24sp = 2131166967;

    public static int text_size_25sp = 2131166968;

    public static int text_size_26sp = 2131166969;

    public static int text_size_27sp = 2131166970;

    public static int text_size_28sp = 2131166971;

    public static int text_size_29sp = 2131166972;

    public static int text_size_2sp = 2131166973;

    public static int text_size_30sp = 2131166974;

    public static int text_size_31sp = 2131166975;

    public static int text_size_32sp = 2131166976;

    public static int text_size_33sp = 2131166977;

    public static int text_size_34sp = 2131166978;

    public static int text_size_35sp = 2131166979;

    public static int text_size_36sp = 2131166980;

    public static int text_size_37sp = 2131166981;

    public static int text_size_38sp = 2131166982;

    public static int text_size_39sp = 2131166983;

    public static int text_size_3sp = 2131166984;

    public static int text_size_40sp = 2131166985;

    public static int text_size_41sp = 2131166986;

    public static int text_size_42sp = 2131166987;

    public static int text_size_43sp = 2131166988;

    public static int text_size_44sp = 2131166989;

    public static int text_size_45sp = 2131166990;

    public static int text_size_46sp = 2131166991;

    public static int text_size_47sp = 2131166992;

    public static int text_size_48sp = 2131166993;

    public static int text_size_49sp = 2131166994;

    public static int text_size_4sp = 2131166995;

    public static int text_size_50sp = 2131166996;

    public static int text_size_51sp = 2131166997;

    public static int text_size_52sp = 2131166998;

    public static int text_size_53sp = 2131166999;

    public static int text_size_54sp = 2131167000;

    public static int text_size_55sp = 2131167001;

    public static int text_size_56sp = 2131167002;

    public static int text_size_57sp = 2131167003;

    public static int text_size_58sp = 2131167004;

    public static int text_size_59sp = 2131167005;

    public static int text_size_5sp = 2131167006;

    public static int text_size_60sp = 2131167007;

    public static int text_size_61sp = 2131167008;

    public static int text_size_62sp = 2131167009;

    public static int text_size_63sp = 2131167010;

    public static int text_size_64sp = 2131167011;

    public static int text_size_65sp = 2131167012;

    public static int text_size_66sp = 2131167013;

    public static int text_size_67sp = 2131167014;

    public static int text_size_68sp = 2131167015;

    public static int text_size_69sp = 2131167016;

    public static int text_size_6sp = 2131167017;

    public static int text_size_70sp = 2131167018;

    public static int text_size_71sp = 2131167019;

    public static int text_size_72sp = 2131167020;

    public static int text_size_73sp = 2131167021;

    public static int text_size_74sp = 2131167022;

    public static int text_size_75sp = 2131167023;

    public static int text_size_76sp = 2131167024;

    public static int text_size_77sp = 2131167025;

    public static int text_size_78sp = 2131167026;

    public static int text_size_79sp = 2131167027;

    public static int text_size_7sp = 2131167028;

    public static int text_size_80sp = 2131167029;

    public static int text_size_81sp = 2131167030;

    public static int text_size_82sp = 2131167031;

    public static int text_size_83sp = 2131167032;

    public static int text_size_84sp = 2131167033;

    public static int text_size_85sp = 2131167034;

    public static int text_size_86sp = 2131167035;

    public static int text_size_87sp = 2131167036;

    public static int text_size_88sp = 2131167037;

    public static int text_size_89sp = 2131167038;

    public static int text_size_8sp = 2131167039;

    public static int text_size_90sp = 2131167040;

    public static int text_size_91sp = 2131167041;

    public static int text_size_92sp = 2131167042;

    public static int text_size_93sp = 2131167043;

    public static int text_size_94sp = 2131167044;

    public static int text_size_95sp = 2131167045;

    public static int text_size_96sp = 2131167046;

    public static int text_size_97sp = 2131167047;

    public static int text_size_98sp = 2131167048;

    public static int text_size_99sp = 2131167049;

    public static int text_size_9sp = 2131167050;

    public static int text_size_content_h0 = 2131167051;

    public static int text_size_content_h1 = 2131167052;

    public static int text_size_content_h2 = 2131167053;

    public static int text_size_content_h3 = 2131167054;

    public static int text_size_content_h4 = 2131167055;

    public static int text_size_content_h5 = 2131167056;

    public static int text_size_content_h6 = 2131167057;

    public static int text_size_title_h1 = 2131167058;

    public static int text_size_title_h2 = 2131167059;

    public static int text_size_title_h3 = 2131167060;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_border_ad_theme = 2131231065;

    public static int bg_bottom_shadow = 2131231066;

    public static int bg_btn_dialog_perchase = 2131231067;

    public static int bg_btn_edit_image = 2131231068;

    public static int bg_btn_home = 2131231069;

    public static int bg_btn_ok_dialog_ads_exper = 2131231070;

    public static int bg_btn_search = 2131231071;

    public static int bg_btn_search_inactive = 2131231072;

    public static int bg_btn_set_now = 2131231073;

    public static int bg_btn_skip = 2131231074;

    public static int bg_btn_view = 2131231075;

    public static int bg_button_ad = 2131231076;

    public static int bg_category_mix = 2131231079;

    public static int bg_confirm_delete = 2131231080;

    public static int bg_conner_select_perchase = 2131231081;

    public static int bg_conner_top = 2131231082;

    public static int bg_conner_top_exit = 2131231083;

    public static int bg_conner_un_select_perchase = 2131231084;

    public static int bg_continue_perchase = 2131231085;

    public static int bg_dialog = 2131231086;

    public static int bg_dialog_exist = 2131231087;

    public static int bg_dialog_exit = 2131231088;

    public static int bg_dialog_internet = 2131231089;

    public static int bg_dialog_perchase = 2131231090;

    public static int bg_dialog_permission = 2131231091;

    public static int bg_dialog_rate = 2131231092;

    public static int bg_done_edit = 2131231093;

    public static int bg_et_add_other_category = 2131231094;

    public static int bg_feedback = 2131231095;

    public static int bg_gradient_corner_8 = 2131231096;

    public static int bg_gradient_no_corner = 2131231097;

    public static int bg_header_language = 2131231098;

    public static int bg_installed_number = 2131231099;

    public static int bg_item_popup_sort_by = 2131231100;

    public static int bg_item_popup_sort_by_selected = 2131231101;

    public static int bg_item_selected_language_new = 2131231102;

    public static int bg_item_tab = 2131231103;

    public static int bg_item_unselected_language_new = 2131231104;

    public static int bg_linear_splash = 2131231105;

    public static int bg_ll_setting = 2131231106;

    public static int bg_main_bar_option_highlight = 2131231107;

    public static int bg_native_exit = 2131231108;

    public static int bg_noty = 2131231109;

    public static int bg_ob = 2131231110;

    public static int bg_on_boarding_3 = 2131231111;

    public static int bg_perchase = 2131231112;

    public static int bg_popup_optimize = 2131231113;

    public static int bg_popup_save = 2131231114;

    public static int bg_popup_sort_by = 2131231115;

    public static int bg_prgress_gradient = 2131231116;

    public static int bg_rect_no = 2131231117;

    public static int bg_rect_yes = 2131231118;

    public static int bg_sample = 2131231119;

    public static int bg_selected_search_category = 2131231120;

    public static int bg_shadow_iap = 2131231121;

    public static int bg_shadow_perchase = 2131231122;

    public static int bg_shape_corner_8 = 2131231123;

    public static int bg_show_focus_category = 2131231124;

    public static int bg_show_focus_favorite = 2131231125;

    public static int bg_snack = 2131231126;

    public static int bg_stroke_conner = 2131231127;

    public static int bg_tablayout = 2131231128;

    public static int bg_top_perchase = 2131231129;

    public static int bg_unselect_save = 2131231131;

    public static int bg_unselected_search_category = 2131231132;

    public static int bg_welcome = 2131231133;

    public static int btn_category = 2131231134;

    public static int btn_favorite = 2131231139;

    public static int btn_next_ob = 2131231140;

    public static int btn_next_ob_inactive = 2131231141;

    public static int btn_watch_video = 2131231146;

    public static int dialog_background = 2131231196;

    public static int dialog_expand = 2131231197;

    public static int dot_background = 2131231198;

    public static int dot_selected = 2131231199;

    public static int dot_un_selected = 2131231200;

    public static int gradient_button = 2131231282;

    public static int gradient_text_header = 2131231283;

    public static int ic_ad_block = 2131231285;

    public static int ic_all = 2131231286;

    public static int ic_app = 2131231287;

    public static int ic_arrow_forward_ios = 2131231289;

    public static int ic_auto_change = 2131231290;

    public static int ic_auto_fix = 2131231291;

    public static int ic_back = 2131231292;

    public static int ic_battery_charging = 2131231293;

    public static int ic_better_perchase = 2131231294;

    public static int ic_both_screen = 2131231295;

    public static int ic_cancel = 2131231302;

    public static int ic_category_selected = 2131231303;

    public static int ic_category_unselected = 2131231304;

    public static int ic_change_language = 2131231305;

    public static int ic_check_box = 2131231306;

    public static int ic_check_box_selected = 2131231307;

    public static int ic_check_color = 2131231308;

    public static int ic_clear_search_text = 2131231310;

    public static int ic_close = 2131231312;

    public static int ic_close_ads = 2131231313;

    public static int ic_crop_minimalistic = 2131231314;

    public static int ic_delete = 2131231315;

    public static int ic_delete_popup_menu = 2131231316;

    public static int ic_direction_to_best_rate = 2131231317;

    public static int ic_done = 2131231318;

    public static int ic_done_new_language = 2131231319;

    public static int ic_down = 2131231320;

    public static int ic_download = 2131231321;

    public static int ic_drop_down = 2131231322;

    public static int ic_drop_up = 2131231323;

    public static int ic_edit = 2131231324;

    public static int ic_edit_in_onboard = 2131231325;

    public static int ic_empty_folder = 2131231326;

    public static int ic_feedback = 2131231327;

    public static int ic_go_premium = 2131231328;

    public static int ic_hastag = 2131231329;

    public static int ic_heart = 2131231330;

    public static int ic_home = 2131231331;

    public static int ic_home_screen = 2131231332;

    public static int ic_home_selected = 2131231333;

    public static int ic_home_unselected = 2131231334;

    public static int ic_hot_trend = 2131231335;

    public static int ic_image_perchase = 2131231336;

    public static int ic_launcher_background = 2131231338;

    public static int ic_launcher_foreground = 2131231339;

    public static int ic_lock_screen = 2131231340;

    public static int ic_logo = 2131231341;

    public static int ic_more_my_wallpaper = 2131231345;

    public static int ic_my_collection_selected = 2131231350;

    public static int ic_my_collection_unselected = 2131231351;

    public static int ic_new_favorite = 2131231352;

    public static int ic_new_infavorite = 2131231353;

    public static int ic_next = 2131231354;

    public static int ic_pinch_zoom_in = 2131231355;

    public static int ic_point = 2131231356;

    public static int ic_point_noti = 2131231357;

    public static int ic_premium = 2131231358;

    public static int ic_preview = 2131231359;

    public static int ic_preview_new = 2131231360;

    public static int ic_radio_language = 2131231361;

    public static int ic_reward = 2131231362;

    public static int ic_rule_settings = 2131231363;

    public static int ic_screen_rotation = 2131231364;

    public static int ic_search = 2131231365;

    public static int ic_select_favorite = 2131231367;

    public static int ic_selected = 2131231368;

    public static int ic_selected_language = 2131231369;

    public static int ic_settings = 2131231370;

    public static int ic_share = 2131231371;

    public static int ic_sort = 2131231372;

    public static int ic_star = 2131231373;

    public static int ic_star_inactive = 2131231374;

    public static int ic_start_active = 2131231375;

    public static int ic_store = 2131231376;

    public static int ic_switch_off = 2131231377;

    public static int ic_switch_on = 2131231378;

    public static int ic_switch_video = 2131231379;

    public static int ic_thumb = 2131231380;

    public static int ic_thumb_blur = 2131231381;

    public static int ic_toggle = 2131231382;

    public static int ic_touch_app = 2131231383;

    public static int ic_type_free = 2131231384;

    public static int ic_type_most_popular = 2131231385;

    public static int ic_type_new_add = 2131231386;

    public static int ic_type_premium = 2131231387;

    public static int ic_un_togle = 2131231388;

    public static int ic_unlock = 2131231389;

    public static int ic_unselected = 2131231390;

    public static int ic_unselected_language = 2131231391;

    public static int ic_watch_video = 2131231392;

    public static int image_suggest = 2131231405;

    public static int img_1_star = 2131231406;

    public static int img_2_star = 2131231407;

    public static int img_3_star = 2131231408;

    public static int img_4_star = 2131231409;

    public static int img_4d_active = 2131231410;

    public static int img_4d_inactive = 2131231411;

    public static int img_4d_selected = 2131231412;

    public static int img_4d_unselected = 2131231413;

    public static int img_4k_active = 2131231414;

    public static int img_4k_inactive = 2131231415;

    public static int img_4k_selected = 2131231416;

    public static int img_4k_unselected = 2131231417;

    public static int img_5_star = 2131231418;

    public static int img_all_wallpapers = 2131231419;

    public static int img_app_name = 2131231420;

    public static int img_applock = 2131231421;

    public static int img_ar = 2131231422;

    public static int img_banner_1 = 2131231423;

    public static int img_banner_2 = 2131231424;

    public static int img_banner_3 = 2131231425;

    public static int img_banner_4 = 2131231426;

    public static int img_banner_5 = 2131231427;

    public static int img_cal = 2131231428;

    public static int img_china = 2131231429;

    public static int img_clap = 2131231430;

    public static int img_compass = 2131231431;

    public static int img_dj = 2131231432;

    public static int img_drum = 2131231433;

    public static int img_favourite = 2131231434;

    public static int img_flash = 2131231435;

    public static int img_french = 2131231436;

    public static int img_german = 2131231437;

    public static int img_hindi = 2131231438;

    public static int img_infavourite = 2131231439;

    public static int img_italian = 2131231440;

    public static int img_japan = 2131231441;

    public static int img_korean = 2131231442;

    public static int img_live_active = 2131231443;

    public static int img_live_inactive = 2131231444;

    public static int img_live_selected = 2131231445;

    public static int img_live_unselected = 2131231446;

    public static int img_logo = 2131231447;

    public static int img_magnify = 2131231448;

    public static int img_no_result_fournd = 2131231449;

    public static int img_other = 2131231450;

    public static int img_perchase = 2131231451;

    public static int img_piano = 2131231452;

    public static int img_polish = 2131231453;

    public static int img_popular_selected = 2131231454;

    public static int img_popular_unselected = 2131231455;

    public static int img_portugal = 2131231456;

    public static int img_qr = 2131231457;

    public static int img_rate = 2131231458;

    public static int img_south_korea = 2131231459;

    public static int img_spanish = 2131231460;

    public static int img_splash = 2131231461;

    public static int img_tag_4d = 2131231462;

    public static int img_tag_4k = 2131231463;

    public static int img_tag_live = 2131231464;

    public static int img_text_premium = 2131231465;

    public static int img_title_category = 2131231466;

    public static int img_title_collect = 2131231467;

    public static int img_united_kingdom = 2131231468;

    public static int img_vietnam = 2131231469;

    public static int img_voice = 2131231470;

    public static int img_welcome_1 = 2131231471;

    public static int img_welcome_2 = 2131231472;

    public static int img_welcome_3 = 2131231473;

    public static int img_welcome_4 = 2131231474;

    public static int img_welcome_5 = 2131231475;

    public static int img_welcome_6 = 2131231476;

    public static int img_welcome_7 = 2131231477;

    public static int img_word = 2131231478;

    public static int intro1 = 2131231480;

    public static int intro2 = 2131231481;

    public static int it_abstract = 2131231482;

    public static int it_abstract_home = 2131231483;

    public static int it_aesthetics = 2131231484;

    public static int it_ai = 2131231485;

    public static int it_ai_wallpaper = 2131231486;

    public static int it_animals = 2131231487;

    public static int it_anime = 2131231488;

    public static int it_anime_home = 2131231489;

    public static int it_car = 2131231490;

    public static int it_cats = 2131231491;

    public static int it_cats_home = 2131231492;

    public static int it_christmas = 2131231493;

    public static int it_cities = 2131231494;

    public static int it_cool = 2131231495;

    public static int it_cool_home = 2131231496;

    public static int it_couple = 2131231497;

    public static int it_couple_in_successful = 2131231498;

    public static int it_cute = 2131231499;

    public static int it_cute_home = 2131231500;

    public static int it_dark = 2131231501;

    public static int it_festival = 2131231502;

    public static int it_football = 2131231503;

    public static int it_game = 2131231504;

    public static int it_girl = 2131231505;

    public static int it_girl_in_successful = 2131231506;

    public static int it_halloween = 2131231507;

    public static int it_holo = 2131231508;

    public static int it_love = 2131231509;

    public static int it_love_home = 2131231510;

    public static int it_lucky = 2131231511;

    public static int it_lucky_in_successul = 2131231512;

    public static int it_magic_fluid = 2131231513;

    public static int it_monthly = 2131231514;

    public static int it_mystical = 2131231515;

    public static int it_mystical_home = 2131231516;

    public static int it_nature = 2131231517;

    public static int it_neon = 2131231518;

    public static int it_pink_home = 2131231519;

    public static int it_pink_in_successful = 2131231520;

    public static int it_preppy = 2131231521;

    public static int it_space = 2131231522;

    public static int iv_preview_camera = 2131231523;

    public static int iv_preview_close = 2131231524;

    public static int iv_preview_home = 2131231525;

    public static int layer1 = 2131231526;

    public static int layer2 = 2131231527;

    public static int layer3 = 2131231528;

    public static int sticker_transparent_background = 2131231766;
  }

  public static final class font {
    private font() {}

    public static int inter_bold = 2131296256;

    public static int inter_medium = 2131296257;

    public static int inter_regular = 2131296258;

    public static int inter_semibold = 2131296259;
  }

  public static final class id {
    private id() {}

    public static int adView = 2131361861;

    public static int animation_holo = 2131361932;

    public static int animation_view = 2131361933;

    public static int btnClear = 2131361981;

    public static int btnClearEtCategory = 2131361982;

    public static int btnCloseAddNew = 2131361983;

    public static int btnDoneAddNew = 2131361984;

    public static int btnDownload = 2131361985;

    public static int btnEdit = 2131361986;

    public static int btnExplore = 2131361987;

    public static int btnFavorite = 2131361988;

    public static int btnHome = 2131361989;

    public static int btnOk = 2131361990;

    public static int btnSearch = 2131361991;

    public static int btnSeeMore = 2131361992;

    public static int btnSelect = 2131361993;

    public static int btnSelectSortType = 2131361994;

    public static int btnSetNow = 2131361995;

    public static int btnSetWallpaper = 2131361996;

    public static int btnShare = 2131361997;

    public static int btnSkip = 2131361998;

    public static int btn_apply_wallpaper = 2131361999;

    public static int card_view = 2131362010;

    public static int card_view_center = 2131362011;

    public static int card_view_top = 2131362012;

    public static int constraintLayout = 2131362044;

    public static int ctn_header = 2131362053;

    public static int ctn_root = 2131362054;

    public static int cv_dialog = 2131362058;

    public static int cv_video_wallpaper = 2131362059;

    public static int dot = 2131362083;

    public static int edit_query = 2131362095;

    public static int edtFeedback = 2131362097;

    public static int etOtherCategory = 2131362113;

    public static int fire = 2131362171;

    public static int fl = 2131362181;

    public static int frTutorial = 2131362187;

    public static int frView1 = 2131362188;

    public static int frView2 = 2131362189;

    public static int frView3 = 2131362190;

    public static int fr_addView = 2131362191;

    public static int fr_disable = 2131362192;

    public static int fr_disable_Trending = 2131362193;

    public static int fr_disable_holo = 2131362194;

    public static int fr_disable_image = 2131362195;

    public static int fr_disable_parallax = 2131362196;

    public static int fr_disable_video = 2131362197;

    public static int fr_fragment = 2131362198;

    public static int fr_header = 2131362199;

    public static int fr_loading = 2131362200;

    public static int ic_back = 2131362219;

    public static int ic_star_1 = 2131362220;

    public static int ic_star_2 = 2131362221;

    public static int ic_star_3 = 2131362222;

    public static int ic_star_4 = 2131362223;

    public static int ic_star_5 = 2131362224;

    public static int id_title = 2131362228;

    public static int imageView = 2131362233;

    public static int imgAddOther = 2131362235;

    public static int imgBgCategory = 2131362236;

    public static int imgCategoryName = 2131362237;

    public static int imgDropSortBy = 2131362238;

    public static int imgEdit = 2131362239;

    public static int imgItemInterested = 2131362240;

    public static int imgNoResultFound = 2131362241;

    public static int imgPreview = 2131362242;

    public static int imgSeeMore = 2131362243;

    public static int imgSortBy = 2131362244;

    public static int imgSortType = 2131362245;

    public static int img_4d_parallax_strength = 2131362246;

    public static int img_More = 2131362247;

    public static int img_back = 2131362248;

    public static int img_category = 2131362249;

    public static int img_category1 = 2131362250;

    public static int img_category2 = 2131362251;

    public static int img_category3 = 2131362252;

    public static int img_dialog = 2131362253;

    public static int img_done = 2131362254;

    public static int img_emotion = 2131362255;

    public static int img_exit = 2131362256;

    public static int img_favorite = 2131362257;

    public static int img_filter = 2131362258;

    public static int img_language = 2131362259;

    public static int img_premium = 2131362260;

    public static int img_preview = 2131362261;

    public static int img_save = 2131362262;

    public static int img_search = 2131362263;

    public static int img_setting = 2131362264;

    public static int img_setting_icon = 2131362265;

    public static int img_share = 2131362266;

    public static int img_tag_4d = 2131362267;

    public static int img_tag_4k = 2131362268;

    public static int img_tag_live = 2131362269;

    public static int img_wallpaper = 2131362270;

    public static int itOurApp = 2131362280;

    public static int it_category = 2131362281;

    public static int it_favorite = 2131362282;

    public static int it_feedback = 2131362283;

    public static int it_home = 2131362284;

    public static int it_rate = 2131362285;

    public static int it_share = 2131362286;

    public static int item_blur = 2131362289;

    public static int item_dark = 2131362290;

    public static int item_time = 2131362291;

    public static int iv = 2131362293;

    public static int ivBG = 2131362294;

    public static int ivBg = 2131362295;

    public static int ivDone = 2131362296;

    public static int ivText = 2131362297;

    public static int ivView = 2131362298;

    public static int iv_Back = 2131362299;

    public static int iv_HasTag = 2131362300;

    public static int iv_Image = 2131362301;

    public static int iv_back = 2131362302;

    public static int iv_check = 2131362303;

    public static int iv_close = 2131362304;

    public static int iv_dot1 = 2131362305;

    public static int iv_dot2 = 2131362306;

    public static int iv_dot3 = 2131362307;

    public static int iv_header = 2131362308;

    public static int iv_home = 2131362309;

    public static int iv_icon = 2131362310;

    public static int iv_item = 2131362311;

    public static int iv_premium = 2131362312;

    public static int iv_switch = 2131362313;

    public static int layout = 2131362318;

    public static int layoutBtnRate = 2131362319;

    public static int layout_ads = 2131362320;

    public static int layout_container = 2131362321;

    public static int layout_content = 2131362322;

    public static int layout_description = 2131362323;

    public static int layout_exit = 2131362324;

    public static int layout_load_video = 2131362326;

    public static int layout_next = 2131362328;

    public static int layout_rate_us = 2131362329;

    public static int layout_select = 2131362330;

    public static int layout_star = 2131362331;

    public static int layout_top = 2131362332;

    public static int linearL = 2131362341;

    public static int llList = 2131362345;

    public static int ll_Time = 2131362346;

    public static int ll_better = 2131362347;

    public static int ll_blur = 2131362348;

    public static int ll_both_screen = 2131362349;

    public static int ll_choose_language = 2131362350;

    public static int ll_continue = 2131362351;

    public static int ll_dark = 2131362352;

    public static int ll_header = 2131362353;

    public static int ll_home_screen = 2131362354;

    public static int ll_item_delete = 2131362355;

    public static int ll_item_no_ads = 2131362356;

    public static int ll_item_share = 2131362357;

    public static int ll_lock_screen = 2131362358;

    public static int ll_new_wallpaper = 2131362359;

    public static int ll_point = 2131362360;

    public static int ll_premium = 2131362361;

    public static int ll_set_auto_wallpaper = 2131362362;

    public static int ll_suggest = 2131362363;

    public static int ll_system_dependent = 2131362364;

    public static int ll_term = 2131362365;

    public static int ll_text_menu = 2131362366;

    public static int ll_title = 2131362367;

    public static int ll_unlock = 2131362368;

    public static int ll_view_more_Trending = 2131362369;

    public static int ll_view_more_holographic = 2131362370;

    public static int ll_view_more_image = 2131362371;

    public static int ll_view_more_parallax = 2131362372;

    public static int ll_view_more_video = 2131362373;

    public static int ll_watch_video = 2131362374;

    public static int ln_header = 2131362375;

    public static int ln_suggest = 2131362376;

    public static int lnl_empty = 2131362377;

    public static int lnl_empty_my_wallpaper = 2131362378;

    public static int lnl_item_language = 2131362379;

    public static int loadingIndicator = 2131362380;

    public static int loottie_view = 2131362382;

    public static int lottie = 2131362383;

    public static int lottieAnimationView = 2131362384;

    public static int lout_camera_zoom_out = 2131362386;

    public static int lout_invert_axis = 2131362387;

    public static int lout_tutorial = 2131362388;

    public static int lout_wrap_content = 2131362389;

    public static int ltFire = 2131362390;

    public static int ltHappySun = 2131362391;

    public static int ltVideo = 2131362392;

    public static int meowBottomNavigation = 2131362607;

    public static int native_view = 2131362652;

    public static int native_view_center = 2131362653;

    public static int native_view_second = 2131362654;

    public static int native_view_top = 2131362655;

    public static int pb_team2 = 2131362711;

    public static int point = 2131362715;

    public static int progress = 2131362721;

    public static int progress_bar = 2131362722;

    public static int rcv = 2131362729;

    public static int rcvFilter = 2131362730;

    public static int rcv_Holographic = 2131362731;

    public static int rcv_Image = 2131362732;

    public static int rcv_Parallax = 2131362733;

    public static int rcv_Trending = 2131362734;

    public static int rcv_category = 2131362735;

    public static int rcv_item_time = 2131362736;

    public static int rcv_video = 2131362737;

    public static int root_view = 2131362753;

    public static int rvAllWallpaper = 2131362759;

    public static int rvInterestedCategory = 2131362760;

    public static int rvPopup = 2131362761;

    public static int rvRecommend = 2131362762;

    public static int rvRecommendCategory = 2131362763;

    public static int rvResult = 2131362764;

    public static int rv_category = 2131362765;

    public static int rv_home = 2131362766;

    public static int rv_iap = 2131362767;

    public static int rv_language = 2131362768;

    public static int rv_my_collection = 2131362769;

    public static int rv_results = 2131362770;

    public static int rv_wallpaper = 2131362771;

    public static int seekbar = 2131362792;

    public static int set_wppreview = 2131362796;

    public static int slideViewpager = 2131362809;

    public static int slide_descs = 2131362810;

    public static int slide_heading = 2131362811;

    public static int slider = 2131362812;

    public static int slider_4d_parallax_strength = 2131362813;

    public static int standard_bottom_sheet = 2131362838;

    public static int svNoResultFound = 2131362852;

    public static int svResult = 2131362853;

    public static int svSearch = 2131362854;

    public static int svSetInterestedCategory = 2131362855;

    public static int switch_battery = 2131362856;

    public static int switch_setting = 2131362857;

    public static int tagInstalledNumber = 2131362859;

    public static int text_header = 2131362882;

    public static int tvAll = 2131362914;

    public static int tvCat = 2131362915;

    public static int tvContent1 = 2131362916;

    public static int tvContentOther = 2131362917;

    public static int tvCurrentSortType = 2131362918;

    public static int tvCurrentSortTypeTitle = 2131362919;

    public static int tvDontWorry = 2131362920;

    public static int tvExplore = 2131362921;

    public static int tvFav = 2131362922;

    public static int tvHintEmpty = 2131362923;

    public static int tvHome = 2131362924;

    public static int tvInstalledNumber = 2131362925;

    public static int tvLater = 2131362926;

    public static int tvLimitCategoryName = 2131362927;

    public static int tvLoadAds = 2131362928;

    public static int tvLoading = 2131362929;

    public static int tvName1 = 2131362930;

    public static int tvName2 = 2131362931;

    public static int tvName3 = 2131362932;

    public static int tvNext = 2131362933;

    public static int tvNoResultFound = 2131362934;

    public static int tvPolicy = 2131362935;

    public static int tvQuestion = 2131362936;

    public static int tvRecomment = 2131362937;

    public static int tvRestore = 2131362938;

    public static int tvSaveSuccessfully = 2131362939;

    public static int tvSearchResult = 2131362940;

    public static int tvSearchResultTitle = 2131362941;

    public static int tvSeeMore = 2131362942;

    public static int tvSetNow = 2131362943;

    public static int tvSkip = 2131362944;

    public static int tvSnack = 2131362945;

    public static int tvSortTitle = 2131362946;

    public static int tvTellUs = 2131362947;

    public static int tvTerm = 2131362948;

    public static int tvTitle = 2131362949;

    public static int tvTitleCategory = 2131362950;

    public static int tvTitleOtherCategory = 2131362951;

    public static int tvTry = 2131362952;

    public static int tv_Home = 2131362953;

    public static int tv_Reset = 2131362954;

    public static int tv_Save = 2131362955;

    public static int tv_Set_Wallpaper = 2131362956;

    public static int tv_Skip_Wallpaper = 2131362957;

    public static int tv_TurnOff = 2131362958;

    public static int tv_acp = 2131362959;

    public static int tv_best = 2131362960;

    public static int tv_cancel = 2131362961;

    public static int tv_category_name = 2131362962;

    public static int tv_close = 2131362963;

    public static int tv_content = 2131362964;

    public static int tv_count = 2131362965;

    public static int tv_date = 2131362966;

    public static int tv_description = 2131362967;

    public static int tv_empty_search = 2131362968;

    public static int tv_exit = 2131362969;

    public static int tv_favorites = 2131362970;

    public static int tv_guide = 2131362971;

    public static int tv_language = 2131362972;

    public static int tv_later = 2131362973;

    public static int tv_name = 2131362974;

    public static int tv_offer = 2131362975;

    public static int tv_percent = 2131362976;

    public static int tv_price = 2131362977;

    public static int tv_rate = 2131362978;

    public static int tv_search_category = 2131362979;

    public static int tv_setting_name = 2131362980;

    public static int tv_sub = 2131362981;

    public static int tv_suggest = 2131362982;

    public static int tv_textCustom = 2131362983;

    public static int tv_textCustom1 = 2131362984;

    public static int tv_time = 2131362985;

    public static int tv_title = 2131362986;

    public static int tv_title_4D = 2131362987;

    public static int tv_title_4d_parallax_strength = 2131362988;

    public static int tv_title_Trending = 2131362989;

    public static int tv_title_holographic = 2131362990;

    public static int tv_title_live = 2131362991;

    public static int tv_title_popular = 2131362992;

    public static int tv_value_blur = 2131362993;

    public static int tv_value_dark = 2131362994;

    public static int tv_wallpaper = 2131362995;

    public static int txt_content1 = 2131362996;

    public static int txt_content2 = 2131362997;

    public static int txt_exit_title = 2131362998;

    public static int v_circle = 2131363005;

    public static int video = 2131363007;

    public static int video_wallpaper = 2131363010;

    public static int view = 2131363011;

    public static int viewAddNewInterested = 2131363012;

    public static int viewBot = 2131363013;

    public static int viewConstrainBottomRightSetNow = 2131363014;

    public static int viewConstrainTopLeftSetNow = 2131363015;

    public static int viewEmpty = 2131363016;

    public static int viewMarginTvLimit = 2131363017;

    public static int viewPager = 2131363018;

    public static int view_3 = 2131363019;

    public static int view_fragment = 2131363020;

    public static int view_pager_main = 2131363023;

    public static int view_selected = 2131363024;

    public static int view_top = 2131363025;

    public static int view_unselected = 2131363030;
  }

  public static final class layout {
    private layout() {}

    public static int activity_edit_set_wallpaper = 2131558428;

    public static int activity_item_search = 2131558429;

    public static int activity_language_old = 2131558430;

    public static int activity_main = 2131558431;

    public static int activity_new_wallpaper = 2131558432;

    public static int activity_onboarding = 2131558433;

    public static int activity_preview = 2131558434;

    public static int activity_purchase = 2131558435;

    public static int activity_search = 2131558436;

    public static int activity_setting = 2131558437;

    public static int activity_splash = 2131558438;

    public static int activity_wallpaper = 2131558439;

    public static int activity_welcome = 2131558440;

    public static int dialog_ads_experiment = 2131558480;

    public static int dialog_bottom_sheet_auto_changer = 2131558481;

    public static int dialog_bottom_sheet_blur = 2131558482;

    public static int dialog_bottom_sheet_dark = 2131558483;

    public static int dialog_confirm_delete = 2131558484;

    public static int dialog_exit_app_native_big = 2131558485;

    public static int dialog_loading = 2131558486;

    public static int dialog_noti_internet = 2131558487;

    public static int dialog_noti_internet_have_data = 2131558488;

    public static int dialog_optimize = 2131558489;

    public static int dialog_perchase = 2131558490;

    public static int dialog_permisstion_alert = 2131558491;

    public static int dialog_rate_app = 2131558494;

    public static int dialog_watch_video = 2131558495;

    public static int dot_layout = 2131558496;

    public static int epoxy_item_category = 2131558497;

    public static int epoxy_item_interested_category_in_onboard = 2131558498;

    public static int epoxy_item_language = 2131558499;

    public static int epoxy_item_popup_sort_by = 2131558500;

    public static int epoxy_item_recommend_category_in_search = 2131558501;

    public static int epoxy_item_wallpaper = 2131558502;

    public static int filter_item = 2131558513;

    public static int fragment_4d_wallpaper = 2131558514;

    public static int fragment_all_wallpaper = 2131558515;

    public static int fragment_auto_changer = 2131558516;

    public static int fragment_bottomsheet = 2131558517;

    public static int fragment_category = 2131558518;

    public static int fragment_category_detail = 2131558519;

    public static int fragment_collection = 2131558520;

    public static int fragment_home = 2131558521;

    public static int fragment_our_app = 2131558522;

    public static int fragment_results_search = 2131558523;

    public static int fragment_save_and_set_wallpaper = 2131558524;

    public static int fragment_save_suggest = 2131558525;

    public static int fragment_show_preview_item = 2131558526;

    public static int fragment_wallpaper_page_item = 2131558527;

    public static int fragment_welcome = 2131558528;

    public static int item_category = 2131558531;

    public static int item_category_mix = 2131558532;

    public static int item_category_success = 2131558533;

    public static int item_my_wallpaper = 2131558534;

    public static int item_onboard = 2131558535;

    public static int item_our_app = 2131558536;

    public static int item_search_category = 2131558537;

    public static int item_slide_wallpaper = 2131558538;

    public static int item_time_bottom_sheet = 2131558539;

    public static int item_wallpaper = 2131558540;

    public static int item_wallpaper_preview = 2131558541;

    public static int layout_notification = 2131558542;

    public static int layout_notification_small = 2131558543;

    public static int layout_popup_menu = 2131558544;

    public static int meow_navigation_cell = 2131558631;

    public static int payment_item = 2131558723;

    public static int popup_sort_by = 2131558724;

    public static int view_setting_item = 2131558732;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static int best_value = 2131886083;

    public static int connect_wifi = 2131886086;

    public static int delete = 2131886087;

    public static int download = 2131886088;

    public static int fire_hottrend = 2131886089;

    public static int happy_sun = 2131886092;

    public static int loading = 2131886094;

    public static int no_wifi = 2131886095;

    public static int optimized = 2131886097;

    public static int video1 = 2131886098;

    public static int zoom = 2131886099;
  }

  public static final class string {
    private string() {}

    public static int _200_new_wallpaper_monthly = 2131951617;

    public static int _4d_wallpapers = 2131951618;

    public static int _4k_wallpapers = 2131951619;

    public static int _continue = 2131951620;

    public static int _explore = 2131951621;

    public static int _hour = 2131951622;

    public static int _minute = 2131951623;

    public static int _no = 2131951624;

    public static int _save = 2131951625;

    public static int _update = 2131951626;

    public static int a_spellbinding_aura_of_iridescence = 2131951627;

    public static int abstract_wallpapers = 2131951655;

    public static int all_wallpapers = 2131951710;

    public static int app_name = 2131951712;

    public static int applock = 2131951714;

    public static int ar = 2131951726;

    public static int are_you_sure_you_want_to_delete_this_wallpaper = 2131951727;

    public static int are_you_sure_you_want_to_save_this_photo = 2131951728;

    public static int art_is_in_the_eyes = 2131951729;

    public static int attract_prosperity = 2131951730;

    public static int auto_wallpaper_changer = 2131951731;

    public static int auto_wallpaper_changer_try_now = 2131951732;

    public static int better_image_quality = 2131951733;

    public static int blur_intensity = 2131951734;

    public static int cal = 2131951741;

    public static int cancel = 2131951752;

    public static int change_after_time_interval = 2131951753;

    public static int check_out_my_app_at = 2131951757;

    public static int choose_languages = 2131951758;

    public static int clap = 2131951759;

    public static int click_fast_search = 2131951761;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951762;

    public static int compass = 2131951804;

    public static int confirm_delete = 2131951805;

    public static int confirm_save = 2131951806;

    public static int connect_to_wifi = 2131951807;

    public static int dark_intensity = 2131951809;

    public static int delete = 2131951811;

    public static int desc_1 = 2131951812;

    public static int desc_2 = 2131951813;

    public static int desc_3 = 2131951814;

    public static int dj = 2131951816;

    public static int do_you_want_to_improve_your_ad_experience = 2131951817;

    public static int don_t_worry = 2131951818;

    public static int drag_and_drop_to_zoom_in_out_the_image = 2131951819;

    public static int drag_to_adjust = 2131951820;

    public static int edit = 2131951838;

    public static int empty_value = 2131951839;

    public static int error_browser = 2131951841;

    public static int error_catalog = 2131951842;

    public static int error_connection = 2131951843;

    public static int error_download = 2131951844;

    public static int error_file = 2131951845;

    public static int error_preview_notfound = 2131951847;

    public static int error_preview_unknown = 2131951848;

    public static int error_set_auto = 2131951849;

    public static int error_timeout = 2131951850;

    public static int error_wpsetter = 2131951851;

    public static int explore_newly_updated_wallpapers = 2131951906;

    public static int explore_now = 2131951907;

    public static int explore_premium_wallpapers = 2131951908;

    public static int explore_trending_wallpaper = 2131951909;

    public static int facebook = 2131951913;

    public static int facebook_app_id = 2131951914;

    public static int facebook_client_token = 2131951915;

    public static int failed_to_unlock = 2131951916;

    public static int favorite = 2131951920;

    public static int feedback = 2131951922;

    public static int flashAl = 2131951923;

    public static int free = 2131951924;

    public static int gcm_defaultSenderId = 2131951925;

    public static int give_us_feedback = 2131951926;

    public static int go_premium = 2131951927;

    public static int google_api_key = 2131951928;

    public static int google_app_id = 2131951929;

    public static int google_crash_reporting_api_key = 2131951930;

    public static int google_storage_bucket = 2131951931;

    public static int hearts_entwined_whispers_of_affection = 2131951932;

    public static int holographic_wallpaper = 2131951934;

    public static int holographic_wallpapers = 2131951935;

    public static int home_screen = 2131951936;

    public static int home_screen_and_lock_screen = 2131951937;

    public static int hot_trending_wallpapers = 2131951938;

    public static int i_love_it = 2131951939;

    public static int images_wallpaper = 2131951941;

    public static int instagram = 2131951942;

    public static int intro_1 = 2131951943;

    public static int intro_2 = 2131951944;

    public static int intro_3 = 2131951945;

    public static int learn_drum = 2131951947;

    public static int learn_piano = 2131951948;

    public static int lifetime = 2131951949;

    public static int live_wallpapers = 2131951950;

    public static int lock_screen = 2131951952;

    public static int love_wallpapers = 2131951953;

    public static int lucky_wallpaper = 2131951954;

    public static int magic_fluid_wallpapers = 2131951977;

    public static int magnify = 2131951978;

    public static int main_ongoing_download = 2131951979;

    public static int main_ongoing_loading = 2131951980;

    public static int may_be_later = 2131952003;

    public static int mesmerizing_dance_of_vibrant_colors = 2131952030;

    public static int mew_mew = 2131952032;

    public static int monthly = 2131952033;

    public static int monthly_subscription_will_be_auto_renewable_cancel_anytime = 2131952034;

    public static int most_popular = 2131952035;

    public static int new_add = 2131952103;

    public static int new_feature = 2131952104;

    public static int next = 2131952105;

    public static int no_action_found_try_again_later = 2131952106;

    public static int no_ads = 2131952107;

    public static int no_internet_connection = 2131952108;

    public static int no_result_found = 2131952109;

    public static int no_thanks = 2131952110;

    public static int oh_no_we_will_try_to_improve = 2131952122;

    public static int ok = 2131952123;

    public static int optimize = 2131952124;

    public static int other = 2131952125;

    public static int other_category = 2131952126;

    public static int our_apps = 2131952127;

    public static int our_categories_are_full_of_hidden_gems_waiting_for_you = 2131952128;

    public static int parallax_wallpaper = 2131952129;

    public static int pdf = 2131952135;

    public static int photo_has_been_added_to_favorites_list = 2131952136;

    public static int photo_has_been_removed_from_favorites_list = 2131952137;

    public static int pinch_to_crop = 2131952138;

    public static int please_choose_me_for_your_wallpaper = 2131952139;

    public static int please_turn_on_wifi_to_continue_experiencing_more_unique_wallpapers = 2131952140;

    public static int please_turn_on_wifi_to_continue_using_the_app = 2131952141;

    public static int please_wait_loading = 2131952142;

    public static int popular_wallpapers = 2131952143;

    public static int pref_cat_appearance = 2131952144;

    public static int pref_cat_data = 2131952145;

    public static int pref_cat_general = 2131952146;

    public static int pref_cat_info = 2131952147;

    public static int pref_cat_notification = 2131952148;

    public static int pref_cat_scrolling = 2131952149;

    public static int pref_cat_sensor = 2131952150;

    public static int pref_delete_key = 2131952151;

    public static int pref_delete_summary = 2131952152;

    public static int pref_delete_title = 2131952153;

    public static int pref_depth_default = 2131952154;

    public static int pref_depth_key = 2131952155;

    public static int pref_depth_summary = 2131952156;

    public static int pref_depth_title = 2131952157;

    public static int pref_dim_default = 2131952158;

    public static int pref_dim_key = 2131952159;

    public static int pref_dim_summary = 2131952160;

    public static int pref_dim_title = 2131952161;

    public static int pref_fallback_default = 2131952162;

    public static int pref_fallback_key = 2131952163;

    public static int pref_fallback_summary = 2131952164;

    public static int pref_fallback_title = 2131952165;

    public static int pref_limit_key = 2131952166;

    public static int pref_limit_summary = 2131952167;

    public static int pref_limit_title = 2131952168;

    public static int pref_notification_key = 2131952169;

    public static int pref_notification_summary = 2131952170;

    public static int pref_notification_title = 2131952171;

    public static int pref_scroll_amount_default = 2131952172;

    public static int pref_scroll_amount_key = 2131952173;

    public static int pref_scroll_amount_summary = 2131952174;

    public static int pref_scroll_amount_title = 2131952175;

    public static int pref_scroll_key = 2131952176;

    public static int pref_scroll_summary = 2131952177;

    public static int pref_scroll_title = 2131952178;

    public static int pref_sensitivity_default = 2131952179;

    public static int pref_sensitivity_key = 2131952180;

    public static int pref_sensitivity_summary = 2131952181;

    public static int pref_sensitivity_title = 2131952182;

    public static int pref_sensor_key = 2131952183;

    public static int pref_sensor_summary = 2131952184;

    public static int pref_sensor_title = 2131952185;

    public static int pref_version_key = 2131952186;

    public static int pref_zoom_default = 2131952187;

    public static int pref_zoom_key = 2131952188;

    public static int pref_zoom_summary = 2131952189;

    public static int pref_zoom_title = 2131952190;

    public static int premium = 2131952191;

    public static int pretty_good = 2131952192;

    public static int preview_all = 2131952193;

    public static int preview_category = 2131952194;

    public static int preview_favorite = 2131952195;

    public static int privacy_policy = 2131952196;

    public static int project_id = 2131952197;

    public static int qr = 2131952198;

    public static int quit = 2131952199;

    public static int rate_us = 2131952200;

    public static int rate_us_on_google_play = 2131952201;

    public static int reset = 2131952202;

    public static int restore = 2131952203;

    public static int restore_message = 2131952204;

    public static int results = 2131952205;

    public static int save_successfully = 2131952213;

    public static int save_to_gallery = 2131952214;

    public static int search_by_text = 2131952215;

    public static int search_result = 2131952217;

    public static int see_less = 2131952221;

    public static int see_more = 2131952222;

    public static int select_time_period = 2131952223;

    public static int set_as = 2131952224;

    public static int set_auto_wallpaper_changer = 2131952225;

    public static int set_auto_wallpaper_changer_successfully = 2131952226;

    public static int set_now = 2131952227;

    public static int set_of_3_wallpapers_that_are_most_loved_by_users = 2131952228;

    public static int set_original = 2131952229;

    public static int set_wallpaper = 2131952230;

    public static int set_wallpaper_successfully = 2131952231;

    public static int share = 2131952232;

    public static int share_with_my_friends = 2131952233;

    public static int skip = 2131952236;

    public static int skip_current_wallpaper = 2131952237;

    public static int skipped_wallpaper_auto_change = 2131952238;

    public static int snapchat = 2131952239;

    public static int so_so_we_will_try_to_improve = 2131952240;

    public static int sort_by = 2131952241;

    public static int suggested_just_for_you = 2131952243;

    public static int system_dependent = 2131952244;

    public static int tab_again_exit = 2131952245;

    public static int tap_again_to_exit = 2131952246;

    public static int tell_us_what_you_re_interested_in = 2131952247;

    public static int term_of_service = 2131952248;

    public static int text_4d_parallax_effect_strength = 2131952249;

    public static int text_4d_parallax_settings = 2131952250;

    public static int text_4d_wallpaper = 2131952251;

    public static int text_4d_wallpaper_brings_a_vivid_unique_feel_to_your_experience = 2131952252;

    public static int text_4k_wallpaper = 2131952253;

    public static int text_a_lot_of_rich_categories = 2131952254;

    public static int text_add_wallpaper = 2131952255;

    public static int text_apply = 2131952256;

    public static int text_battery_super_save_mode = 2131952257;

    public static int text_beautiful_wallpaper_daily = 2131952258;

    public static int text_camera_auto_move = 2131952259;

    public static int text_camera_zoom_out_on_unlock = 2131952260;

    public static int text_category = 2131952261;

    public static int text_check_out_our_new_wallpapers = 2131952262;

    public static int text_clear_all = 2131952263;

    public static int text_done = 2131952264;

    public static int text_empty_my_wallpaper = 2131952265;

    public static int text_general_settings = 2131952266;

    public static int text_get_start = 2131952267;

    public static int text_good_performance_app_to_help_your_phone_optimize_battery_life_and_experience = 2131952268;

    public static int text_good_performance_save_battery = 2131952269;

    public static int text_home = 2131952270;

    public static int text_invert_axis = 2131952271;

    public static int text_language = 2131952272;

    public static int text_languages = 2131952273;

    public static int text_like = 2131952274;

    public static int text_live_wallpaper = 2131952275;

    public static int text_my_collection = 2131952276;

    public static int text_my_favorites = 2131952277;

    public static int text_my_history = 2131952278;

    public static int text_my_wallpaper = 2131952279;

    public static int text_new_wallpapers_are_updated_daily_to_refresh_your_phone_every_day = 2131952280;

    public static int text_next = 2131952281;

    public static int text_no_result_found = 2131952282;

    public static int text_please_grant_notification_permission_from_app_settings = 2131952283;

    public static int text_please_shake_the_phone = 2131952284;

    public static int text_popular = 2131952285;

    public static int text_sample = 2131952286;

    public static int text_search = 2131952287;

    public static int text_search_for = 2131952288;

    public static int text_select_all = 2131952289;

    public static int text_setting = 2131952290;

    public static int text_settings = 2131952291;

    public static int text_smooth_soothing_experience_with_live_wallpapers = 2131952292;

    public static int text_tutorial = 2131952293;

    public static int text_tutorial_auto_changer_wallpaper = 2131952294;

    public static int text_wall_save_successfully = 2131952295;

    public static int text_wall_set_on_home = 2131952296;

    public static int text_wall_set_on_lock = 2131952297;

    public static int text_wall_set_successfully = 2131952298;

    public static int text_we_can_t_find_any_item_matching_your_search = 2131952299;

    public static int text_wide_variety_of_themes_to_suit_all_your_wallpaper_needs = 2131952300;

    public static int text_will_affect_the_responsiveness_of_4d_effect = 2131952301;

    public static int text_your_folder_is_empty = 2131952302;

    public static int the_best_we_can_get = 2131952303;

    public static int the_image_size_is_too_large_compared_to_your_device_s_capacity = 2131952304;

    public static int this_action_may_contain_advertisement = 2131952305;

    public static int tiktok = 2131952306;

    public static int title2 = 2131952307;

    public static int title3 = 2131952308;

    public static int title4 = 2131952309;

    public static int title5 = 2131952310;

    public static int trending_wallpaper = 2131952311;

    public static int try_choosing_an_even_cooler_lock_screen_for_yourself_check_out_the_styles_below = 2131952312;

    public static int turned_off = 2131952436;

    public static int tv_content_1_dialog_ads_exper = 2131952437;

    public static int txt_english = 2131952438;

    public static int txt_french = 2131952439;

    public static int txt_german = 2131952440;

    public static int txt_hindi = 2131952441;

    public static int txt_italian = 2131952442;

    public static int txt_japanese = 2131952443;

    public static int txt_korean = 2131952444;

    public static int txt_polish = 2131952445;

    public static int txt_portugal = 2131952446;

    public static int txt_spanish = 2131952447;

    public static int txt_vietnamese = 2131952448;

    public static int type_your_category = 2131952449;

    public static int unlock_all_new_wallpaper = 2131952450;

    public static int video_not_ready = 2131952451;

    public static int videos_wallpaper = 2131952452;

    public static int view = 2131952453;

    public static int view_more = 2131952454;

    public static int voice = 2131952455;

    public static int watch_a_short_video_for_free_or_upgrade_to_premium_version = 2131952456;

    public static int watch_video = 2131952457;

    public static int we_are_working_hard_for_a_better_user_experience_we_d_greatly_appreciate_if_you_can_tell_us_about_your_feeling = 2131952459;

    public static int we_have_optimized_it_for_you = 2131952460;

    public static int we_have_optimized_the_size_of_this_photo_to_better_fit_your_device_set_it_now = 2131952461;

    public static int we_offer_you_the_most_bargain_price = 2131952462;

    public static int what_about_home_screen_please_choose_a_great_image = 2131952463;

    public static int what_about_lock_screen_please_choose_a_great_image = 2131952464;

    public static int yes = 2131952465;

    public static int you_don_t_have_any_images_in_your_collection_yet = 2131952466;

    public static int you_need_to_install_the_application_to_use_this_feature = 2131952467;

    public static int you_sure_exit = 2131952468;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017197;

    public static int BottomNavTheme = 2132017481;

    public static int BottomNavTheme1 = 2132017482;

    public static int BottomSheetDialog = 2132017483;

    public static int CustomBottomSheetDialogTheme = 2132017487;

    public static int CustomBottomSheetStyle = 2132017488;

    public static int ExitDialogStyle = 2132017489;

    public static int MyMaterialAlertDialog = 2132017558;

    public static int OutlinedButton = 2132017559;

    public static int Theme_Dialog = 2132018003;

    public static int bottomSheetStyleWrapper = 2132018388;

    public static int roundedImageView = 2132018429;

    public static int roundedImageView10 = 2132018430;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CellImageView = new int[] {
      2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489,
      2130969490
    };

    public static int CellImageView_meow_imageview_actionBackgroundAlpha = 0;

    public static int CellImageView_meow_imageview_changeSize = 1;

    public static int CellImageView_meow_imageview_color = 2;

    public static int CellImageView_meow_imageview_fitImage = 3;

    public static int CellImageView_meow_imageview_isAction = 4;

    public static int CellImageView_meow_imageview_isBitmap = 5;

    public static int CellImageView_meow_imageview_resource = 6;

    public static int CellImageView_meow_imageview_size = 7;

    public static int CellImageView_meow_imageview_useColor = 8;

    public static int[] MeowBottomNavigation = new int[] {
      2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
      2130969467, 2130969468, 2130969469, 2130969470, 2130969471
    };

    public static int MeowBottomNavigation_mbn_backgroundBottomColor = 0;

    public static int MeowBottomNavigation_mbn_centerCircleColor = 1;

    public static int MeowBottomNavigation_mbn_countBackgroundColor = 2;

    public static int MeowBottomNavigation_mbn_countTextColor = 3;

    public static int MeowBottomNavigation_mbn_countTypeface = 4;

    public static int MeowBottomNavigation_mbn_defaultIconColor = 5;

    public static int MeowBottomNavigation_mbn_endCircleColor = 6;

    public static int MeowBottomNavigation_mbn_nameTextColor = 7;

    public static int MeowBottomNavigation_mbn_rippleColor = 8;

    public static int MeowBottomNavigation_mbn_selectedIconColor = 9;

    public static int MeowBottomNavigation_mbn_shadowColor = 10;

    public static int MeowBottomNavigation_mbn_startCircleColor = 11;

    public static int MeowBottomNavigation_mbn_valueDurationColor = 12;

    public static int[] PuzzleView = new int[] {
      2130968678, 2130969176, 2130969351, 2130969352, 2130969550, 2130969551, 2130969591, 2130969622,
      2130969710
    };

    public static int PuzzleView_animation_duration = 0;

    public static int PuzzleView_handle_bar_color = 1;

    public static int PuzzleView_line_color = 2;

    public static int PuzzleView_line_size = 3;

    public static int PuzzleView_need_draw_line = 4;

    public static int PuzzleView_need_draw_outer_line = 5;

    public static int PuzzleView_piece_padding = 6;

    public static int PuzzleView_radian = 7;

    public static int PuzzleView_selected_line_color = 8;

    public static int[] StickerView = new int[] {
      2130968745, 2130968746, 2130968767, 2130969748, 2130969754
    };

    public static int StickerView_borderAlpha = 0;

    public static int StickerView_borderColor = 1;

    public static int StickerView_bringToFrontCurrentSticker = 2;

    public static int StickerView_showBorder = 3;

    public static int StickerView_showIcons = 4;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148227;

    public static int data_extraction_rules = 2132148229;

    public static int network_security_config = 2132148232;

    public static int remote_config_defaults = 2132148233;

    public static int shared_file_path = 2132148234;

    public static int wallpaper = 2132148235;
  }
}
