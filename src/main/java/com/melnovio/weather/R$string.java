package com.melnovio.weather;

/**
 * Holds an int ID for each string resource, one field per name. The IDs ascend in the ASCII order
 * of the field names, including the fields set in the static block. Uppercase sorts before the
 * underscore and the underscore before lowercase, so isLiveAdaptive (2131689852) comes just before
 * is_playing (2131689853).
 */
public final class R$string {
    /**
     * Fields with an initializer like this one are compile-time constants. javac copies the number
     * into every class that reads it, so if the value changes, those callers keep the old ID until
     * they are recompiled too.
     */
    public static final int a_cache = 2131689472;

    public static final int a_delay = 2131689473;

    public static final int abc_action_bar_home_description = 2131689474;

    public static final int abc_action_bar_up_description = 2131689475;

    public static final int abc_action_menu_overflow_description = 2131689476;

    public static final int abc_action_mode_done = 2131689477;

    public static final int abc_activity_chooser_view_see_all = 2131689478;

    public static final int abc_activitychooserview_choose_application = 2131689479;

    public static final int abc_capital_off = 2131689480;

    public static final int abc_capital_on = 2131689481;

    public static final int abc_menu_alt_shortcut_label = 2131689482;

    public static final int abc_menu_ctrl_shortcut_label = 2131689483;

    public static final int abc_menu_delete_shortcut_label = 2131689484;

    public static final int abc_menu_enter_shortcut_label = 2131689485;

    public static final int abc_menu_function_shortcut_label = 2131689486;

    public static final int abc_menu_meta_shortcut_label = 2131689487;

    public static final int abc_menu_shift_shortcut_label = 2131689488;

    public static final int abc_menu_space_shortcut_label = 2131689489;

    public static final int abc_menu_sym_shortcut_label = 2131689490;

    public static final int abc_prepend_shortcut_label = 2131689491;

    public static final int abc_search_hint = 2131689492;

    public static final int abc_searchview_description_clear = 2131689493;

    public static final int abc_searchview_description_query = 2131689494;

    public static final int abc_searchview_description_search = 2131689495;

    public static final int abc_searchview_description_submit = 2131689496;

    public static final int abc_searchview_description_voice = 2131689497;

    public static final int abc_shareactionprovider_share_with = 2131689498;

    public static final int abc_shareactionprovider_share_with_application = 2131689499;

    public static final int abc_toolbar_collapse_description = 2131689500;

    /**
     * Consecutive names need not have consecutive IDs. abc_toolbar_collapse_description is
     * 2131689500 and this is 2131689505, so code must not derive one ID from another by adding an
     * offset.
     */
    public static final int ads_downloading = 2131689505;

    public static final int ads_initialize_error = 2131689506;

    public static final int aenc_init = 2131689514;

    public static final int after_first_frame_decode = 2131689515;

    public static final int agree_and_continue = 2131689535;

    public static final int aout_info = 2131689545;

    public static final int app_name = 2131689556;

    public static final int appbar_scrolling_view_behavior = 2131689559;

    public static final int audio_codec = 2131689564;

    public static final int basic_info = 2131689570;

    public static final int bottom_sheet_behavior = 2131689600;

    public static final int cache_buffer_ds_info = 2131689606;

    public static final int cache_enabled = 2131689607;

    public static final int cache_http_connect_ms = 2131689608;

    public static final int cache_total_room = 2131689609;

    public static final int cache_type_info = 2131689610;

    public static final int cached_total = 2131689611;

    public static final int character_counter_content_description = 2131689617;

    public static final int character_counter_overflowed_content_description = 2131689618;

    public static final int character_counter_pattern = 2131689619;

    public static final int chip_text = 2131689628;

    public static final int clear_text_end_icon_content_description = 2131689641;

    public static final int click_to_close = 2131689647;

    public static final int click_to_close_timer = 2131689648;

    public static final int click_to_close_timer_reward = 2131689649;

    public static final int click_to_get_reward = 2131689650;

    public static final int click_to_skip = 2131689651;

    public static final int comment = 2131689660;

    public static final int connect_time = 2131689665;

    public static final int current_read_uri = 2131689688;

    public static final int current_state = 2131689689;

    public static final int default_na_value = 2131689691;

    public static final int disagree = 2131689698;

    public static final int dns_analyze_time = 2131689699;

