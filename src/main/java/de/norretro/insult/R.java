package de.norretro.insult;

public final class R {

    public static final class anim {
        public static final int fade_in = 2131689472;
        public static final int fade_out = 2131689473;
        public static final int slide_down = 2130771970;
        public static final int zoom_in = 2130771971;
    }

    public static final class array {
        public static final int nag_dialog_actions = 2130837504;
        public static final int nag_titles = 2130837505;
        public static final int utterances = 2130837506;
    }

    public static final class attr {
        public static final int buttonSize = 2130903040;
        public static final int circleCrop = 2130903041;
        public static final int colorScheme = 2130903042;
        public static final int font = 2130903043;
        public static final int fontProviderAuthority = 2130903044;
        public static final int fontProviderCerts = 2130903045;
        public static final int fontProviderFetchStrategy = 2130903046;
        public static final int fontProviderFetchTimeout = 2130903047;
        public static final int fontProviderPackage = 2130903048;
        public static final int fontProviderQuery = 2130903049;
        public static final int fontStyle = 2130903050;
        public static final int fontWeight = 2130903051;
        public static final int imageAspectRatio = 2130903052;
        public static final int imageAspectRatioAdjust = 2130903053;
        public static final int scopeUris = 2130903054;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int call_to_action_background = 2131034112;
        public static final int call_to_action_text = 2131034113;
        public static final int common_google_signin_btn_text_dark = 2131034114;
        public static final int common_google_signin_btn_text_dark_default = 2131034115;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034116;
        public static final int common_google_signin_btn_text_dark_focused = 2131034117;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034118;
        public static final int common_google_signin_btn_text_light = 2131034119;
        public static final int common_google_signin_btn_text_light_default = 2131034120;
        public static final int common_google_signin_btn_text_light_disabled = 2131034121;
        public static final int common_google_signin_btn_text_light_focused = 2131034122;
        public static final int common_google_signin_btn_text_light_pressed = 2131034123;
        public static final int common_google_signin_btn_tint = 2131034124;
        public static final int notification_action_color_filter = 2131034125;
        public static final int notification_icon_bg_color = 2131034126;
        public static final int notification_material_background_media_default_color = 2131034127;
        public static final int primary_button_darker = 2131034128;
        public static final int primary_button_default = 2131034129;
        public static final int primary_button_text = 2131034130;
        public static final int primary_text_default_material_dark = 2131034131;
        public static final int ripple_material_light = 2131034132;
        public static final int secondary_button_darker = 2131034133;
        public static final int secondary_button_default = 2131034134;
        public static final int secondary_button_text = 2131034135;
        public static final int secondary_text_default_material_dark = 2131034136;
        public static final int secondary_text_default_material_light = 2131034137;
        public static final int text_background = 2131034138;
        public static final int text_foreground = 2131034139;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int compat_button_inset_horizontal_material = 2131099650;
        public static final int compat_button_inset_vertical_material = 2131099651;
        public static final int compat_button_padding_horizontal_material = 2131099652;
        public static final int compat_button_padding_vertical_material = 2131099653;
        public static final int compat_control_corner_material = 2131099654;
        public static final int notification_action_icon_size = 2131099655;
        public static final int notification_action_text_size = 2131099656;
        public static final int notification_big_circle_margin = 2131099657;
        public static final int notification_content_margin_start = 2131099658;
        public static final int notification_large_icon_height = 2131099659;
        public static final int notification_large_icon_width = 2131099660;
        public static final int notification_main_column_padding_top = 2131099661;
        public static final int notification_media_narrow_margin = 2131099662;
        public static final int notification_right_icon_size = 2131099663;
        public static final int notification_right_side_padding_top = 2131099664;
        public static final int notification_small_icon_background_padding = 2131099665;
        public static final int notification_small_icon_size_as_large = 2131099666;
        public static final int notification_subtext_size = 2131099667;
        public static final int notification_top_pad = 2131099668;
        public static final int notification_top_pad_large_text = 2131099669;
    }

