package com.pridalix.mrwd;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886117;
        public static final int Daily_clock = 2131886080;
        public static final int Seen_today = 2131886081;
        public static final int Start_Watching = 2131886082;
        public static final int about_us_cn = 2131886110;
        public static final int analysis = 2131886115;
        public static final int basic_functions = 2131886146;
        public static final int cache = 2131886157;
        public static final int cancel_00 = 2131886158;
        public static final int clock_in = 2131886165;
        public static final int close_ad = 2131886167;
        public static final int close_ad2 = 2131886168;
        public static final int collect = 2131886172;
        public static final int current = 2131886173;
        public static final int determine = 2131886179;
        public static final int done = 2131886181;
        public static final int five_star_praise = 2131886190;
        public static final int hello_blank_fragment = 2131886192;
        public static final int home_str_cn = 2131886194;
        public static final int isClocked = 2131886200;
        public static final int kc = 2131886204;
        public static final int kcjx = 2131886205;
        public static final int large_text = 2131886206;
        public static final int ly = 2131886207;
        public static final int next = 2131886307;
        public static final int opinion_report_cn = 2131886312;
        public static final int other_functions = 2131886313;
        public static final int perform = 2131886319;
        public static final int personal_ad_cn = 2131886320;
        public static final int practice_now = 2131886321;
        public static final int previous = 2131886322;
        public static final int privacy_cn = 2131886323;
        public static final int quan = 2131886324;
        public static final int reputation_cn = 2131886329;
        public static final int shanchu = 2131886337;
        public static final int teacher = 2131886352;
        public static final int title_activity_exam_practice = 2131886358;
        public static final int title_home = 2131886359;
        public static final int to_do = 2131886360;
        public static final int tools = 2131886361;
        public static final int tutorial = 2131886412;
        public static final int user_content_2 = 2131886413;
        public static final int user_name_cn = 2131886414;
        public static final int user_protocol = 2131886415;
        public static final int watch_now = 2131886417;
        public static final int wd = 2131886418;
        public static final int works = 2131886422;
        public static final int wufa = 2131886423;
        public static final int xt = 2131886430;

        private string() {
        }
    }

    public static final class id {
        public static final int ScrollView = 2131296295;
        public static final int about_us = 2131296302;
        public static final int appCompatImageView = 2131296377;
        public static final int appCompatImageView2 = 2131296378;
        public static final int appCompatImageView3 = 2131296379;
        public static final int appCompatImageView4 = 2131296380;
        public static final int appCompatImageView6 = 2131296381;
        public static final int appCompatImageView7 = 2131296382;
        public static final int appCompatImageView8 = 2131296383;
        public static final int appCompatImageView9 = 2131296384;
        public static final int appCompatTextView = 2131296385;
        public static final int appCompatTextView10 = 2131296386;
        public static final int appCompatTextView11 = 2131296387;
        public static final int appCompatTextView12 = 2131296388;
        public static final int appCompatTextView2 = 2131296389;
        public static final int appCompatTextView3 = 2131296390;
        public static final int appCompatTextView4 = 2131296391;
        public static final int appCompatTextView5 = 2131296392;
        public static final int appCompatTextView6 = 2131296393;
        public static final int appCompatTextView7 = 2131296394;
        public static final int appCompatTextView8 = 2131296395;
        public static final int appCompatTextView9 = 2131296396;
        public static final int appbarlayout = 2131296397;
        public static final int back = 2131296409;
        public static final int back_dialog = 2131296410;
        public static final int banner = 2131296412;
        public static final int bannerBox = 2131296413;
        public static final int banner_ry = 2131296416;
        public static final int bottomBar = 2131296429;
        public static final int bottom_linear_compat = 2131296436;
        public static final int btm_linear_compat = 2131296449;
        public static final int btn = 2131296450;
        public static final int btnSubmit = 2131296452;
        public static final int btn_main_left = 2131296459;
        public static final int btn_sign_in = 2131296460;
        public static final int check_or_close = 2131296491;
        public static final int collect = 2131296507;
        public static final int constraintLayout = 2131296513;
        public static final int constraintLayout2 = 2131296514;
        public static final int constraintLayout3 = 2131296515;
        public static final int constraintLayout4 = 2131296516;
        public static final int constraintLayout6 = 2131296517;
        public static final int constraintLayout60 = 2131296518;
        public static final int constraintLayout61 = 2131296519;
        public static final int constraintLayout7 = 2131296520;
        public static final int constraintLayout8 = 2131296521;
        public static final int container = 2131296523;
        public static final int coordinator = 2131296531;
        public static final int ed = 2131296590;
        public static final int edit_jianyi = 2131296591;
        public static final int edit_lianxi = 2131296592;
        public static final int etCall = 2131296607;
        public static final int etMessage = 2131296608;
        public static final int guideline1 = 2131296666;
        public static final int guideline2 = 2131296667;
        public static final int guideline3 = 2131296668;
        public static final int guideline6 = 2131296669;
        public static final int guideline7 = 2131296670;
        public static final int guideline8 = 2131296671;
        public static final int guideline9 = 2131296672;
        public static final int imageView2 = 2131296695;
        public static final int imageView5 = 2131296696;
        public static final int imageView6 = 2131296697;
        public static final int imageView7 = 2131296698;
        public static final int imageView9 = 2131296699;
        public static final int img = 2131296700;
        public static final int img_back = 2131296704;
        public static final int img_collect = 2131296705;
        public static final int img_home = 2131296706;
        public static final int img_portrait = 2131296707;
        public static final int ivReturn = 2131296720;
        public static final int iv_left_back = 2131296730;
        public static final int iv_tabSelected = 2131296739;
        public static final int jz_video = 2131296742;
        public static final int linearLayout = 2131296759;
        public static final int linearLayout4 = 2131296760;
        public static final int linearLayout5 = 2131296761;
        public static final int linearLayout6 = 2131296762;
        public static final int linear_privacy = 2131296763;
        public static final int linear_user_xieyi = 2131296764;
        public static final int llCall = 2131296768;
        public static final int llCallWx = 2131296769;
        public static final int mobile_navigation = 2131296839;
        public static final int nav_host_fragment_activity_main2 = 2131296880;
        public static final int navigation_home = 2131296889;
        public static final int navigation_kc = 2131296890;
        public static final int navigation_ly = 2131296891;
        public static final int navigation_wd = 2131296892;
        public static final int opinion_report = 2131296914;
        public static final int personal_ad = 2131296938;
        public static final int privacy_policy = 2131296949;
        public static final int radiusImageView = 2131296955;
        public static final int recyclerView = 2131296960;
        public static final int relativeLayout = 2131296961;
        public static final int rightTextView = 2131296967;
        public static final int ry = 2131296980;
        public static final int ry2 = 2131296981;
        public static final int statusBar = 2131297080;
        public static final int switch_btn = 2131297095;
        public static final int tabIndicator = 2131297098;
        public static final int tabText = 2131297100;
        public static final int textView = 2131297122;
        public static final int textView10 = 2131297123;
        public static final int textView11 = 2131297124;
        public static final int textView13 = 2131297125;
        public static final int textView14 = 2131297126;
        public static final int textView15 = 2131297127;
        public static final int textView16 = 2131297128;
        public static final int textView17 = 2131297129;
        public static final int textView19 = 2131297130;
        public static final int textView2 = 2131297131;
        public static final int textView3 = 2131297132;
        public static final int textView32 = 2131297133;
        public static final int textView322 = 2131297134;
        public static final int textView34 = 2131297135;
        public static final int textView35 = 2131297136;
        public static final int textView36 = 2131297137;
        public static final int textView6 = 2131297138;
        public static final int textView8 = 2131297139;
        public static final int text_user_name = 2131297144;
        public static final int text_video_title = 2131297145;
        public static final int title = 2131297154;
        public static final int toolbar = 2131297163;
        public static final int tv = 2131297189;
        public static final int tvMessageLength = 2131297198;
        public static final int tv_analysis = 2131297203;
        public static final int tv_answer = 2131297204;
        public static final int tv_answer2 = 2131297205;
        public static final int tv_biao = 2131297211;
        public static final int tv_cancel = 2131297213;
        public static final int tv_check = 2131297214;
        public static final int tv_close = 2131297216;
        public static final int tv_collect = 2131297217;
        public static final int tv_confirm = 2131297218;
        public static final int tv_content = 2131297219;
        public static final int tv_count = 2131297220;
        public static final int tv_cx = 2131297222;
        public static final int tv_describe = 2131297223;
        public static final int tv_home_gk = 2131297229;
        public static final int tv_lnb = 2131297235;
        public static final int tv_more = 2131297237;
        public static final int tv_name = 2131297238;
        public static final int tv_practice = 2131297242;
        public static final int tv_praise = 2131297243;
        public static final int tv_teacher = 2131297249;
        public static final int tv_text = 2131297250;
        public static final int tv_title = 2131297253;
        public static final int tv_title_right = 2131297254;
        public static final int tv_tj = 2131297255;
        public static final int tv_tutorial = 2131297256;
        public static final int tv_user_agree = 2131297257;
        public static final int tv_user_cancel = 2131297258;
        public static final int tv_works = 2131297260;
        public static final int txt_kefu = 2131297262;
        public static final int txt_kefu_tell = 2131297263;
        public static final int txt_submit = 2131297264;
        public static final int user_content_layout = 2131297270;
        public static final int user_protocol = 2131297271;
        public static final int view = 2131297278;
        public static final int view3 = 2131297279;
        public static final int view4 = 2131297280;
        public static final int web = 2131297298;


        private id() {
        }
    }

    public static final class drawable {
        public static final int background_lv_stroke = 2131230845;
        public static final int baseline_check_24 = 2131230849;
        public static final int baseline_check_24_grey = 2131230850;
        public static final int baseline_check_24_white = 2131230851;
        public static final int baseline_close_24 = 2131230852;
        public static final int baseline_close_24_grey = 2131230853;
        public static final int baseline_close_24_white = 2131230854;
        public static final int baseline_keyboard_arrow_left_24 = 2131230855;
        public static final int baseline_keyboard_arrow_right_24 = 2131230856;
        public static final int bg_10dp_e5270f = 2131230857;
        public static final int bg_10dp_e5270f_selected = 2131230858;
        public static final int bg_10dp_grey = 2131230859;
        public static final int bg_10dp_shadow = 2131230860;
        public static final int bg_10dp_shadow_selected = 2131230861;
        public static final int bg_dialog_shadow = 2131230865;
        public static final int bg_with_shadow = 2131230878;
        public static final int checkbox_correct = 2131230889;
        public static final int checkbox_custom = 2131230890;
        public static final int color_999999 = 2131230891;
        public static final int color_checked_true = 2131230892;
        public static final int custom_progress_drawable = 2131230893;
        public static final int custom_progressbar = 2131230894;
        public static final int custom_thumb_drawable = 2131230895;
        public static final int dialog_shadow = 2131230908;
        public static final int gradient_bg = 2131230911;
        public static final int ic_dashboard_black_24dp = 2131230917;
        public static final int ic_home_black_24dp = 2131230918;
        public static final int ic_launcher_background = 2131230920;
        public static final int ic_notifications_black_24dp = 2131230928;
        public static final int ic_star = 2131230930;
        public static final int rounded_corner_bg = 2131231072;
        public static final int selector_btm_nav_icon = 2131231073;
        public static final int selector_btm_nav_main_tab1 = 2131231074;
        public static final int selector_btm_nav_main_tab2 = 2131231075;
        public static final int selector_btm_nav_main_tab3 = 2131231076;
        public static final int selector_btm_nav_main_tab4 = 2131231077;
        public static final int selector_btm_nav_tv = 2131231078;
        public static final int shape_100dp = 2131231079;
        public static final int shape_100dp_e5270f = 2131231080;
        public static final int shape_100dp_e5e5e5e = 2131231081;
        public static final int shape_100dp_sssss = 2131231082;
        public static final int shape_round_10_color_white = 2131231083;
        public static final int shape_round_1_color_white = 2131231084;
        public static final int shape_round_20_color_white = 2131231085;
        public static final int shape_round_20_my = 2131231086;
        public static final int shape_round_5_color_white = 2131231087;
        public static final int shape_round_5_white_below = 2131231088;
        public static final int shape_round_correct = 2131231089;
        public static final int shape_round_default = 2131231090;
        public static final int shape_round_error = 2131231091;
        public static final int switch_bg_selector = 2131231100;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int aa_btn_date_left = 2131623936;
        public static final int aa_btn_date_right = 2131623937;
        public static final int aa_left_white = 2131623938;
        public static final int analysis = 2131623939;
        public static final int analysis2 = 2131623940;
        public static final int ba = 2131623941;
        public static final int back = 2131623942;
        public static final int banner = 2131623943;
        public static final int banner1 = 2131623944;
        public static final int banner2 = 2131623945;
        public static final int banner3 = 2131623946;
        public static final int bg = 2131623947;
        public static final int bookmark = 2131623948;
        public static final int cease = 2131623949;
        public static final int check_correct = 2131623950;
        public static final int coll = 2131623951;
        public static final int coll2 = 2131623952;
        public static final int collect_ry = 2131623953;
        public static final int correct = 2131623954;
        public static final int course_play = 2131623955;
        public static final int cuoti = 2131623956;
        public static final int delete = 2131623957;
        public static final int dialog_qd = 2131623959;
        public static final int error = 2131623960;
        public static final int fenlei = 2131623961;

        public static final int gd = 2131623962;
        public static final int gg = 2131623963;
        public static final int heart = 2131623964;
        public static final int home = 2131623965;
        public static final int home2 = 2131623966;
        public static final int home_bg = 2131623967;
        public static final int ic_launcher = 2131623968;
        public static final int icon_black_right = 2131623969;
        public static final int icon_user = 2131623970;
        public static final int kaodian = 2131623971;
        public static final int kc = 2131623972;
        public static final int kc2 = 2131623973;
        public static final int linian = 2131623974;
        public static final int ly = 2131623975;
        public static final int ly2 = 2131623976;
        public static final int mask_mine = 2131623977;
        public static final int meire = 2131623978;
        public static final int mine_icon_1 = 2131623979;
        public static final int mine_icon_2 = 2131623980;
        public static final int mine_icon_3 = 2131623981;
        public static final int mine_icon_4 = 2131623982;
        public static final int mine_icon_5 = 2131623983;
        public static final int mine_icon_6 = 2131623984;
        public static final int mine_icon_colletc = 2131623985;
        public static final int moni = 2131623986;
        public static final int my_bg = 2131623987;
        public static final int next = 2131623988;
        public static final int normal = 2131623989;
        public static final int play = 2131623990;
        public static final int play_detail = 2131623991;
        public static final int play_recycler_count = 2131623992;
        public static final int play_recycler_home = 2131623993;
        public static final int praise = 2131623994;
        public static final int praise2 = 2131623995;
        public static final int preferred = 2131623996;
        public static final int qd = 2131623997;
        public static final int qdy = 2131623998;
        public static final int ren = 2131623999;
        public static final int right = 2131624000;
        public static final int rq = 2131624001;
        public static final int select = 2131624002;
        public static final int shandian = 2131624003;
        public static final int shang = 2131624004;
        public static final int shoucan = 2131624005;
        public static final int sonic_wave = 2131624006;
        public static final int speaker = 2131624007;
        public static final int speaker_orange = 2131624008;
        public static final int time = 2131624009;
        public static final int upper = 2131624010;
        public static final int wd = 2131624011;
        public static final int wd2 = 2131624012;
        public static final int wg = 2131624013;
        public static final int xhx = 2131624014;
        public static final int xia = 2131624015;
        public static final int xuanzhe = 2131624016;
        public static final int xue_fa = 2131624017;
        public static final int xue_mei = 2131624018;
        public static final int xue_yin = 2131624019;
        public static final int xx = 2131624020;
        public static final int yj = 2131624021;
        public static final int yuan = 2131624022;


        private mipmap() {
        }
    }

    public static final class color {
        public static final int black = 2131099689;
        public static final int color_09B47F = 2131099712;
        public static final int color_666666 = 2131099713;
        public static final int color_999999 = 2131099714;
        public static final int color_BFBFBF = 2131099715;
        public static final int color_E5270F = 2131099716;
        public static final int color_E5E5E5 = 2131099717;
        public static final int color_E92823 = 2131099718;
        public static final int color_F6F6F6 = 2131099719;
        public static final int color_F8F8F8 = 2131099720;
        public static final int color_FAFAFA = 2131099721;
        public static final int color_FFE7E7 = 2131099722;
        public static final int f33333 = 2131099789;
        public static final int f39a66f = 2131099790;
        public static final int f666666 = 2131099791;
        public static final int f82EAB6 = 2131099792;
        public static final int purple_200 = 2131100340;
        public static final int purple_500 = 2131100341;
        public static final int purple_700 = 2131100342;
        public static final int teal_200 = 2131100367;
        public static final int teal_700 = 2131100368;
        public static final int theme_colors = 2131100373;
        public static final int tm = 2131100374;
        public static final int white = 2131100393;

        private color() {
        }
    }

    public static final class layout {
        public static final int act_demo = 2131492909;
        public static final int act_splash = 2131492910;
        public static final int act_yhxy_show = 2131492911;
        public static final int activity_about = 2131492912;
        public static final int activity_collect = 2131492914;
        public static final int activity_course_detail = 2131492915;
        public static final int activity_famous_teacher = 2131492916;
        public static final int activity_famous_teacher_more = 2131492917;
        public static final int activity_in_fo_detail = 2131492918;
        public static final int activity_main = 2131492919;
        public static final int activity_main2 = 2131492920;
        public static final int activity_more = 2131492921;
        public static final int activity_opinion = 2131492922;
        public static final int activity_person_ad = 2131492923;
        public static final int activity_preferred_tutorial = 2131492924;
        public static final int activity_preferred_tutorial2222 = 2131492925;
        public static final int activity_works = 2131492927;
        public static final int activity_text = 2131492926;
        public static final int banner_essay = 2131492930;
        public static final int banner_practice = 2131492931;
        public static final int collect_recycler = 2131492937;
        public static final int dialog_ad = 2131492957;
        public static final int dialog_collect = 2131492958;
        public static final int dialog_fenlei = 2131492959;
        public static final int dialog_qd = 2131492967;
        public static final int dialog_recycler = 2131492968;
        public static final int detail_item = 2131492956;
        public static final int dialog_user_layout_1 = 2131492969;
        public static final int fragment2 = 2131492970;
        public static final int fragment3 = 2131492971;
        public static final int fragment_blank = 2131492972;
        public static final int fragment_blank2 = 2131492973;
        public static final int fragment_course = 2131492974;
        public static final int fragment_home = 2131492975;
        public static final int fragment_my = 2131492976;
        public static final int home_item = 2131492979;
        public static final int include_titlebar = 2131492980;
        public static final int recycler_fragment3 = 2131493071;
        public static final int recycler_home = 2131493072;
        public static final int recycler_info = 2131493073;
        public static final int recycler_preferred = 2131493074;
        public static final int recycler_teacher = 2131493075;
        public static final int tab_layout = 2131493080;
        public static final int yhxy_act_detail = 2131493157;


        private layout() {
        }

    }

    public static final class navigation {
        public static final int mobile_navigation = 2131689472;

        private navigation() {
        }
    }


    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int fab_margin = 2131165472;
        public static final int text_margin = 2131166071;


        private dimen() {
        }
    }


    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }


    public static final class style {
        public static final int TKToolbarStyle = 2131952123;
        public static final int TKToolbarTitleAppearance = 2131952124;
        public static final int AppTheme = 2131951628;
        public static final int AppTheme_PopupOverlay = 2131951629;
        public static final int Base_AppTheme = 2131951640;
        public static final int CustomProgressBar = 2131951936;
        public static final int CustomSeekBar = 2131951937;
        public static final int footButton = 2131952883;
        public static final int Theme_CollapsingToolbarLayout = 2131952283;
        public static final int Base_Theme_CollapsingToolbarLayout = 2131951714;
        public static final int PaddingView = 2131952010;


        private style() {
        }
    }
}