    public static final int do_ads_click_to_skip = 2131689700;

    public static final int dropped_duration = 2131689712;

    public static final int error_icon_content_description = 2131689718;

    public static final int exposed_dropdown_menu_content_description = 2131689720;

    public static final int fab_transformation_scrim_behavior = 2131689725;

    public static final int fab_transformation_sheet_behavior = 2131689726;

    public static final int find_stream_info = 2131689739;

    public static final int first_frame_render = 2131689742;

    public static final int first_screen_time = 2131689743;

    public static final int fps = 2131689744;

    public static final int hide_bottom_view_on_scroll_behavior = 2131689797;

    public static final int host = 2131689829;

    public static final int host_info = 2131689830;

    /**
     * This field has no initializer, so its value is set in the static block. Because of that it
     * is not a compile-time constant and cannot be used as a switch case label or an annotation
     * value, unlike the fields that are initialized where they are declared.
     */
    public static final int hourly_ui_type;

    public static final int hours_ago = 2131689834;

    public static final int http_1st_pkt_time = 2131689835;

    public static final int icon_content_description = 2131689838;

    public static final int isLiveAdaptive = 2131689852;

    public static final int is_playing = 2131689853;

    public static final int just_now = 2131689874;

    public static final int ksad_ad_default_adDescription_normal = 2131689879;

    public static final int ksad_ad_default_author = 2131689880;

    public static final int ksad_ad_default_username = 2131689881;

    public static final int ksad_ad_default_username_normal = 2131689882;

    public static final int ksad_ad_function_disable = 2131689883;

    public static final int ksad_click_to_next_video = 2131689884;

    public static final int ksad_data_error_toast = 2131689885;

    public static final int ksad_default_no_more_tip_or_toast_txt = 2131689886;

    public static final int ksad_entry_tab_like_format = 2131689887;

    public static final int ksad_half_page_loading_error_tip = 2131689888;

    public static final int ksad_half_page_loading_no_comment_tip = 2131689889;

    public static final int ksad_half_page_loading_no_related_tip = 2131689890;

    public static final int ksad_home_banner_installed_format = 2131689891;

    public static final int ksad_home_banner_uninstalled_format = 2131689892;

    public static final int ksad_install_tips = 2131689893;

    public static final int ksad_look_related_button = 2131689894;

    public static final int ksad_look_related_title = 2131689895;

    public static final int ksad_network_dataFlow_tip = 2131689896;

    public static final int ksad_network_error_toast = 2131689897;

    public static final int ksad_page_load_more_tip = 2131689898;

    public static final int ksad_page_load_no_more_tip = 2131689899;

    public static final int ksad_page_loading_data_error_sub_title = 2131689900;

    public static final int ksad_page_loading_data_error_title = 2131689901;

    public static final int ksad_page_loading_data_limit_error_title = 2131689902;

    public static final int ksad_page_loading_error_retry = 2131689903;

    public static final int ksad_page_loading_network_error_sub_title = 2131689904;

    public static final int ksad_page_loading_network_error_title = 2131689905;

    public static final int ksad_photo_hot_enter_label_text = 2131689906;

    public static final int ksad_photo_hot_enter_watch_count_format = 2131689907;

    public static final int ksad_photo_hot_enter_watch_extra_button_format = 2131689908;

    public static final int ksad_photo_hot_enter_watch_extra_button_format_v2 = 2131689909;

    public static final int ksad_photo_hot_scroll_more_hot_label = 2131689910;

    public static final int ksad_reward_default_tip = 2131689911;

    public static final int ksad_reward_success_tip = 2131689912;

    public static final int ksad_slide_left_tips = 2131689913;

    public static final int ksad_slide_up_tips = 2131689914;

    public static final int ksad_text_placeholder = 2131689915;

    public static final int ksad_trend_is_no_valid = 2131689916;

    public static final int ksad_trend_list_item_photo_count_format = 2131689917;

    public static final int ksad_trend_list_panel_title = 2131689918;

    public static final int ksad_trend_title_info_format = 2131689919;

    public static final int ksad_tube_author_name_label_text = 2131689920;

    public static final int ksad_tube_enter_paly_count = 2131689921;

    public static final int ksad_tube_episode_index = 2131689922;

    public static final int ksad_tube_hot_list_label_string = 2131689923;

    public static final int ksad_tube_more_episode = 2131689924;