    public static final class drawable {
        public static final int background = 2131165184;
        public static final int backrepeat = 2131165185;
        public static final int calltoaction_background = 2131165186;
        public static final int common_full_open_on_phone = 2131165187;
        public static final int common_google_signin_btn_icon_dark = 2131165188;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165189;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165190;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165191;
        public static final int common_google_signin_btn_icon_disabled = 2131165192;
        public static final int common_google_signin_btn_icon_light = 2131165193;
        public static final int common_google_signin_btn_icon_light_focused = 2131165194;
        public static final int common_google_signin_btn_icon_light_normal = 2131165195;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165196;
        public static final int common_google_signin_btn_text_dark = 2131165197;
        public static final int common_google_signin_btn_text_dark_focused = 2131165198;
        public static final int common_google_signin_btn_text_dark_normal = 2131165199;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165200;
        public static final int common_google_signin_btn_text_disabled = 2131165201;
        public static final int common_google_signin_btn_text_light = 2131165202;
        public static final int common_google_signin_btn_text_light_focused = 2131165203;
        public static final int common_google_signin_btn_text_light_normal = 2131165204;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165205;
        public static final int edittext_background = 2131165206;
        public static final int googleg_disabled_color_18 = 2131165207;
        public static final int googleg_standard_color_18 = 2131165208;
        public static final int ic_horn = 2131165209;
        public static final int notification_action_background = 2131165210;
        public static final int notification_bg = 2131165211;
        public static final int notification_bg_low = 2131165212;
        public static final int notification_bg_low_normal = 2131165213;
        public static final int notification_bg_low_pressed = 2131165214;
        public static final int notification_bg_normal = 2131165215;
        public static final int notification_bg_normal_pressed = 2131165216;
        public static final int notification_icon_background = 2131165217;
        public static final int notification_template_icon_bg = 2131165218;
        public static final int notification_template_icon_low_bg = 2131165219;
        public static final int notification_tile_bg = 2131165220;
        public static final int notify_panel_notification_icon_bg = 2131165221;
        public static final int primary_button = 2131165222;
        public static final int secondary_button = 2131165223;
        public static final int text_background = 2131165224;
    }

    public static final class id {
        public static final int COMPLETE_UTTERANCE_TAG = 2131230720;
        public static final int NAMELESS_UTTERANCE_TAG = 2131230721;
        public static final int action0 = 2131230722;
        public static final int action_about = 2131230723;
        public static final int action_container = 2131230724;
        public static final int action_divider = 2131230725;
        public static final int action_image = 2131230726;
        public static final int action_text = 2131230727;
        public static final int action_tts_settings = 2131230728;
        public static final int actions = 2131230729;
        public static final int adjust_height = 2131230730;
        public static final int adjust_width = 2131230731;
        public static final int async = 2131230732;
        public static final int auto = 2131230733;
        public static final int blocking = 2131230734;
        public static final int buy_more_button = 2131230735;
        public static final int call_to_action = 2131230736;
        public static final int cancel_action = 2131230737;
        public static final int chronometer = 2131230738;
        public static final int dark = 2131230739;
        public static final int debug_consume = 2131230740;
        public static final int end_padder = 2131230741;
        public static final int forever = 2131230742;
        public static final int icon = 2131230743;
        public static final int icon_group = 2131230744;
        public static final int icon_only = 2131230745;
        public static final int in_app_purchase_button = 2131230746;
        public static final int info = 2131230747;
        public static final int info_text = 2131230748;
        public static final int installTTS = 2131230749;
        public static final int italic = 2131230750;
        public static final int last_utterance_layout = 2131230751;
        public static final int last_utterance_textview = 2131230752;
        public static final int light = 2131230753;
        public static final int line1 = 2131230754;
        public static final int line3 = 2131230755;
        public static final int media_actions = 2131230756;
        public static final int menu_item_share = 2131230757;
        public static final int moreApps_button = 2131230758;
        public static final int more_apps = 2131230759;
        public static final int name_field = 2131230760;
        public static final int noTTS = 2131230761;
        public static final int none = 2131230762;
        public static final int normal = 2131230763;
        public static final int notification_background = 2131230764;
        public static final int notification_main_column = 2131230765;
        public static final int notification_main_column_container = 2131230766;
        public static final int right_icon = 2131230767;
        public static final int right_side = 2131230768;
        public static final int scrollView = 2131230769;
        public static final int sendMail_button = 2131230770;
        public static final int share_audio_button = 2131230771;
        public static final int share_buttons = 2131230772;
        public static final int share_text_button = 2131230773;
        public static final int speak_button = 2131230774;
        public static final int standard = 2131230775;
        public static final int status_bar_latest_event_content = 2131230776;
        public static final int text = 2131230777;
        public static final int text2 = 2131230778;
        public static final int textView = 2131230779;
        public static final int time = 2131230780;
        public static final int title = 2131230781;
        public static final int version_string = 2131230782;
        public static final int wide = 2131230783;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296256;
        public static final int free_utterances = 2131296257;
        public static final int google_play_services_version = 2131296258;
        public static final int status_bar_notification_info_maxnum = 2131296259;
    }

