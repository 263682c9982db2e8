/*
 * Maps drawable resource names to the integer ids that Android resource calls take, such as a
 * Resources or ImageView lookup, with one public static final int per drawable. Most constants get
 * their value where they are declared. The rest are blank finals that the static block assigns
 * once, when the class is first initialized. Callers only read these fields, and nothing in the
 * class changes them afterwards. Read in declaration order, the ids rise along with the ASCII
 * order of the names, whichever of the two places assigns them.
 */
package com.m7.imkfsdk;

/**
 * Holds only static constants, and being final it cannot be subclassed. Declared fields and
 * static-block fields sit side by side here, so a maintainer must find a name's value in one of
 * the two places.
 */
public final class R$drawable {
    /**
     * Each inline value here is a compile-time constant under Java rules, so it can appear in a
     * switch case label or an annotation. Code that uses it gets the number itself at build time
     * and does not read this field when it runs.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    /**
     * The ids are not contiguous, so no id should be computed from a neighbour. For example,
     * abc_vector_test is 2131230810 and the next field, avd_hide_password, is 2131230811, but
     * later bg_circle_fe6b6b is 2131230813 and the next field, chat_unreadcount, jumps to
     * 2131230848.
     */
    public static final int abc_vector_test = 2131230810;
    public static final int avd_hide_password = 2131230811;
    public static final int avd_show_password = 2131230812;
    public static final int bg_circle_fe6b6b = 2131230813;
    /**
     * This is a separate constant from kf_chat_unreadcount further down (2131230848 against
     * 2131230970). A lookup by the unprefixed name therefore gets a different drawable from one by
     * the prefixed name.
     */
    public static final int chat_unreadcount = 2131230848;
    public static final int design_bottom_navigation_item_background = 2131230850;
    public static final int design_fab_background = 2131230851;
    public static final int design_ic_visibility = 2131230852;
    public static final int design_ic_visibility_off = 2131230853;
    public static final int design_password_eye = 2131230854;
    public static final int design_snackbar_background = 2131230855;
    public static final int dialog_background = 2131230856;
    /**
     * The emoji constants follow string order, not numeric order. emoji_kf_1 is 2131230858,
     * emoji_kf_10 is 2131230859 and emoji_kf_19 is 2131230868, and only then does emoji_kf_2 come
     * at 2131230869. Code that turns an emoji number into an id by adding an offset to emoji_kf_1
     * would pick the wrong image for any number from 2 upwards.
     */
    public static final int emoji_kf_1 = 2131230858;
    public static final int emoji_kf_10 = 2131230859;
    public static final int emoji_kf_11 = 2131230860;
    public static final int emoji_kf_12 = 2131230861;
    public static final int emoji_kf_13 = 2131230862;
    public static final int emoji_kf_14 = 2131230863;
    public static final int emoji_kf_15 = 2131230864;
    public static final int emoji_kf_16 = 2131230865;
    public static final int emoji_kf_17 = 2131230866;
    public static final int emoji_kf_18 = 2131230867;
    public static final int emoji_kf_19 = 2131230868;
    /**
     * Here emoji_kf_2 is followed by emoji_kf_20 through emoji_kf_29 before emoji_kf_3 at
     * 2131230880. A table from emoji index to id has to name each field rather than assume a step
     * of one.
     */
    public static final int emoji_kf_2 = 2131230869;
    public static final int emoji_kf_20 = 2131230870;
    public static final int emoji_kf_21 = 2131230871;
    public static final int emoji_kf_22 = 2131230872;
    public static final int emoji_kf_23 = 2131230873;
    public static final int emoji_kf_24 = 2131230874;
    public static final int emoji_kf_25 = 2131230875;
    public static final int emoji_kf_26 = 2131230876;
    public static final int emoji_kf_27 = 2131230877;
    public static final int emoji_kf_28 = 2131230878;
    public static final int emoji_kf_29 = 2131230879;
    public static final int emoji_kf_3 = 2131230880;
    public static final int emoji_kf_30 = 2131230881;
    public static final int emoji_kf_31 = 2131230882;
    public static final int emoji_kf_32 = 2131230883;
    public static final int emoji_kf_33 = 2131230884;
    public static final int emoji_kf_34 = 2131230885;
    public static final int emoji_kf_35 = 2131230886;
    public static final int emoji_kf_36 = 2131230887;
    public static final int emoji_kf_37 = 2131230888;
    public static final int emoji_kf_38 = 2131230889;
    public static final int emoji_kf_39 = 2131230890;
    public static final int emoji_kf_4 = 2131230891;
    public static final int emoji_kf_40 = 2131230892;
    public static final int emoji_kf_5 = 2131230893;
    public static final int emoji_kf_6 = 2131230894;
    public static final int emoji_kf_7 = 2131230895;
    public static final int emoji_kf_8 = 2131230896;
    public static final int emoji_kf_9 = 2131230897;
    /**
     * The three ic_mtrl_chip constants are 2131230923 to 2131230925. After them the next id, on
     * image_download_fail_icon, is 2131230952, leaving another gap in the numbering.
     */
    public static final int ic_mtrl_chip_checked_black = 2131230923;
    public static final int ic_mtrl_chip_checked_circle = 2131230924;
    public static final int ic_mtrl_chip_close_circle = 2131230925;
    /**
     * This is the first blank final. It has no value here, and the static block must assign it
     * exactly once or the class does not compile. It is not a compile-time constant, so it cannot
     * be a switch case label. Each read goes to this field at run time and first triggers the
     * class's initialization.
     */
    public static final int image_download_fail_icon;
    /**
     * kf_ask_like_icon_liked (2131230953) sits between two blank finals: image_download_fail_icon
     * gets 2131230952 and kf_bg_my_label_selected gets 2131230954 in the static block. So the
     * rising order holds across both ways of assigning.
     */
    public static final int kf_ask_like_icon_liked = 2131230953;
    public static final int kf_bg_my_label_selected;
    public static final int kf_bg_my_label_unselected;
    public static final int kf_btn_recorder_normal;
    public static final int kf_btn_recorder_press;
    /**
     * kf_calling_linear (2131230958) comes after kf_btn_recorder_press, which the static block
     * sets to 2131230957, and kf_cancel then follows at 2131230959. Changing either kind of field
     * needs the other kind in view to keep the ids unique.
     */
    public static final int kf_calling_linear = 2131230958;
    public static final int kf_cancel;
    public static final int kf_chat_camera = 2131230960;
    public static final int kf_chat_camera_f = 2131230961;
    public static final int kf_chat_camera_t = 2131230962;
    public static final int kf_chat_failure_msgs;
    public static final int kf_chat_file_download = 2131230964;
    public static final int kf_chat_file_icon = 2131230965;
    public static final int kf_chat_file_icon_from = 2131230966;
    public static final int kf_chat_press_speak_btn = 2131230967;
    public static final int kf_chat_send_btn_selector = 2131230968;
    public static final int kf_chat_tips_bg = 2131230969;
    public static final int kf_chat_unreadcount = 2131230970;
    public static final int kf_chatfrom_bg_normal;
    public static final int kf_chatfrom_voice_playing = 2131230972;
    public static final int kf_chatfrom_voice_playing_f1;
    public static final int kf_chatfrom_voice_playing_f2;
    public static final int kf_chatfrom_voice_playing_f3;
    public static final int kf_chatting_setmode_keyboard_btn = 2131230976;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 2131230977;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 2131230978;
    /**
     * kf_chatto_bg_normal is a blank final set to 2131230979, while its neighbour
     * kf_chatto_bg_normal2 is an inline constant at 2131230980. Two names that differ by one
     * character can still be two different kinds of field.
     */
    public static final int kf_chatto_bg_normal;
    public static final int kf_chatto_bg_normal2 = 2131230980;
    public static final int kf_chatto_voice_playing = 2131230981;
    public static final int kf_chatto_voice_playing_f1;
    public static final int kf_chatto_voice_playing_f2;
    public static final int kf_chatto_voice_playing_f3;
    public static final int kf_coner_bg = 2131230985;
    public static final int kf_d1;
    public static final int kf_d2;
    public static final int kf_dialog_loading_bg = 2131230988;
    public static final int kf_face_del_ico_dafeult = 2131230989;
    public static final int kf_face_del_ico_pressed = 2131230990;
    /**
     * kf_face_del_icon comes after the two kf_face_del_ico_ names because underscore sorts before
     * 'n' in ASCII, and its id is 2131230991. Its neighbours kf_face_del_ico_dafeult and
     * kf_face_del_ico_pressed hold 2131230989 and 2131230990.
     */
    public static final int kf_face_del_icon;
    public static final int kf_head_default_local;
    public static final int kf_head_default_robot;
    public static final int kf_ic_arrow_left = 2131230994;
    public static final int kf_ic_cycle = 2131230995;
    public static final int kf_ic_get_app_grey600_36dp = 2131230996;
    public static final int kf_ic_launcher;
    public static final int kf_icon_chat_emoji_checked = 2131230998;
    public static final int kf_icon_chat_emoji_normal = 2131230999;
    public static final int kf_icon_chat_file;
    public static final int kf_icon_chat_investigate;
    public static final int kf_icon_chat_photo = 2131231002;
    public static final int kf_icon_chat_pic;
    public static final int kf_icon_chat_vedio = 2131231004;
    public static final int kf_icon_chat_voice = 2131231005;
    public static final int kf_icon_chattype_add = 2131231006;
    public static final int kf_icon_main_button = 2131231007;
    /**
     * This is a separate id from image_download_fail_icon above (2131231008 against 2131230952).
     * Swapping one name for the other shows a different drawable and raises no error.
     */
    public static final int kf_image_download_fail_icon;
    public static final int kf_input_bar_bg_active;
    public static final int kf_input_bar_bg_normal;
    public static final int kf_investigate_cancel_btn = 2131231011;
    public static final int kf_investigate_edittext = 2131231012;
    public static final int kf_investigate_ok_btn = 2131231013;
    public static final int kf_investigate_select = 2131231014;
    public static final int kf_investigate_unselect = 2131231015;
    public static final int kf_item_viewpager = 2131231016;
    public static final int kf_main_background = 2131231017;
    public static final int kf_offlinedialog_et_bg = 2131231018;
    public static final int kf_pic_thumb_bg;
    public static final int kf_radiobutton_selector;
    public static final int kf_recorder;
    public static final int kf_robot_useful_blue;
    public static final int kf_robot_useful_grey;
    public static final int kf_robot_useless_blue;
    public static final int kf_robot_useless_grey;
    public static final int kf_selector_firstmine_text_color = 2131231026;
    public static final int kf_selector_select_my_labels = 2131231027;
    public static final int kf_v1 = 2131231028;
    public static final int kf_v2 = 2131231029;
    public static final int kf_v3 = 2131231030;
    public static final int kf_v4 = 2131231031;
    public static final int kf_v5 = 2131231032;
    public static final int kf_v6 = 2131231033;
    public static final int kf_v7 = 2131231034;
    public static final int kf_v_anim1 = 2131231035;
    public static final int kf_v_anim1_left = 2131231036;
    public static final int kf_v_anim2 = 2131231037;
    public static final int kf_v_anim2_left = 2131231038;
    public static final int kf_v_anim3 = 2131231039;
    public static final int kf_v_anim3_left = 2131231040;
    /**
     * kf_voice_to_short is the last blank final with the kf_ prefix, and the static block gives it
     * 2131231041. mtrl_snackbar_background then follows at 2131231043.
     */
    public static final int kf_voice_to_short;
    public static final int mtrl_snackbar_background = 2131231043;
    public static final int mtrl_tabs_default_indicator = 2131231044;
    public static final int navigation_empty_icon = 2131231045;
    public static final int notification_action_background = 2131231046;
    public static final int notification_bg = 2131231047;
    public static final int notification_bg_low = 2131231048;
    public static final int notification_bg_low_normal = 2131231049;
    public static final int notification_bg_low_pressed = 2131231050;
    public static final int notification_bg_normal = 2131231051;
    public static final int notification_bg_normal_pressed = 2131231052;
    public static final int notification_icon_background = 2131231053;
    public static final int notification_template_icon_bg = 2131231054;
    public static final int notification_template_icon_low_bg = 2131231055;
    public static final int notification_tile_bg = 2131231056;
    public static final int notify_panel_notification_icon_bg = 2131231057;
    /**
     * pic_thumb_bg is a blank final set to 2131231058. It differs from kf_pic_thumb_bg, which is
     * set to 2131231019, so the two names look up different resources.
     */
    public static final int pic_thumb_bg;
    /**
     * The name is kept exactly as written, because callers and resource lookups refer to it by
     * this spelling. Its value, 2131231153, comes 95 after pic_thumb_bg.
     */
    public static final int senven_moor_chat_back = 2131231153;
    public static final int setting = 2131231154;
    public static final int title_bar_back = 2131231163;
    public static final int tooltip_frame_dark = 2131231164;
    public static final int tooltip_frame_light = 2131231165;
    /**
     * white_shape_radius gets 2131231166 in the static block, one less than white_shape_radius2 on
     * the next line. The last two ids are thus split between the two ways of assigning.
     */
    public static final int white_shape_radius;
    public static final int white_shape_radius2 = 2131231167;