    public static final int ksad_tube_update_default = 2131689925;

    public static final int ksad_tube_update_finished_format_text = 2131689926;

    public static final int ksad_tube_update_unfinished_format_text = 2131689927;

    public static final int ksad_video_no_found = 2131689928;

    public static final int ksad_watch_next_video = 2131689929;

    public static final int last_error = 2131689931;

    public static final int liveAEncInit = 2131689934;

    public static final int liveAudioBufLen = 2131689935;

    public static final int liveAudioBufTime = 2131689936;

    public static final int liveAudioTotalBytes = 2131689937;

    public static final int liveBandwidth = 2131689938;

    public static final int liveComment = 2131689939;

    public static final int liveDroppedTotal = 2131689940;

    public static final int liveE2EDelay = 2131689941;

    public static final int liveFirstScreenTimeCodecOpen = 2131689942;

    public static final int liveFirstScreenTimeDecode = 2131689943;

    public static final int liveFirstScreenTimeDnsAnalyze = 2131689944;

    public static final int liveFirstScreenTimeDroppedDuration = 2131689945;

    public static final int liveFirstScreenTimeHttpConnect = 2131689946;

    public static final int liveFirstScreenTimeInputOpen = 2131689947;

    public static final int liveFirstScreenTimePktRecv = 2131689948;

    public static final int liveFirstScreenTimePreDecode = 2131689949;

    public static final int liveFirstScreenTimeRender = 2131689950;

    public static final int liveFirstScreenTimeStreamFind = 2131689951;

    public static final int liveFirstScreenTimeTotal = 2131689952;

    public static final int liveFirstScreenTimeWaitForPlay = 2131689953;

    public static final int liveHostInfo = 2131689954;

    public static final int livePlayingBitrate = 2131689955;

    public static final int liveVEncDynamic = 2131689956;

    public static final int liveVEncInit = 2131689957;

    public static final int liveVideoBufLen = 2131689958;

    public static final int liveVideoBufTime = 2131689959;

    public static final int liveVideoTotalBytes = 2131689960;

    public static final int minutes_ago = 2131689973;

    public static final int mtrl_badge_numberless_content_description = 2131689974;

    public static final int mtrl_chip_close_icon_content_description = 2131689975;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131689976;

    public static final int mtrl_picker_a11y_next_month = 2131689977;

    public static final int mtrl_picker_a11y_prev_month = 2131689978;

    public static final int mtrl_picker_announce_current_selection = 2131689979;

    public static final int mtrl_picker_cancel = 2131689980;

    public static final int mtrl_picker_confirm = 2131689981;

    public static final int mtrl_picker_date_header_selected = 2131689982;

    public static final int mtrl_picker_date_header_title = 2131689983;

    public static final int mtrl_picker_date_header_unselected = 2131689984;

    public static final int mtrl_picker_day_of_week_column_header = 2131689985;

    public static final int mtrl_picker_invalid_format = 2131689986;

    public static final int mtrl_picker_invalid_format_example = 2131689987;

    public static final int mtrl_picker_invalid_format_use = 2131689988;

    public static final int mtrl_picker_invalid_range = 2131689989;

    public static final int mtrl_picker_navigate_to_year_description = 2131689990;

    public static final int mtrl_picker_out_of_range = 2131689991;

    public static final int mtrl_picker_range_header_only_end_selected = 2131689992;

    public static final int mtrl_picker_range_header_only_start_selected = 2131689993;

    public static final int mtrl_picker_range_header_selected = 2131689994;

    public static final int mtrl_picker_range_header_title = 2131689995;

    public static final int mtrl_picker_range_header_unselected = 2131689996;

    public static final int mtrl_picker_save = 2131689997;

    public static final int mtrl_picker_text_input_date_hint = 2131689998;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689999;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131690000;

    public static final int mtrl_picker_text_input_day_abbr = 2131690001;

    public static final int mtrl_picker_text_input_month_abbr = 2131690002;

    public static final int mtrl_picker_text_input_year_abbr = 2131690003;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131690004;

    public static final int mtrl_picker_toggle_to_day_selection = 2131690005;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131690006;

    public static final int mtrl_picker_toggle_to_year_selection = 2131690007;

    public static final int open_decoder = 2131690055;

    public static final int open_input = 2131690056;

    public static final int page_load_failed = 2131690063;