    public static final class layout {
        public static final int about = 2131361792;
        public static final int activity_home_secreen = 2131361793;
        public static final int buy = 2131361794;
        public static final int notification_action = 2131361795;
        public static final int notification_action_tombstone = 2131361796;
        public static final int notification_media_action = 2131361797;
        public static final int notification_media_cancel_action = 2131361798;
        public static final int notification_template_big_media = 2131361799;
        public static final int notification_template_big_media_custom = 2131361800;
        public static final int notification_template_big_media_narrow = 2131361801;
        public static final int notification_template_big_media_narrow_custom = 2131361802;
        public static final int notification_template_custom_big = 2131361803;
        public static final int notification_template_icon_group = 2131361804;
        public static final int notification_template_lines_media = 2131361805;
        public static final int notification_template_media = 2131361806;
        public static final int notification_template_media_custom = 2131361807;
        public static final int notification_template_part_chronometer = 2131361808;
        public static final int notification_template_part_time = 2131361809;
    }

    public static final class menu {
        public static final int menu = 2131427328;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
    }

    public static final class string {
        public static final int KEY0 = 2131558400;
        public static final int KEY1 = 2131558401;
        public static final int KEY2 = 2131558402;
        public static final int KEY3 = 2131558403;
        public static final int KEY4 = 2131558404;
        public static final int KEY5 = 2131558405;
        public static final int KEY6 = 2131558406;
        public static final int KEY7 = 2131558407;
        public static final int about_menu_item = 2131558408;
        public static final int app_name = 2131558409;
        public static final int buy_more_button = 2131558410;
        public static final int buy_more_confirm = 2131558411;
        public static final int buy_more_error = 2131558412;
        public static final int buy_more_success = 2131558413;
        public static final int buy_more_text = 2131558414;
        public static final int call_to_action = 2131558415;
        public static final int com_crashlytics_android_build_id = 2131558416;
        public static final int common_google_play_services_enable_button = 2131558417;
        public static final int common_google_play_services_enable_text = 2131558418;
        public static final int common_google_play_services_enable_title = 2131558419;
        public static final int common_google_play_services_install_button = 2131558420;
        public static final int common_google_play_services_install_text = 2131558421;
        public static final int common_google_play_services_install_title = 2131558422;
        public static final int common_google_play_services_notification_channel_name = 2131558423;
        public static final int common_google_play_services_notification_ticker = 2131558424;
        public static final int common_google_play_services_unknown_issue = 2131558425;
        public static final int common_google_play_services_unsupported_text = 2131558426;
        public static final int common_google_play_services_update_button = 2131558427;
        public static final int common_google_play_services_update_text = 2131558428;
        public static final int common_google_play_services_update_title = 2131558429;
        public static final int common_google_play_services_updating_text = 2131558430;
        public static final int common_google_play_services_wear_update_text = 2131558431;
        public static final int common_open_on_phone = 2131558432;
        public static final int common_signin_button_text = 2131558433;
        public static final int common_signin_button_text_long = 2131558434;
        public static final int default_web_client_id = 2131558435;
        public static final int email_label = 2131558436;
        public static final int error_low_volume = 2131558437;
        public static final int error_no_name = 2131558438;
        public static final int error_no_tts = 2131558439;
        public static final int firebase_database_url = 2131558440;
        public static final int ga_app_name = 2131558441;
        public static final int gcm_defaultSenderId = 2131558442;
        public static final int google_api_key = 2131558443;
        public static final int google_app_id = 2131558444;
        public static final int google_crash_reporting_api_key = 2131558445;
        public static final int google_storage_bucket = 2131558446;
        public static final int info_text = 2131558447;
        public static final int install_TTS = 2131558448;
        public static final int more_apps_label = 2131558449;
        public static final int send_intent_chooser = 2131558450;
        public static final int share_audio_button = 2131558451;
        public static final int share_text = 2131558452;
        public static final int share_text_button = 2131558453;
        public static final int share_text_subject = 2131558454;
        public static final int speak_button = 2131558455;
        public static final int status_bar_notification_info_overflow = 2131558456;
        public static final int tts_settings_label = 2131558457;
    }

    public static final class style {
        public static final int ActionBar = 2131623936;
        public static final int TextAppearance_Compat_Notification = 2131623937;
        public static final int TextAppearance_Compat_Notification_Info = 2131623938;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131623939;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131623940;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131623941;
        public static final int TextAppearance_Compat_Notification_Media = 2131623942;
        public static final int TextAppearance_Compat_Notification_Time = 2131623943;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131623944;
        public static final int TextAppearance_Compat_Notification_Title = 2131623945;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131623946;
        public static final int Widget_Compat_NotificationActionContainer = 2131623947;
        public static final int Widget_Compat_NotificationActionText = 2131623948;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {2130903043, 2130903050, 2130903051};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] LoadingImageView = {2130903041, 2130903052, 2130903053};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {2130903040, 2130903042, 2130903054};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class xml {
        public static final int filepaths = 2131755008;
        public static final int global_tracker = 2131755009;
    }
}
