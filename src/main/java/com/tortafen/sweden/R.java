package com.tortafen.sweden;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_out = 2130771996;

        private anim() {}
    }

    public static final class color {
        public static int background = 2131034141;
        public static int colorAccent = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int darkgrey = 2131034178;
        public static int green = 2131034225;
        public static int grey = 2131034226;
        public static int off = 2131034886;
        public static int red = 2131034895;
        public static int white = 2131034910;

        private color() {}
    }

    public static final class drawable {
        public static int back = 2131165308;
        public static int baseline_mic_24 = 2131165309;
        public static int btn_border = 2131165310;
        public static int btn_green_border = 2131165315;
        public static int btn_red_border = 2131165320;
        public static int btn_start = 2131165321;
        public static int button_no = 2131165322;
        public static int button_yes = 2131165323;
        public static int checkbox_selector = 2131165324;
        public static int color_cursor = 2131165325;
        public static int color_state = 2131165326;
        public static int dilog_bg = 2131165351;
        public static int gradient = 2131165354;
        public static int header = 2131165355;
        public static int ic_action_name = 2131165356;
        public static int ic_add_bookmark = 2131165357;
        public static int ic_add_box_black_24dp = 2131165358;
        public static int ic_add_new_word = 2131165359;
        public static int ic_app_share = 2131165360;
        public static int ic_back = 2131165362;
        public static int ic_baseline_search_24 = 2131165363;
        public static int ic_check_black_24dp = 2131165370;
        public static int ic_check_mark = 2131165371;
        public static int ic_correct = 2131165374;
        public static int ic_delete_black_24dp = 2131165375;
        public static int ic_exit = 2131165376;
        public static int ic_favorite_black_24dp = 2131165377;
        public static int ic_favorite_border_black_24dp = 2131165378;
        public static int ic_history_black_24dp = 2131165379;
        public static int ic_hostory = 2131165380;
        public static int ic_img_result = 2131165381;
        public static int ic_limit = 2131165383;
        public static int ic_more = 2131165387;
        public static int ic_more_app = 2131165388;
        public static int ic_my_words = 2131165393;
        public static int ic_person_black_24dp = 2131165394;
        public static int ic_rate_app = 2131165395;
        public static int ic_remove_bookmark = 2131165396;
        public static int ic_right = 2131165397;
        public static int ic_search = 2131165398;
        public static int ic_search_black_24dp = 2131165400;
        public static int ic_selected_bookmark = 2131165401;
        public static int ic_selected_home = 2131165402;
        public static int ic_selected_option = 2131165403;
        public static int ic_share_word = 2131165404;
        public static int ic_speak = 2131165405;
        public static int ic_swip = 2131165406;
        public static int ic_uncheck_mark = 2131165407;
        public static int ic_unselected_bookmark = 2131165408;
        public static int ic_unselected_test = 2131165409;
        public static int ic_wrong = 2131165410;
        public static int logo = 2131165412;
        public static int rounded_back = 2131165487;
        public static int shape = 2131165488;
        public static int small = 2131165489;
        public static int sumaary_borderd_back = 2131165490;
        public static int tab_color = 2131165491;

        private drawable() {}
    }

    public static final class font {
        public static int avenir = 2131230720;
        public static int montserrat_bold = 2131230721;

        private font() {}
    }

    public static final class id {
        public static int adView = 2131296327;
        public static int bottom_menu = 2131296354;
        public static int btnBack = 2131296364;
        public static int btnRemoveToFav = 2131296365;
        public static int btnShare = 2131296366;
        public static int btnSpeak = 2131296367;
        public static int count = 2131296402;
        public static int etLimit = 2131296454;
        public static int etMeaning = 2131296455;
        public static int etWord = 2131296456;
        public static int fav_btn = 2131296461;
        public static int fragment_layout = 2131296476;
        public static int layout_btn_exchange = 2131296513;
        public static int linMoreApp = 2131296518;
        public static int linRateApp = 2131296519;
        public static int linShareApp = 2131296520;
        public static int linWordLimit = 2131296521;
        public static int list_meaning = 2131296527;
        public static int list_title = 2131296528;
        public static final int nav_dictionary = 2131296590;
        public static final int nav_fav = 2131296591;
        public static final int nav_quiz = 2131296592;
        public static int nav_search = 2131296593;
        public static int nav_settings = 2131296594;
        public static int no_data = 2131296607;
        public static int op_1 = 2131296620;
        public static int op_2 = 2131296621;
        public static int op_3 = 2131296622;
        public static int op_4 = 2131296623;
        public static int textView = 2131296752;
        public static int textView2 = 2131296753;
        public static int to_fav = 2131296767;
        public static int toolbar = 2131296769;
        public static int toolbar_title = 2131296770;
        public static int tx_no = 2131296785;
        public static int tx_yes = 2131296786;
        public static int txtAddAsBookmark = 2131296787;
        public static int txtCorrectAns = 2131296788;
        public static int txtExit = 2131296789;
        public static int txtExitMsg = 2131296790;
        public static int txtMoreApp1 = 2131296791;
        public static int txtMoreApp2 = 2131296792;
        public static int txtOutOf10 = 2131296793;
        public static int txtRate1 = 2131296794;
        public static int txtRate2 = 2131296795;
        public static int txtReTest = 2131296796;
        public static int txtResult = 2131296797;
        public static int txtSave = 2131296798;
        public static int txtSettingTit = 2131296799;
        public static int txtShare1 = 2131296800;
        public static int txtShare2 = 2131296801;
        public static int txtTitAddWord = 2131296802;
        public static int txtTitMean = 2131296803;
        public static int txtTitWord = 2131296804;
        public static int txtTitYourScore = 2131296805;
        public static int txtTitle = 2131296806;
        public static int txtWordLimit1 = 2131296807;
        public static int txtWordLimit2 = 2131296808;
        public static int txtWrongAns = 2131296809;
        public static int txt_Save = 2131296810;
        public static int txt_meaning = 2131296811;
        public static int txt_question = 2131296812;
        public static int txt_word = 2131296813;
        public static int user_fav = 2131296819;
        public static int word_list = 2131296834;

        private id() {}
    }

    public static final class layout {
        public static int activity_add_new_word = 2131492892;
        public static int activity_detail = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_quiz = 2131492895;
        public static int activity_result = 2131492896;
        public static int activity_setting = 2131492897;
        public static int dialog_exit = 2131492917;
        public static int dialog_word_test_limit = 2131492918;
        public static int fragment_word_list = 2131492919;
        public static int word_list_item = 2131492993;

        private layout() {}
    }

    public static final class menu {
        public static int action_menu = 2131623936;
        public static int bottom_menu = 2131623937;

        private menu() {}
    }

    public static final class raw {
        public static int finish = 2131755008;
        public static int right = 2131755009;

        private raw() {}
    }

    public static final class string {
        public static int AdmobBannerAdsID = 2131820544;
        public static int AdmobFullScreenAdsID = 2131820545;
        public static int Admob_App_ID = 2131820546;
        public static int MORE_APP_LINK = 2131820547;
        public static int app_name = 2131820576;
        public static int clear = 2131820594;
        public static int dictionary = 2131820615;
        public static int hello_blank_fragment = 2131820624;
        public static int is_rated = 2131820627;
        public static int language = 2131820629;
        public static int meaning = 2131820668;
        public static int more_apps = 2131820669;
        public static int nav_title = 2131820735;
        public static int no_data_found = 2131820736;
        public static int not_supported = 2131820737;
        public static int pref_name = 2131820754;
        public static int search_count = 2131820762;
        public static int share_app_msg = 2131820767;
        public static int showBannerAds = 2131820768;
        public static int showInterstialAds = 2131820769;
        public static int test_device = 2131820773;
        public static int text1 = 2131820774;
        public static int text2 = 2131820775;
        public static int theme_pref = 2131820776;
        public static int title_search = 2131820777;
        public static int tts_locale = 2131820778;
        public static int word = 2131820780;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int quiz_option = 2131887213;

        private style() {}
    }
}