    static {
        // The static block runs once, when the class is first initialized, before any blank final
        // can be read. It gives each blank final declared above its only value. If a blank final
        // were added without an assignment here, or assigned twice, the class would not compile.
        image_download_fail_icon = 2131230952;
        kf_bg_my_label_selected = 2131230954;
        kf_bg_my_label_unselected = 2131230955;
        kf_btn_recorder_normal = 2131230956;
        kf_btn_recorder_press = 2131230957;
        kf_cancel = 2131230959;
        kf_chat_failure_msgs = 2131230963;
        kf_chatfrom_bg_normal = 2131230971;
        kf_chatfrom_voice_playing_f1 = 2131230973;
        kf_chatfrom_voice_playing_f2 = 2131230974;
        kf_chatfrom_voice_playing_f3 = 2131230975;
        kf_chatto_bg_normal = 2131230979;
        kf_chatto_voice_playing_f1 = 2131230982;
        kf_chatto_voice_playing_f2 = 2131230983;
        kf_chatto_voice_playing_f3 = 2131230984;
        kf_d1 = 2131230986;
        kf_d2 = 2131230987;
        kf_face_del_icon = 2131230991;
        kf_head_default_local = 2131230992;
        kf_head_default_robot = 2131230993;
        kf_ic_launcher = 2131230997;
        kf_icon_chat_file = 2131231000;
        kf_icon_chat_investigate = 2131231001;
        kf_icon_chat_pic = 2131231003;
        // kf_image_download_fail_icon gets 2131231008 here, which is not the 2131230952 that
        // image_download_fail_icon got a few lines earlier. The assignment order here follows the
        // declaration order above, which makes a missing name easy to spot.
        kf_image_download_fail_icon = 2131231008;
        kf_input_bar_bg_active = 2131231009;
        kf_input_bar_bg_normal = 2131231010;
        kf_pic_thumb_bg = 2131231019;
        kf_radiobutton_selector = 2131231020;
        kf_recorder = 2131231021;
        kf_robot_useful_blue = 2131231022;
        kf_robot_useful_grey = 2131231023;
        kf_robot_useless_blue = 2131231024;
        kf_robot_useless_grey = 2131231025;
        kf_voice_to_short = 2131231041;
        // pic_thumb_bg gets 2131231058, between notify_panel_notification_icon_bg at 2131231057
        // and senven_moor_chat_back at 2131231153. This keeps the rising order of the
        // declarations.
        pic_thumb_bg = 2131231058;
        // This is the last assignment. After it, every blank final has been set, and later reads
        // of the class see stable values.
        white_shape_radius = 2131231166;
    }

    /**
     * The constructor takes no arguments and sets no state, because the class has no instance
     * fields. An instance carries nothing, and every value is read through the class itself.
     */
    public R$drawable() {
    }
}