    public static final int password_toggle_content_description = 2131690064;

    public static final int path_password_eye = 2131690065;

    public static final int path_password_eye_mask_strike_through = 2131690066;

    public static final int path_password_eye_mask_visible = 2131690067;

    public static final int path_password_strike_through = 2131690068;

    public static final int player_config_info = 2131690095;

    public static final int pre_first_frame_decode = 2131690103;

    public static final int pre_load_finish = 2131690104;

    public static final int reopen_count = 2131690124;

    /**
     * A blank static final like this must be assigned exactly once in the static block. Removing
     * or repeating its assignment there is a compile error.
     */
    public static final int request_app_id;

    public static final int retry = 2131690129;

    public static final int search_menu_title = 2131690139;

    public static final int section_cache_not_used = 2131690140;

    public static final int section_cache_used = 2131690141;

    public static final int server_ip = 2131690145;

    public static final int sig_ad = 2131690149;

    public static final int sig_back = 2131690150;

    public static final int sig_close = 2131690151;

    public static final int sig_close_ad_cancel = 2131690152;

    public static final int sig_close_ad_message = 2131690153;

    public static final int sig_close_ad_ok = 2131690154;

    public static final int sig_close_ad_title = 2131690155;

    public static final int sig_close_args = 2131690156;

    public static final int sig_skip_ad_args = 2131690157;

    public static final int sig_skip_args_1 = 2131690158;

    public static final int sig_skip_args_2 = 2131690159;

    public static final int status_bar_notification_info_overflow = 2131690165;

    public static final int strNetworkTipsCancelBtn = 2131690171;

    public static final int strNetworkTipsConfirmBtn = 2131690172;

    public static final int strNetworkTipsMessage = 2131690173;

    public static final int strNetworkTipsTitle = 2131690174;

    public static final int strNotificationClickToContinue = 2131690175;

    public static final int strNotificationClickToInstall = 2131690176;

    public static final int strNotificationClickToRetry = 2131690177;

    public static final int strNotificationClickToView = 2131690178;

    public static final int strNotificationDownloadError = 2131690179;

    public static final int strNotificationDownloadSucc = 2131690180;

    public static final int strNotificationDownloading = 2131690181;

    public static final int strNotificationHaveNewVersion = 2131690182;

    public static final int strToastCheckUpgradeError = 2131690183;

    public static final int strToastCheckingUpgrade = 2131690184;

    public static final int strToastYourAreTheLatestVersion = 2131690185;

    public static final int strUpgradeDialogCancelBtn = 2131690186;

    public static final int strUpgradeDialogContinueBtn = 2131690187;

    public static final int strUpgradeDialogFeatureLabel = 2131690188;

    public static final int strUpgradeDialogFileSizeLabel = 2131690189;

    public static final int strUpgradeDialogInstallBtn = 2131690190;

    public static final int strUpgradeDialogRetryBtn = 2131690191;

    public static final int strUpgradeDialogUpdateTimeLabel = 2131690192;

    public static final int strUpgradeDialogUpgradeBtn = 2131690193;

    public static final int strUpgradeDialogVersionLabel = 2131690194;

    /**
     * sw_air_quality (2131690197) sorts before sw_aqi_unit (2131690198) because "ai" < "aq". The
     * ascending order holds across fields set here and fields set in the static block.
     */
    public static final int sw_air_quality;

    public static final int sw_aqi_unit = 2131690198;

    public static final int sw_auto_location_failed;

    public static final int sw_body_temperature;

    public static final int sw_click_to_fold;

    public static final int sw_confirm;

    public static final int sw_daily_weather;

    public static final int sw_daily_weather_orientation;

    public static final int sw_detail_data;

    public static final int sw_expand_15_weather;

    public static final int sw_go_open;

    public static final int sw_gps_is_not_open;

    public static final int sw_hand_set;

    public static final int sw_hourly_weather;

    public static final int sw_location_info;

    public static final int sw_not_open_now;

    public static final int sw_now;

    public static final int sw_open_location_permission;

    public static final int sw_open_permission;

    public static final int sw_please_input_city_name = 2131690216;

    public static final int sw_pollution_components = 2131690217;

    public static final int sw_request_location;

    public static final int sw_request_location_in_background;

    public static final int sw_request_location_no_weather;

    public static final int sw_sun_rise_set;

