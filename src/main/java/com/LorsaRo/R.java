package com.LorsaRo;

public final class R {
    public static final class string {
        public static final int app_misconfigured = 2131099730;
        public static final int common_google_play_services_enable_button = 2131099690;
        public static final int common_google_play_services_enable_text = 2131099691;
        public static final int common_google_play_services_enable_title = 2131099692;
        public static final int common_google_play_services_install_button = 2131099693;
        public static final int common_google_play_services_install_text = 2131099694;
        public static final int common_google_play_services_install_title = 2131099695;
        public static final int common_google_play_services_notification_channel_name = 2131099696;
        public static final int common_google_play_services_notification_ticker = 2131099697;
        public static final int common_google_play_services_unknown_issue = 2131099698;
        public static final int common_google_play_services_unsupported_text = 2131099699;
        public static final int common_google_play_services_update_button = 2131099700;
        public static final int common_google_play_services_update_text = 2131099701;
        public static final int common_google_play_services_update_title = 2131099702;
        public static final int common_google_play_services_updating_text = 2131099703;
        public static final int common_google_play_services_wear_update_text = 2131099704;
        public static final int common_open_on_phone = 2131099705;
        public static final int common_signin_button_text = 2131099706;
        public static final int common_signin_button_text_long = 2131099707;
        public static final int gamehelper_app_misconfigured = 2131099736;
        public static final int gamehelper_license_failed = 2131099737;
        public static final int gamehelper_sign_in_failed = 2131099738;
        public static final int gamehelper_unknown_error = 2131099739;
        public static final int license_failed = 2131099745;
        public static final int s1 = 2131099708;
        public static final int s2 = 2131099709;
        public static final int s3 = 2131099710;
        public static final int s4 = 2131099711;
        public static final int s5 = 2131099712;
        public static final int s6 = 2131099713;
        public static final int s7 = 2131099714;
        public static final int sign_in_failed = 2131099748;
        public static final int sign_in_other_error = 2131099749;
        public static final int signin_other_error = 2131099750;
        public static final int status_bar_notification_info_overflow = 2131099716;
        public static final int unknown_error = 2131099751;
    }

