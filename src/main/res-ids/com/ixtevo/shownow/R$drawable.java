/*
 * Gives each listed name a fixed int value through public static final fields, so other code can
 * refer to an entry by field name instead of by a raw number. The 441 values form one unbroken run
 * from 0x7f080007 to 0x7f0801bf, and each field is one higher than the field before it. The fields
 * are ordered by name, compared as plain strings, so a field's value depends only on where its
 * name falls in that order. Nothing here runs at startup and no state changes, so readers need no
 * call order and share no mutable data.
 */
package com.ixtevo.shownow;

/**
 * The class holds only constants and no methods, and being final it cannot be subclassed. Each
 * field is a static final int with a literal initializer, which makes it a constant variable in
 * Java. Its value is therefore copied into every class that reads it when that class is compiled,
 * and it can be used as a switch case label. A class built against an older copy of this table
 * keeps the older numbers until it is rebuilt as well.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. As a signed int it is 2131230727, since 0x7f080000 is 2131230720
   * and 7 is added to it. Every entry has 0x7f as its high byte, which is below 0x80, so every
   * value here is positive and a test such as value > 0 holds for each one. This field also opens
   * the run of abc_ names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  /**
   * Names that differ only by a numeric suffix sort character by character, so _000 comes before
   * _015 and the two take 0x7f08000b and 0x7f08000c. The zero padding keeps this string order the
   * same as the numeric order of the suffixes.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  
  public static final int abc_btn_colored_material = 0x7f08000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  
  public static final int abc_btn_radio_material = 0x7f08000f;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
  
  /**
   * Same padded-suffix rule as above: _00001 sorts before _00012, so they take the adjacent values
   * 0x7f080012 and 0x7f080013.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
  
  public static final int abc_cab_background_internal_bg = 0x7f080014;
  
  public static final int abc_cab_background_top_material = 0x7f080015;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
  
  public static final int abc_control_background_material = 0x7f080017;
  
  public static final int abc_dialog_material_background = 0x7f080018;
  
  public static final int abc_edit_text_material = 0x7f080019;
  
  public static final int abc_ic_ab_back_material = 0x7f08001a;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
  
  public static final int abc_ic_clear_material = 0x7f08001c;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
  
  public static final int abc_ic_go_search_api_material = 0x7f08001e;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080021;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
  
  public static final int abc_ic_search_api_material = 0x7f080025;
  
  /**
   * The three star_black sizes take 0x26, 0x27 and 0x28 in their low byte. The three star_half
   * sizes follow at 0x29 to 0x2b because "star_b" sorts before "star_h". Inside each trio, 16dp,
   * 36dp and 48dp sort by their leading digits.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080026;
  
  public static final int abc_ic_star_black_36dp = 0x7f080027;
  
  public static final int abc_ic_star_black_48dp = 0x7f080028;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f080029;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002c;
  
  public static final int abc_item_background_holo_dark = 0x7f08002d;
  
  public static final int abc_item_background_holo_light = 0x7f08002e;
  
  public static final int abc_list_divider_material = 0x7f08002f;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
  
  public static final int abc_list_focused_holo = 0x7f080031;
  
  public static final int abc_list_longpressed_holo = 0x7f080032;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080033;
  
  public static final int abc_list_pressed_holo_light = 0x7f080034;
  
  /**
   * A longer name does not change how the value is assigned, because only the name's position
   * matters. Here "background" sorts before "disabled", which sorts before "holo", so the
   * selector_ entries take 0x35 through 0x3a in that order, dark before light.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_holo_light = 0x7f08003a;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;
  
  public static final int abc_ratingbar_material = 0x7f08003e;
  
  public static final int abc_ratingbar_small_material = 0x7f08003f;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
  
  public static final int abc_seekbar_thumb_material = 0x7f080045;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080046;
  
  public static final int abc_seekbar_track_material = 0x7f080047;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  
  public static final int abc_switch_thumb_material = 0x7f08004a;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_tab_indicator_material = 0x7f08004c;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_text_cursor_material = 0x7f08004e;
  
  /**
   * The text_select_handle entries go left, middle, right, and dark comes before light in each
   * pair. That gives six consecutive values, 0x4f through 0x54, and they sit before the textfield_
   * entries because '_' (0x5F) sorts below 'f' (0x66).
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_material = 0x7f080059;
  
  /**
   * Last abc_ entry. The abc_ run covers 0x07 through 0x5a, which is 90 - 7 + 1 = 84 fields.
   */
  public static final int abc_vector_test = 0x7f08005a;
  
  /**
   * The avd_ names follow abc_ because their second character, 'v', sorts after 'b'. They take
   * 0x5b and 0x5c.
   */
  public static final int avd_hide_password = 0x7f08005b;
  
  public static final int avd_show_password = 0x7f08005c;
  
  /**
   * Opens the bg_ run, which goes from 0x5d to 0x7c, or 124 - 93 + 1 = 32 fields. Inside the run,
   * "gradient" sorts before "gray" because 'd' is lower than 'y', so bg_gray_1px_line_4dp_corner
   * lands at 0x64, after the three gradient entries.
   */
  public static final int bg_circle_fe6b6b = 0x7f08005d;
  
  public static final int bg_default_banner = 0x7f08005e;
  
  public static final int bg_dotted_line = 0x7f08005f;
  
  public static final int bg_edit_text_cursor = 0x7f080060;
  
  public static final int bg_gradient_blue_radius_4dp = 0x7f080061;
  
  public static final int bg_gradient_gray = 0x7f080062;
  
  public static final int bg_gradient_light_gray = 0x7f080063;
  
  public static final int bg_gray_1px_line_4dp_corner = 0x7f080064;
  
  public static final int bg_gray_shadow = 0x7f080065;
  
  public static final int bg_guide_action = 0x7f080066;
  
  public static final int bg_guide_platform = 0x7f080067;
  
  public static final int bg_guide_safe = 0x7f080068;
  
  public static final int bg_home_cycle_banner_shadow = 0x7f080069;
  
  public static final int bg_home_price = 0x7f08006a;
  
  public static final int bg_home_search = 0x7f08006b;
  
  public static final int bg_home_status_bar = 0x7f08006c;
  
  public static final int bg_marketing_tag_blue = 0x7f08006d;
  
  public static final int bg_marketing_tag_red = 0x7f08006e;
  
  public static final int bg_order_share_poster = 0x7f08006f;
  
  public static final int bg_order_share_tag = 0x7f080070;
  
  public static final int bg_poster = 0x7f080071;
  
  public static final int bg_poster_bottom = 0x7f080072;
  
  public static final int bg_poster_dash = 0x7f080073;
  
  public static final int bg_poster_qrcode_border = 0x7f080074;
  
  public static final int bg_poster_top = 0x7f080075;
  
  public static final int bg_search_show = 0x7f080076;
  
  public static final int bg_seat_select_tag = 0x7f080077;
  
  public static final int bg_seat_selected_tickets = 0x7f080078;
  
  public static final int bg_share = 0x7f080079;
  
  public static final int bg_share_border = 0x7f08007a;
  
  public static final int bg_splash_static = 0x7f08007b;
  
  public static final int bg_splash_video = 0x7f08007c;
  
  /**
   * blue_dot comes after every bg_ name because 'l' > 'g' at the second character. It comes before
   * btn_ because 'l' < 't'.
   */
  public static final int blue_dot = 0x7f08007d;
  
  public static final int btn_light_gray_radius_4dp = 0x7f08007e;
  
  public static final int btn_light_gray_radius_4dp_line = 0x7f08007f;
  
  /**
   * This name and kf_chat_unreadcount are different fields with different values, 0x80 and 0xfa,
   * which are 250 - 128 = 122 apart. Code must use the field it means, since sharing a word in the
   * name does not link the two values.
   */
  public static final int chat_unreadcount = 0x7f080080;
  
  public static final int cover_order_share_poster = 0x7f080081;
  
  /**
   * The design_ entries take 0x82 through 0x87. design_ic_visibility sorts before
   * design_ic_visibility_off because a name that is a prefix of another always sorts first.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080082;
  
  public static final int design_fab_background = 0x7f080083;
  
  public static final int design_ic_visibility = 0x7f080084;
  
  public static final int design_ic_visibility_off = 0x7f080085;
  
  public static final int design_password_eye = 0x7f080086;
  
  public static final int design_snackbar_background = 0x7f080087;
  
  public static final int dialog_background = 0x7f080088;
  
  public static final int divider_space = 0x7f080089;
  
  /**
   * Opens the emoji_kf_ run: 40 fields from 0x8a to 0xb1, matching suffixes 1 to 40. Because
   * suffixes compare as text, a value is not the first value plus N - 1. For example, emoji_kf_3
   * is 0x8a + 22 = 0xa0, since 1, 10 to 19, 2 and 20 to 29 come before it, and 1 + 10 + 1 + 10 =
   * 22.
   */
  public static final int emoji_kf_1 = 0x7f08008a;
  
  public static final int emoji_kf_10 = 0x7f08008b;
  
  public static final int emoji_kf_11 = 0x7f08008c;
  
  public static final int emoji_kf_12 = 0x7f08008d;
  
  public static final int emoji_kf_13 = 0x7f08008e;
  
  public static final int emoji_kf_14 = 0x7f08008f;
  
  public static final int emoji_kf_15 = 0x7f080090;
  
  public static final int emoji_kf_16 = 0x7f080091;
  
  public static final int emoji_kf_17 = 0x7f080092;
  
  public static final int emoji_kf_18 = 0x7f080093;
  
  public static final int emoji_kf_19 = 0x7f080094;
  
  /**
   * emoji_kf_2 is 0x8a + 11 = 0x95, because emoji_kf_1 and the ten names emoji_kf_10 to
   * emoji_kf_19 come before it.
   */
  public static final int emoji_kf_2 = 0x7f080095;
  
  public static final int emoji_kf_20 = 0x7f080096;
  
  public static final int emoji_kf_21 = 0x7f080097;
  
  public static final int emoji_kf_22 = 0x7f080098;
  
  public static final int emoji_kf_23 = 0x7f080099;
  
  public static final int emoji_kf_24 = 0x7f08009a;
  
  public static final int emoji_kf_25 = 0x7f08009b;
  
  public static final int emoji_kf_26 = 0x7f08009c;
  
  public static final int emoji_kf_27 = 0x7f08009d;
  
  public static final int emoji_kf_28 = 0x7f08009e;
  
  public static final int emoji_kf_29 = 0x7f08009f;
  
  public static final int emoji_kf_3 = 0x7f0800a0;
  
  public static final int emoji_kf_30 = 0x7f0800a1;
  
  public static final int emoji_kf_31 = 0x7f0800a2;
  
  public static final int emoji_kf_32 = 0x7f0800a3;
  
  public static final int emoji_kf_33 = 0x7f0800a4;
  
  public static final int emoji_kf_34 = 0x7f0800a5;
  
  public static final int emoji_kf_35 = 0x7f0800a6;
  
  public static final int emoji_kf_36 = 0x7f0800a7;
  
  public static final int emoji_kf_37 = 0x7f0800a8;
  
  public static final int emoji_kf_38 = 0x7f0800a9;
  
  public static final int emoji_kf_39 = 0x7f0800aa;
  
  public static final int emoji_kf_4 = 0x7f0800ab;
  
  /**
   * emoji_kf_40 at 0xac sits directly before emoji_kf_5 at 0xad. Only emoji_kf_1 equals the first
   * value plus N - 1; for N = 5 that sum would be 0x8e, which belongs to emoji_kf_13. To go from a
   * suffix to a value, read the named field.
   */
  public static final int emoji_kf_40 = 0x7f0800ac;
  
  public static final int emoji_kf_5 = 0x7f0800ad;
  
  public static final int emoji_kf_6 = 0x7f0800ae;
  
  public static final int emoji_kf_7 = 0x7f0800af;
  
  public static final int emoji_kf_8 = 0x7f0800b0;
  
  /**
   * Last emoji_kf_ entry: 0xb1 is 0x8a + 39, which closes the run of 40.
   */
  public static final int emoji_kf_9 = 0x7f0800b1;
  
  public static final int gray_dot = 0x7f0800b2;
  
  /**
   * Opens the ic_ run, 0xb3 through 0xe7, which is 231 - 179 + 1 = 53 fields. gray_dot sits just
   * before it because "gr" sorts before "ic".
   */
  public static final int ic_adjacent = 0x7f0800b3;
  
  /**
   * ic_back sorts ahead of ic_back_black, ic_back_gray and ic_back_white because it is a prefix of
   * each of them. ic_close and its two longer forms follow the same rule.
   */
  public static final int ic_back = 0x7f0800b4;
  
  public static final int ic_back_black = 0x7f0800b5;
  
  public static final int ic_back_gray = 0x7f0800b6;
  
  public static final int ic_back_white = 0x7f0800b7;
  
  public static final int ic_close = 0x7f0800b8;
  
  public static final int ic_close_circle = 0x7f0800b9;
  
  public static final int ic_close_gray = 0x7f0800ba;
  
  public static final int ic_home_after_sales = 0x7f0800bb;
  
  public static final int ic_home_authentic_guarantee = 0x7f0800bc;
  
  public static final int ic_home_cover_area = 0x7f0800bd;
  
  public static final int ic_home_float_menu = 0x7f0800be;
  
  public static final int ic_home_float_menu_close = 0x7f0800bf;
  
  public static final int ic_home_float_menu_customer = 0x7f0800c0;
  
  public static final int ic_home_float_menu_mine = 0x7f0800c1;
  
  public static final int ic_home_float_menu_order = 0x7f0800c2;
  
  public static final int ic_home_layer_banner = 0x7f0800c3;
  
  public static final int ic_home_search = 0x7f0800c4;
  
  public static final int ic_home_search_arrow = 0x7f0800c5;
  
  public static final int ic_home_search_arrow_white = 0x7f0800c6;
  
  public static final int ic_launcher_background = 0x7f0800c7;
  
  public static final int ic_launcher_foreground = 0x7f0800c8;
  
  public static final int ic_local_empty = 0x7f0800c9;
  
  /**
   * ic_local_empty sorts before ic_location because '_' (0x5F) is lower than 'a' (0x61). That is
   * why they take 0xc9 and 0xca in that order.
   */
  public static final int ic_location = 0x7f0800ca;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800cb;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800cc;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800cd;
  
  public static final int ic_next = 0x7f0800ce;
  
  public static final int ic_placeholder = 0x7f0800cf;
  
  public static final int ic_pop = 0x7f0800d0;
  
  public static final int ic_poster_check = 0x7f0800d1;
  
  public static final int ic_poster_cover = 0x7f0800d2;
  
  public static final int ic_poster_sales = 0x7f0800d3;
  
  public static final int ic_radio_disable = 0x7f0800d4;
  
  public static final int ic_radio_normal = 0x7f0800d5;
  
  public static final int ic_radio_selected = 0x7f0800d6;
  
  public static final int ic_search_cancel = 0x7f0800d7;
  
  public static final int ic_search_delete = 0x7f0800d8;
  
  public static final int ic_seat = 0x7f0800d9;
  
  public static final int ic_seat_select_tag = 0x7f0800da;
  
  public static final int ic_seat_selected_arrow_down = 0x7f0800db;
  
  public static final int ic_share_cycle = 0x7f0800dc;
  
  public static final int ic_share_recommend = 0x7f0800dd;
  
  public static final int ic_share_save = 0x7f0800de;
  
  public static final int ic_share_sina = 0x7f0800df;
  
  public static final int ic_share_wechat = 0x7f0800e0;
  
  public static final int ic_show_empty = 0x7f0800e1;
  
  public static final int ic_show_map_arrow = 0x7f0800e2;
  
  public static final int ic_show_map_marker = 0x7f0800e3;
  
  public static final int ic_splash_logo = 0x7f0800e4;
  
  public static final int ic_triangle_down = 0x7f0800e5;
  
  public static final int ic_webview_share = 0x7f0800e6;
  
  public static final int ic_white_triangle_down = 0x7f0800e7;
  
  /**
   * This field and kf_image_download_fail_icon are separate entries, at 0xe8 and 0x120, which are
   * 288 - 232 = 56 apart.
   */
  public static final int image_download_fail_icon = 0x7f0800e8;
  
  /**
   * Opens the kf_ run, 0xe9 through 0x141, which is 321 - 233 + 1 = 89 fields. It follows
   * image_download_fail_icon because 'i' sorts before 'k'.
   */
  public static final int kf_ask_like_icon_liked = 0x7f0800e9;
  
  public static final int kf_bg_my_label_selected = 0x7f0800ea;
  
  public static final int kf_bg_my_label_unselected = 0x7f0800eb;
  
  public static final int kf_btn_recorder_normal = 0x7f0800ec;
  
  public static final int kf_btn_recorder_press = 0x7f0800ed;
  
  public static final int kf_calling_linear = 0x7f0800ee;
  
  public static final int kf_cancel = 0x7f0800ef;
  
  public static final int kf_chat_camera = 0x7f0800f0;
  
  public static final int kf_chat_camera_f = 0x7f0800f1;
  
  public static final int kf_chat_camera_t = 0x7f0800f2;
  
  public static final int kf_chat_failure_msgs = 0x7f0800f3;
  
  public static final int kf_chat_file_download = 0x7f0800f4;
  
  public static final int kf_chat_file_icon = 0x7f0800f5;
  
  public static final int kf_chat_file_icon_from = 0x7f0800f6;
  
  public static final int kf_chat_press_speak_btn = 0x7f0800f7;
  
  public static final int kf_chat_send_btn_selector = 0x7f0800f8;
  
  public static final int kf_chat_tips_bg = 0x7f0800f9;
  
  public static final int kf_chat_unreadcount = 0x7f0800fa;
  
  /**
   * kf_chatfrom_ names come after every kf_chat_ name because '_' sorts below 'f'. kf_chatting_
   * and then kf_chatto_ follow, since 'f' < 't' and "chatti" < "chatto".
   */
  public static final int kf_chatfrom_bg_normal = 0x7f0800fb;
  
  public static final int kf_chatfrom_voice_playing = 0x7f0800fc;
  
  /**
   * Frame names follow their base name: kf_chatfrom_voice_playing at 0xfc, then _f1, _f2 and _f3
   * at 0xfd to 0xff.
   */
  public static final int kf_chatfrom_voice_playing_f1 = 0x7f0800fd;
  
  public static final int kf_chatfrom_voice_playing_f2 = 0x7f0800fe;
  
  public static final int kf_chatfrom_voice_playing_f3 = 0x7f0800ff;
  
  public static final int kf_chatting_setmode_keyboard_btn = 0x7f080100;
  
  public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f080101;
  
  public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f080102;
  
  public static final int kf_chatto_bg_normal = 0x7f080103;
  
  /**
   * kf_chatto_bg_normal2 comes right after kf_chatto_bg_normal, at 0x104 against 0x103, because
   * the shorter name is a prefix of the longer one.
   */
  public static final int kf_chatto_bg_normal2 = 0x7f080104;
  
  public static final int kf_chatto_voice_playing = 0x7f080105;
  
  public static final int kf_chatto_voice_playing_f1 = 0x7f080106;
  
  public static final int kf_chatto_voice_playing_f2 = 0x7f080107;
  
  public static final int kf_chatto_voice_playing_f3 = 0x7f080108;
  
  public static final int kf_coner_bg = 0x7f080109;
  
  public static final int kf_d1 = 0x7f08010a;
  
  public static final int kf_d2 = 0x7f08010b;
  
  public static final int kf_dialog_loading_bg = 0x7f08010c;
  
  public static final int kf_face_del_ico_dafeult = 0x7f08010d;
  
  public static final int kf_face_del_ico_pressed = 0x7f08010e;
  
  /**
   * kf_face_del_icon follows both kf_face_del_ico_ names because '_' (0x5F) sorts below 'n'
   * (0x6E). This puts it at 0x10f, after 0x10d and 0x10e.
   */
  public static final int kf_face_del_icon = 0x7f08010f;
  
  public static final int kf_head_default_local = 0x7f080110;
  
  public static final int kf_head_default_robot = 0x7f080111;
  
  public static final int kf_ic_arrow_left = 0x7f080112;
  
  public static final int kf_ic_cycle = 0x7f080113;
  
  public static final int kf_ic_get_app_grey600_36dp = 0x7f080114;
  
  public static final int kf_ic_launcher = 0x7f080115;
  
  public static final int kf_icon_chat_emoji_checked = 0x7f080116;
  
  public static final int kf_icon_chat_emoji_normal = 0x7f080117;
  
  public static final int kf_icon_chat_file = 0x7f080118;
  
  public static final int kf_icon_chat_investigate = 0x7f080119;
  
  public static final int kf_icon_chat_photo = 0x7f08011a;
  
  public static final int kf_icon_chat_pic = 0x7f08011b;
  
  public static final int kf_icon_chat_vedio = 0x7f08011c;
  
  public static final int kf_icon_chat_voice = 0x7f08011d;
  
  public static final int kf_icon_chattype_add = 0x7f08011e;
  
  public static final int kf_icon_main_button = 0x7f08011f;
  
  public static final int kf_image_download_fail_icon = 0x7f080120;
  
  public static final int kf_input_bar_bg_active = 0x7f080121;
  
  public static final int kf_input_bar_bg_normal = 0x7f080122;
  
  public static final int kf_investigate_cancel_btn = 0x7f080123;
  
  public static final int kf_investigate_edittext = 0x7f080124;
  
  public static final int kf_investigate_ok_btn = 0x7f080125;
  
  public static final int kf_investigate_select = 0x7f080126;
  
  public static final int kf_investigate_unselect = 0x7f080127;
  
  public static final int kf_item_viewpager = 0x7f080128;
  
  public static final int kf_main_background = 0x7f080129;
  
  public static final int kf_offlinedialog_et_bg = 0x7f08012a;
  
  public static final int kf_pic_thumb_bg = 0x7f08012b;
  
  public static final int kf_radiobutton_selector = 0x7f08012c;
  
  public static final int kf_recorder = 0x7f08012d;
  
  public static final int kf_robot_useful_blue = 0x7f08012e;
  
  public static final int kf_robot_useful_grey = 0x7f08012f;
  
  public static final int kf_robot_useless_blue = 0x7f080130;
  
  public static final int kf_robot_useless_grey = 0x7f080131;
  
  public static final int kf_selector_firstmine_text_color = 0x7f080132;
  
  public static final int kf_selector_select_my_labels = 0x7f080133;
  
  /**
   * kf_v1 to kf_v7 take 0x134 to 0x13a. All the kf_v_anim names come after them because '_' (0x5F)
   * sorts above the digits '0' to '9' (0x30 to 0x39).
   */
  public static final int kf_v1 = 0x7f080134;
  
  public static final int kf_v2 = 0x7f080135;
  
  public static final int kf_v3 = 0x7f080136;
  
  public static final int kf_v4 = 0x7f080137;
  
  public static final int kf_v5 = 0x7f080138;
  
  public static final int kf_v6 = 0x7f080139;
  
  public static final int kf_v7 = 0x7f08013a;
  
  public static final int kf_v_anim1 = 0x7f08013b;
  
  /**
   * Each _left name follows its shorter base. For example, kf_v_anim1 is 0x13b and kf_v_anim1_left
   * is 0x13c. kf_v_anim2 comes next, since '1' < '2' where the two names first differ.
   */
  public static final int kf_v_anim1_left = 0x7f08013c;
  
  public static final int kf_v_anim2 = 0x7f08013d;
  
  public static final int kf_v_anim2_left = 0x7f08013e;
  
  public static final int kf_v_anim3 = 0x7f08013f;
  
  public static final int kf_v_anim3_left = 0x7f080140;
  
  /**
   * Last kf_ entry, 0x141. kf_voice_to_short sorts after the kf_v_ names because '_' is lower than
   * 'o'.
   */
  public static final int kf_voice_to_short = 0x7f080141;
  
  /**
   * logo, at 0x142, stands alone between the kf_ and mtrl_ runs, since 'k' < 'l' < 'm'.
   */
  public static final int logo = 0x7f080142;
  
  public static final int mtrl_snackbar_background = 0x7f080143;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080144;
  
  public static final int navigation_empty_icon = 0x7f080145;
  
  /**
   * The notification_ entries take 0x146 to 0x150, which is 11 fields.
   * notify_panel_notification_icon_bg follows at 0x151 because "notifi" sorts before "notify".
   */
  public static final int notification_action_background = 0x7f080146;
  
  public static final int notification_bg = 0x7f080147;
  
  public static final int notification_bg_low = 0x7f080148;
  
  public static final int notification_bg_low_normal = 0x7f080149;
  
  public static final int notification_bg_low_pressed = 0x7f08014a;
  
  public static final int notification_bg_normal = 0x7f08014b;
  
  public static final int notification_bg_normal_pressed = 0x7f08014c;
  
  public static final int notification_icon_background = 0x7f08014d;
  
  public static final int notification_template_icon_bg = 0x7f08014e;
  
  public static final int notification_template_icon_low_bg = 0x7f08014f;
  
  public static final int notification_tile_bg = 0x7f080150;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080151;
  
  /**
   * This field and kf_pic_thumb_bg are distinct values, 0x152 and 0x12b, which are 338 - 299 = 39
   * apart.
   */
  public static final int pic_thumb_bg = 0x7f080152;
  
  /**
   * push and push_small take 0x153 and 0x154; the shorter name comes first.
   */
  public static final int push = 0x7f080153;
  
  public static final int push_small = 0x7f080154;
  
  public static final int redbox_top_border_background = 0x7f080155;
  
  /**
   * Opens the resources_images_ run, 0x156 to 0x1a6, which is 422 - 342 + 1 = 81 fields. Its
   * subgroups appear in name order: hotchpotch, order, show, starter, user.
   */
  public static final int resources_images_hotchpotch_address_add = 0x7f080156;
  
  public static final int resources_images_hotchpotch_chose_address_edit = 0x7f080157;
  
  public static final int resources_images_hotchpotch_empty_address = 0x7f080158;
  
  public static final int resources_images_hotchpotch_empty_coupon = 0x7f080159;
  
  /**
   * This value, 0x15a, is separate from bg_order_share_tag at 0x70, even though the two names
   * share words.
   */
  public static final int resources_images_order_bg_share_tag = 0x7f08015a;
  
  public static final int resources_images_order_coupon_item_left_bg = 0x7f08015b;
  
  public static final int resources_images_order_coupon_item_left_bg_disable = 0x7f08015c;
  
  public static final int resources_images_order_coupon_item_right_bg = 0x7f08015d;
  
  public static final int resources_images_order_dotted_line = 0x7f08015e;
  
  public static final int resources_images_order_empty_order = 0x7f08015f;
  
  public static final int resources_images_order_ic_checked = 0x7f080160;
  
  public static final int resources_images_order_ic_checked_disable = 0x7f080161;
  
  public static final int resources_images_order_ic_customer = 0x7f080162;
  
  public static final int resources_images_order_ic_customer_white = 0x7f080163;
  
  public static final int resources_images_order_ic_gray_right_arrow = 0x7f080164;
  
  public static final int resources_images_order_ic_gray_tips = 0x7f080165;
  
  public static final int resources_images_order_ic_guarantee1 = 0x7f080166;
  
  public static final int resources_images_order_ic_guarantee2 = 0x7f080167;
  
  public static final int resources_images_order_ic_guarantee3 = 0x7f080168;
  
  public static final int resources_images_order_ic_share_order_end = 0x7f080169;
  
  public static final int resources_images_order_ic_share_order_start = 0x7f08016a;
  
  public static final int resources_images_order_ic_show_tips = 0x7f08016b;
  
  public static final int resources_images_order_order_bg = 0x7f08016c;
  
  public static final int resources_images_order_order_black_bg = 0x7f08016d;
  
  public static final int resources_images_order_order_match_fail = 0x7f08016e;
  
  public static final int resources_images_order_order_notice_icon = 0x7f08016f;
  
  public static final int resources_images_order_order_success = 0x7f080170;
  
  public static final int resources_images_order_pay_success_line = 0x7f080171;
  
  /**
   * "pay_" sorts before "payment_" because '_' is lower than 'm'. So pay_success_line is 0x171 and
   * the two payment_ entries follow at 0x172 and 0x173.
   */
  public static final int resources_images_order_payment_alipay = 0x7f080172;
  
  public static final int resources_images_order_payment_wxpay = 0x7f080173;
  
  public static final int resources_images_order_show_hint_icon = 0x7f080174;
  
  /**
   * adjacent_cn is 0x175 and adjacent_cn_hans is 0x176 by the prefix rule. adjacent_en is 0x177
   * because 'c' < 'e'.
   */
  public static final int resources_images_order_show_tag_adjacent_cn = 0x7f080175;
  
  public static final int resources_images_order_show_tag_adjacent_cn_hans = 0x7f080176;
  
  public static final int resources_images_order_show_tag_adjacent_en = 0x7f080177;
  
  public static final int resources_images_order_unpay_time_bg = 0x7f080178;
  
  public static final int resources_images_show_arrowdown = 0x7f080179;
  
  public static final int resources_images_show_confirm_notice = 0x7f08017a;
  
  public static final int resources_images_show_favorite_empty = 0x7f08017b;
  
  public static final int resources_images_show_favorite_normal = 0x7f08017c;
  
  public static final int resources_images_show_favorite_selected = 0x7f08017d;
  
  public static final int resources_images_show_map_navigation = 0x7f08017e;
  
  public static final int resources_images_show_reservation_cellphone = 0x7f08017f;
  
  public static final int resources_images_show_reservation_email = 0x7f080180;
  
  public static final int resources_images_show_reservation_success = 0x7f080181;
  
  public static final int resources_images_show_share_btn = 0x7f080182;
  
  public static final int resources_images_show_share_normal = 0x7f080183;
  
  public static final int resources_images_starter_arrow_down = 0x7f080184;
  
  public static final int resources_images_starter_back = 0x7f080185;
  
  public static final int resources_images_starter_back_w = 0x7f080186;
  
  public static final int resources_images_starter_chosed = 0x7f080187;
  
  public static final int resources_images_starter_close = 0x7f080188;
  
  public static final int resources_images_starter_down_arrow = 0x7f080189;
  
  public static final int resources_images_starter_indicator = 0x7f08018a;
  
  public static final int resources_images_starter_unchosed = 0x7f08018b;
  
  /**
   * The suffixes one, three and two sort as words, not as numbers, so they take 0x18c, 0x18d and
   * 0x18e in that order, since "o" < "th" < "tw".
   */
  public static final int resources_images_user_about_us_introduce_one = 0x7f08018c;
  
  public static final int resources_images_user_about_us_introduce_three = 0x7f08018d;
  
  public static final int resources_images_user_about_us_introduce_two = 0x7f08018e;
  
  public static final int resources_images_user_about_us_logo = 0x7f08018f;
  
  public static final int resources_images_user_hide_password = 0x7f080190;
  
  public static final int resources_images_user_hide_password_w = 0x7f080191;
  
  public static final int resources_images_user_ic_overdue = 0x7f080192;
  
  public static final int resources_images_user_ic_used = 0x7f080193;
  
  public static final int resources_images_user_login_btn_highlight = 0x7f080194;
  
  public static final int resources_images_user_login_btn_normal = 0x7f080195;
  
  public static final int resources_images_user_login_downside_icon = 0x7f080196;
  
  public static final int resources_images_user_login_logo = 0x7f080197;
  
  public static final int resources_images_user_login_logo_w = 0x7f080198;
  
  public static final int resources_images_user_show_password = 0x7f080199;
  
  public static final int resources_images_user_show_password_w = 0x7f08019a;
  
  public static final int resources_images_user_user_center_address_icon = 0x7f08019b;
  
  public static final int resources_images_user_user_center_arrow = 0x7f08019c;
  
  public static final int resources_images_user_user_center_bg = 0x7f08019d;
  
  public static final int resources_images_user_user_center_coupon_icon = 0x7f08019e;
  
  public static final int resources_images_user_user_center_favorite_icon = 0x7f08019f;
  
  public static final int resources_images_user_user_center_onlinecustomer_icon = 0x7f0801a0;
  
  public static final int resources_images_user_user_center_order_icon = 0x7f0801a1;
  
  public static final int resources_images_user_user_center_question_icon = 0x7f0801a2;
  
  public static final int resources_images_user_user_center_reservation_icon = 0x7f0801a3;
  
  public static final int resources_images_user_user_center_set = 0x7f0801a4;
  
  public static final int resources_images_user_user_icon = 0x7f0801a5;
  
  /**
   * Last resources_images_ entry. user_user_setting_logo follows user_user_icon because 'i' < 's'.
   */
  public static final int resources_images_user_user_setting_logo = 0x7f0801a6;
  
  /**
   * The selector_ entries take 0x1a7 to 0x1b0, which is 10 fields.
   */
  public static final int selector_btn_bg_blue = 0x7f0801a7;
  
  public static final int selector_btn_bg_light_blue = 0x7f0801a8;
  
  public static final int selector_btn_bg_pink = 0x7f0801a9;
  
  public static final int selector_btn_bg_white_blue_stroke = 0x7f0801aa;
  
  public static final int selector_item_bg_gray = 0x7f0801ab;
  
  public static final int selector_item_bg_gray_without_line = 0x7f0801ac;
  
  public static final int selector_radio_cicle = 0x7f0801ad;
  
  public static final int selector_text_blue = 0x7f0801ae;
  
  public static final int selector_text_gray = 0x7f0801af;
  
  public static final int selector_text_white = 0x7f0801b0;
  
  /**
   * This name sorts before setting because "sen" < "set", so it takes 0x1b1 and setting takes
   * 0x1b2.
   */
  public static final int senven_moor_chat_back = 0x7f0801b1;
  
  public static final int setting = 0x7f0801b2;
  
  public static final int shape_blue_stroke_radius_2dp = 0x7f0801b3;
  
  /**
   * shape_white_radius_12dp, at 0x1b4, comes before shape_white_radius_4dp, at 0x1b5, because '1'
   * < '4' at the first character where they differ. Size order does not decide it.
   */
  public static final int shape_white_radius_12dp = 0x7f0801b4;
  
  public static final int shape_white_radius_4dp = 0x7f0801b5;
  
  public static final int shape_white_radius_8dp = 0x7f0801b6;
  
  public static final int shape_white_radius_8dp_half = 0x7f0801b7;
  
  public static final int shape_white_top_radius_8dp = 0x7f0801b8;
  
  public static final int splash_layout = 0x7f0801b9;
  
  public static final int text_color_selector = 0x7f0801ba;
  
  public static final int title_bar_back = 0x7f0801bb;
  
  public static final int tooltip_frame_dark = 0x7f0801bc;
  
  public static final int tooltip_frame_light = 0x7f0801bd;
  
  public static final int white_shape_radius = 0x7f0801be;
  
  /**
   * Highest value in the table. As a signed int it is 2131231167, which is 2131230720 + 447. With
   * the lowest value at 0x7, that gives 447 - 7 + 1 = 441 fields.
   */
  public static final int white_shape_radius2 = 0x7f0801bf;
}