    public static final int sw_today_desc = 2131690222;

    /**
     * The wind IDs follow string order, not numeric order. sw_wind_0 is 2131690223 and sw_wind_1
     * is 2131690224, then come sw_wind_10, 11 and 12 at 2131690225 to 2131690227, and only then
     * sw_wind_2 at 2131690228. Code that picks one of these by index cannot compute it as
     * sw_wind_0 + n. With n = 2 that gives 2131690225, which is sw_wind_10.
     */
    public static final int sw_wind_0;

    public static final int sw_wind_1;

    /**
     * Declared here in the order 10, 11, 12 after 1, but assigned 2131690225 to 2131690227, which
     * sit between sw_wind_1 and sw_wind_2.
     */
    public static final int sw_wind_10;

    public static final int sw_wind_11;

    public static final int sw_wind_12;

    public static final int sw_wind_2;

    public static final int sw_wind_3;

    public static final int sw_wind_4;

    public static final int sw_wind_5;

    public static final int sw_wind_6;

    public static final int sw_wind_7;

    public static final int sw_wind_8;

    public static final int sw_wind_9;

    public static final int sw_your_current_location;

    public static final int text_ad_pv = 2131690246;

    public static final int title_mute_video = 2131690255;

    public static final int title_pause_video = 2131690256;

    public static final int title_play_video = 2131690257;

    /**
     * Set in the static block, so this is read at class initialization time rather than inlined.
     * Its value, 2131690258, falls between title_play_video and title_resume_video, which matches
     * the name order.
     */
    public static final int title_privacy_policy;

    public static final int title_resume_video = 2131690259;

    public static final int title_stop_video = 2131690261;

    /**
     * Set in the static block to 2131690262, one above title_stop_video (2131690261). That keeps
     * it last among the title_ entries.
     */
    public static final int title_term_of_service;

    public static final int tt_00_00 = 2131690266;

    public static final int tt_ad = 2131690267;

    public static final int tt_ad_logo_txt = 2131690268;

    public static final int tt_app_name = 2131690269;

    public static final int tt_app_privacy_dialog_title = 2131690270;

    public static final int tt_appdownloader_button_cancel_download = 2131690271;

    public static final int tt_appdownloader_button_queue_for_wifi = 2131690272;

    public static final int tt_appdownloader_button_start_now = 2131690273;

    public static final int tt_appdownloader_download_percent = 2131690274;

    public static final int tt_appdownloader_download_remaining = 2131690275;

    public static final int tt_appdownloader_download_unknown_title = 2131690276;

    public static final int tt_appdownloader_duration_hours = 2131690277;

    public static final int tt_appdownloader_duration_minutes = 2131690278;

    public static final int tt_appdownloader_duration_seconds = 2131690279;

    public static final int tt_appdownloader_jump_unknown_source = 2131690280;

    public static final int tt_appdownloader_label_cancel = 2131690281;

    public static final int tt_appdownloader_label_cancel_directly = 2131690282;

    public static final int tt_appdownloader_label_ok = 2131690283;

    public static final int tt_appdownloader_label_reserve_wifi = 2131690284;

    public static final int tt_appdownloader_notification_download = 2131690285;

    public static final int tt_appdownloader_notification_download_complete_open = 2131690286;

    public static final int tt_appdownloader_notification_download_complete_with_install = 2131690287;

    public static final int tt_appdownloader_notification_download_complete_without_install = 2131690288;

    public static final int tt_appdownloader_notification_download_continue = 2131690289;

    public static final int tt_appdownloader_notification_download_delete = 2131690290;

    public static final int tt_appdownloader_notification_download_failed = 2131690291;

    public static final int tt_appdownloader_notification_download_install = 2131690292;

    public static final int tt_appdownloader_notification_download_open = 2131690293;

    public static final int tt_appdownloader_notification_download_pause = 2131690294;

    public static final int tt_appdownloader_notification_download_restart = 2131690295;

    public static final int tt_appdownloader_notification_download_resume = 2131690296;

    public static final int tt_appdownloader_notification_download_space_failed = 2131690297;

    public static final int tt_appdownloader_notification_download_waiting_net = 2131690298;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131690299;

    public static final int tt_appdownloader_notification_downloading = 2131690300;

    public static final int tt_appdownloader_notification_install_finished_open = 2131690301;