    public static final class xml {
        public static final int network_security_config = 2131034112;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {
                R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
        };
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {
                R.attr.fontStyle, R.attr.font, R.attr.fontWeight
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = {
                R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {
                R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris
        };
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131230861;
        public static final int TextAppearance_Compat_Notification_Info = 2131230862;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131230863;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131231005;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131231006;
        public static final int TextAppearance_Compat_Notification_Media = 2131230864;
        public static final int TextAppearance_Compat_Notification_Time = 2131230865;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131230866;
        public static final int TextAppearance_Compat_Notification_Title = 2131230867;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131230868;
        public static final int Theme_IAPTheme = 2131231024;
        public static final int Widget_Compat_NotificationActionContainer = 2131230869;
        public static final int Widget_Compat_NotificationActionText = 2131230870;
    }

    public static final class attr {
        public static final int adSize = 2130772001;
        public static final int adSizes = 2130772002;
        public static final int adUnitId = 2130772003;
        public static final int buttonSize = 2130772216;
        public static final int circleCrop = 2130772177;
        public static final int colorScheme = 2130772217;
        public static final int font = 2130772170;
        public static final int fontProviderAuthority = 2130772163;
        public static final int fontProviderCerts = 2130772166;
        public static final int fontProviderFetchStrategy = 2130772167;
        public static final int fontProviderFetchTimeout = 2130772168;
        public static final int fontProviderPackage = 2130772164;
        public static final int fontProviderQuery = 2130772165;
        public static final int fontStyle = 2130772169;
        public static final int fontWeight = 2130772171;
        public static final int imageAspectRatio = 2130772176;
        public static final int imageAspectRatioAdjust = 2130772175;
        public static final int scopeUris = 2130772218;
    }

    public static final class layout {
        public static final int notification_action = 2130903078;
        public static final int notification_action_tombstone = 2130903079;
        public static final int notification_media_action = 2130903080;
        public static final int notification_media_cancel_action = 2130903081;
        public static final int notification_template_big_media = 2130903082;
        public static final int notification_template_big_media_custom = 2130903083;
        public static final int notification_template_big_media_narrow = 2130903084;
        public static final int notification_template_big_media_narrow_custom = 2130903085;
        public static final int notification_template_custom_big = 2130903086;
        public static final int notification_template_icon_group = 2130903087;
        public static final int notification_template_lines_media = 2130903088;
        public static final int notification_template_media = 2130903089;
        public static final int notification_template_media_custom = 2130903090;
        public static final int notification_template_part_chronometer = 2130903091;
        public static final int notification_template_part_time = 2130903092;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492866;
        public static final int google_play_services_version = 2131492868;
        public static final int status_bar_notification_info_maxnum = 2131492869;
    }

    public static final class id {
        public static final int action0 = 2131427469;
        public static final int action_container = 2131427466;
        public static final int action_divider = 2131427473;
        public static final int action_image = 2131427467;
        public static final int action_text = 2131427468;
        public static final int actions = 2131427482;
        public static final int adjust_height = 2131427368;
        public static final int adjust_width = 2131427369;
        public static final int async = 2131427361;
        public static final int auto = 2131427384;
        public static final int blocking = 2131427362;
        public static final int cancel_action = 2131427470;
        public static final int chronometer = 2131427478;
        public static final int dark = 2131427385;
        public static final int end_padder = 2131427484;
        public static final int forever = 2131427363;
        public static final int icon = 2131427411;
        public static final int icon_group = 2131427483;
        public static final int icon_only = 2131427381;
        public static final int info = 2131427479;
        public static final int italic = 2131427364;
        public static final int light = 2131427386;
        public static final int line1 = 2131427334;
        public static final int line3 = 2131427335;
        public static final int media_actions = 2131427472;
        public static final int none = 2131427348;
        public static final int normal = 2131427344;
        public static final int notification_background = 2131427480;
        public static final int notification_main_column = 2131427475;
        public static final int notification_main_column_container = 2131427474;
        public static final int right_icon = 2131427481;
        public static final int right_side = 2131427476;
        public static final int standard = 2131427382;
        public static final int status_bar_latest_event_content = 2131427471;
        public static final int text = 2131427339;
        public static final int text2 = 2131427340;
        public static final int time = 2131427477;
        public static final int title = 2131427341;
        public static final int wide = 2131427383;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837617;
        public static final int common_google_signin_btn_icon_dark = 2130837618;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837619;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837620;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837621;
        public static final int common_google_signin_btn_icon_disabled = 2130837622;
        public static final int common_google_signin_btn_icon_light = 2130837623;
        public static final int common_google_signin_btn_icon_light_focused = 2130837624;
        public static final int common_google_signin_btn_icon_light_normal = 2130837625;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837626;
        public static final int common_google_signin_btn_text_dark = 2130837627;
        public static final int common_google_signin_btn_text_dark_focused = 2130837628;
        public static final int common_google_signin_btn_text_dark_normal = 2130837629;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837630;
        public static final int common_google_signin_btn_text_disabled = 2130837631;
        public static final int common_google_signin_btn_text_light = 2130837632;
        public static final int common_google_signin_btn_text_light_focused = 2130837633;
        public static final int common_google_signin_btn_text_light_normal = 2130837634;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837635;
        public static final int googleg_disabled_color_18 = 2130837636;
        public static final int googleg_standard_color_18 = 2130837637;
        public static final int notification_action_background = 2130837647;
        public static final int notification_bg = 2130837648;
        public static final int notification_bg_low = 2130837649;
        public static final int notification_bg_low_normal = 2130837650;
        public static final int notification_bg_low_pressed = 2130837651;
        public static final int notification_bg_normal = 2130837652;
        public static final int notification_bg_normal_pressed = 2130837653;
        public static final int notification_icon_background = 2130837654;
        public static final int notification_template_icon_bg = 2130837660;
        public static final int notification_template_icon_low_bg = 2130837661;
        public static final int notification_tile_bg = 2130837655;
        public static final int notify_panel_notification_icon_bg = 2130837656;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165281;
        public static final int compat_button_inset_vertical_material = 2131165282;
        public static final int compat_button_padding_horizontal_material = 2131165283;
        public static final int compat_button_padding_vertical_material = 2131165284;
        public static final int compat_control_corner_material = 2131165285;
        public static final int notification_action_icon_size = 2131165301;
        public static final int notification_action_text_size = 2131165302;
        public static final int notification_big_circle_margin = 2131165303;
        public static final int notification_content_margin_start = 2131165202;
        public static final int notification_large_icon_height = 2131165304;
        public static final int notification_large_icon_width = 2131165305;
        public static final int notification_main_column_padding_top = 2131165203;
        public static final int notification_media_narrow_margin = 2131165204;
        public static final int notification_right_icon_size = 2131165306;
        public static final int notification_right_side_padding_top = 2131165200;
        public static final int notification_small_icon_background_padding = 2131165307;
        public static final int notification_small_icon_size_as_large = 2131165308;
        public static final int notification_subtext_size = 2131165309;
        public static final int notification_top_pad = 2131165310;
        public static final int notification_top_pad_large_text = 2131165311;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131361907;
        public static final int common_google_signin_btn_text_dark_default = 2131361834;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361835;
        public static final int common_google_signin_btn_text_dark_focused = 2131361836;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361837;
        public static final int common_google_signin_btn_text_light = 2131361908;
        public static final int common_google_signin_btn_text_light_default = 2131361838;
        public static final int common_google_signin_btn_text_light_disabled = 2131361839;
        public static final int common_google_signin_btn_text_light_focused = 2131361840;
        public static final int common_google_signin_btn_text_light_pressed = 2131361841;
        public static final int common_google_signin_btn_tint = 2131361909;
        public static final int notification_action_color_filter = 2131361792;
        public static final int notification_icon_bg_color = 2131361863;
        public static final int notification_material_background_media_default_color = 2131361864;
        public static final int primary_text_default_material_dark = 2131361869;
        public static final int ripple_material_light = 2131361874;
        public static final int secondary_text_default_material_dark = 2131361875;
        public static final int secondary_text_default_material_light = 2131361876;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131296256;
    }
}