    public static final int tt_appdownloader_notification_insufficient_space_error = 2131690302;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131690303;

    public static final int tt_appdownloader_notification_no_internet_error = 2131690304;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131690305;

    public static final int tt_appdownloader_notification_paused_in_background = 2131690306;

    public static final int tt_appdownloader_notification_pausing = 2131690307;

    public static final int tt_appdownloader_notification_prepare = 2131690308;

    public static final int tt_appdownloader_notification_request_btn_no = 2131690309;

    public static final int tt_appdownloader_notification_request_btn_yes = 2131690310;

    public static final int tt_appdownloader_notification_request_message = 2131690311;

    public static final int tt_appdownloader_notification_request_title = 2131690312;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131690313;

    public static final int tt_appdownloader_resume_in_wifi = 2131690314;

    public static final int tt_appdownloader_tip = 2131690315;

    public static final int tt_appdownloader_wifi_recommended_body = 2131690316;

    public static final int tt_appdownloader_wifi_recommended_title = 2131690317;

    public static final int tt_appdownloader_wifi_required_body = 2131690318;

    public static final int tt_appdownloader_wifi_required_title = 2131690319;

    public static final int tt_auto_play_cancel_text = 2131690320;

    public static final int tt_cancel = 2131690321;

    public static final int tt_click_replay = 2131690322;

    public static final int tt_comment_num = 2131690323;

    public static final int tt_comment_num_backup = 2131690324;

    public static final int tt_comment_score = 2131690325;

    public static final int tt_common_download_app_detail = 2131690326;

    public static final int tt_common_download_app_privacy = 2131690327;

    public static final int tt_common_download_cancel = 2131690328;

    public static final int tt_confirm_download = 2131690329;

    public static final int tt_confirm_download_have_app_name = 2131690330;

    public static final int tt_dislike_comment_hint = 2131690331;

    public static final int tt_dislike_feedback_repeat = 2131690332;

    public static final int tt_dislike_feedback_success = 2131690333;

    public static final int tt_dislike_header_tv_back = 2131690334;

    public static final int tt_dislike_header_tv_title = 2131690335;

    public static final int tt_dislike_other_suggest = 2131690336;

    public static final int tt_dislike_other_suggest_out = 2131690337;

    public static final int tt_dislike_submit = 2131690338;

    public static final int tt_download = 2131690339;

    public static final int tt_download_finish = 2131690340;

    public static final int tt_feedback = 2131690341;

    public static final int tt_full_screen_skip_tx = 2131690342;

    public static final int tt_image_download_apk = 2131690343;

    public static final int tt_install = 2131690344;

    public static final int tt_label_cancel = 2131690345;

    public static final int tt_label_ok = 2131690346;

    public static final int tt_mediation_format_adapter_name = 2131690347;

    public static final int tt_mediation_format_error_msg = 2131690348;

    public static final int tt_mediation_format_no_ad_error_msg = 2131690349;

    public static final int tt_mediation_format_setting_error_msg = 2131690350;

    public static final int tt_mediation_format_show_success_msg = 2131690351;

    public static final int tt_mediation_format_success_msg = 2131690352;

    public static final int tt_mediation_label_cancel = 2131690353;

    public static final int tt_mediation_label_ok = 2131690354;

    public static final int tt_mediation_permission_denied = 2131690355;

    public static final int tt_mediation_request_permission_descript_external_storage = 2131690356;

    public static final int tt_mediation_request_permission_descript_location = 2131690357;

    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131690358;

    public static final int tt_no_network = 2131690359;

    public static final int tt_open_app_detail_developer = 2131690360;

    public static final int tt_open_app_detail_privacy = 2131690361;

    public static final int tt_open_app_detail_privacy_list = 2131690362;

    public static final int tt_open_app_name = 2131690363;

    public static final int tt_open_app_version = 2131690364;

    public static final int tt_open_landing_page_app_name = 2131690365;

    public static final int tt_permission_denied = 2131690366;

    public static final int tt_playable_btn_play = 2131690367;

    public static final int tt_quit = 2131690368;

    public static final int tt_request_permission_descript_external_storage = 2131690369;

    public static final int tt_request_permission_descript_location = 2131690370;

    public static final int tt_request_permission_descript_read_phone_state = 2131690371;

    public static final int tt_reward_feedback = 2131690372;

    public static final int tt_reward_screen_skip_tx = 2131690373;

    public static final int tt_splash_backup_ad_btn = 2131690374;

    public static final int tt_splash_backup_ad_title = 2131690375;

    public static final int tt_splash_click_bar_text = 2131690376;

    public static final int tt_splash_skip_tv_text = 2131690377;

    public static final int tt_tip = 2131690378;

    public static final int tt_unlike = 2131690379;

    public static final int tt_video_bytesize = 2131690380;

    public static final int tt_video_bytesize_M = 2131690381;

    public static final int tt_video_bytesize_MB = 2131690382;

    public static final int tt_video_continue_play = 2131690383;

    public static final int tt_video_dial_phone = 2131690384;

    public static final int tt_video_dial_replay = 2131690385;

    public static final int tt_video_download_apk = 2131690386;

    public static final int tt_video_mobile_go_detail = 2131690387;

    public static final int tt_video_retry_des_txt = 2131690388;

    public static final int tt_video_without_wifi_tips = 2131690389;

    public static final int tt_web_title_default = 2131690390;

    public static final int tt_will_play = 2131690391;

    public static final int use_pre_load = 2131690442;

    public static final int v_cache = 2131690444;

    public static final int v_delay = 2131690445;

    public static final int vdec = 2131690446;

    public static final int venc_dynamic = 2131690447;

    public static final int venc_init = 2131690448;

    public static final int video_codec = 2131690449;

    public static final int welcome_desc = 2131690464;

    public static final int welcome_perms = 2131690465;

    public static final int welcome_use_our_app = 2131690466;

    static {
        // Assigns every field declared without an initializer. Each of these fields needs exactly
        // one assignment here, and the order of the assignments does not matter, because none of
        // them reads another. Each value must stay distinct from every other ID in this class,
        // since a resource lookup by int returns whatever string is registered under that single
        // number.
        title_privacy_policy = 2131690258;
        title_term_of_service = 2131690262;
        request_app_id = 2131690125;
        sw_now = 2131690213;
        sw_confirm = 2131690202;
        sw_go_open = 2131690207;
        sw_auto_location_failed = 2131690199;
        sw_air_quality = 2131690197;
        sw_your_current_location = 2131690236;
        sw_open_location_permission = 2131690214;
        sw_open_permission = 2131690215;
        sw_request_location_in_background = 2131690219;
        sw_request_location_no_weather = 2131690220;
        sw_daily_weather_orientation = 2131690204;
        // hourly_ui_type gets 2131689833, which lies between host_info (2131689830) and hours_ago
        // (2131689834). This follows from "hourly" < "hours" at the fifth letter.
        hourly_ui_type = 2131689833;
        sw_request_location = 2131690218;
        sw_click_to_fold = 2131690201;
        sw_gps_is_not_open = 2131690208;
        sw_location_info = 2131690211;
        sw_hand_set = 2131690209;
        sw_daily_weather = 2131690203;
        sw_not_open_now = 2131690212;
        sw_expand_15_weather = 2131690206;
        sw_hourly_weather = 2131690210;
        sw_detail_data = 2131690205;
        sw_sun_rise_set = 2131690221;
        sw_body_temperature = 2131690200;
        // Assigned in name order sw_wind_0 through sw_wind_9, but the values are not contiguous.
        // After 2131690224 the sequence jumps to 2131690228, because the three values in between
        // belong to sw_wind_10 to sw_wind_12 below.
        sw_wind_0 = 2131690223;
        sw_wind_1 = 2131690224;
        sw_wind_2 = 2131690228;
        sw_wind_3 = 2131690229;
        sw_wind_4 = 2131690230;
        sw_wind_5 = 2131690231;
        sw_wind_6 = 2131690232;
        sw_wind_7 = 2131690233;
        sw_wind_8 = 2131690234;
        sw_wind_9 = 2131690235;
        // sw_wind_10 to sw_wind_12 take the values skipped above, 2131690225 to 2131690227. Moving
        // them to follow sw_wind_9 numerically would break the ascending name order the other IDs
        // keep.
        sw_wind_10 = 2131690225;
        sw_wind_11 = 2131690226;
        sw_wind_12 = 2131690227;
    }

    /**
     * Private and empty so that the class cannot be instantiated. All of its members are static,
     * and it is only read through the class name.
     */
    private R$string() {
    }
}
