/*
 * Holds named int ids for string resources, so code can refer to a text by a stable name instead
 * of a literal number. A caller passes one of these ints to an Android resource lookup such as
 * Context.getString to get the localized text. The class has no state beyond these constants and
 * no methods, so there is no call order to keep. The values rise in the same alphabetical order as
 * the names, but not by one at each step.
 */
package com.qmuiteam.qmui.arch;

/**
 * Final, with only a private constructor, so it is neither instantiated nor extended and every
 * member is read statically, as R$string.qmui_cancel.
 */
public final class R$string {
  /**
   * Each field is static final with a constant initializer, so it is a compile-time constant:
   * callers copy the number into their own code and can use it in switch case labels. Changing a
   * value here therefore does not reach callers that were built against the old value.
   */
  public static final int abc_action_bar_home_description = 0x7f100004;
  public static final int abc_action_bar_up_description = 0x7f100005;
  public static final int abc_action_menu_overflow_description = 0x7f100006;
  public static final int abc_action_mode_done = 0x7f100007;
  public static final int abc_activity_chooser_view_see_all = 0x7f100008;
  public static final int abc_activitychooserview_choose_application = 0x7f100009;
  public static final int abc_capital_off = 0x7f10000a;
  public static final int abc_capital_on = 0x7f10000b;
  public static final int abc_menu_alt_shortcut_label = 0x7f10000c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000d;
  public static final int abc_menu_delete_shortcut_label = 0x7f10000e;
  public static final int abc_menu_enter_shortcut_label = 0x7f10000f;
  public static final int abc_menu_function_shortcut_label = 0x7f100010;
  public static final int abc_menu_meta_shortcut_label = 0x7f100011;
  public static final int abc_menu_shift_shortcut_label = 0x7f100012;
  public static final int abc_menu_space_shortcut_label = 0x7f100013;
  public static final int abc_menu_sym_shortcut_label = 0x7f100014;
  public static final int abc_prepend_shortcut_label = 0x7f100015;
  public static final int abc_search_hint = 0x7f100016;
  public static final int abc_searchview_description_clear = 0x7f100017;
  public static final int abc_searchview_description_query = 0x7f100018;
  public static final int abc_searchview_description_search = 0x7f100019;
  public static final int abc_searchview_description_submit = 0x7f10001a;
  public static final int abc_searchview_description_voice = 0x7f10001b;
  public static final int abc_shareactionprovider_share_with = 0x7f10001c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001d;
  public static final int abc_toolbar_collapse_description = 0x7f10001e;
  public static final int app_name = 0x7f10001f;
  public static final int appbar_scrolling_view_behavior = 0x7f100020;
  public static final int bottom_sheet_behavior = 0x7f100021;
  /**
   * The numbering jumps here from 0x7f100021 to 0x7f100028, skipping six values. Neighbouring
   * names do not mean neighbouring ids, so always look an id up by its name and never work it out
   * by adding an offset to another one.
   */
  public static final int character_counter_content_description = 0x7f100028;
  public static final int character_counter_overflowed_content_description = 0x7f100029;
  public static final int character_counter_pattern = 0x7f10002a;
  public static final int chip_text = 0x7f10002b;
  public static final int clear_text_end_icon_content_description = 0x7f10002c;
  /**
   * Another gap, from 0x7f10002c to 0x7f10002f, skipping two values.
   */
  public static final int error_icon_content_description = 0x7f10002f;
  public static final int exposed_dropdown_menu_content_description = 0x7f100030;
  public static final int fab_transformation_scrim_behavior = 0x7f100031;
  public static final int fab_transformation_sheet_behavior = 0x7f100032;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100033;
  public static final int icon_content_description = 0x7f100034;
  /**
   * This is the widest gap, from 0x7f100034 to 0x7f100054. The difference is 0x20, so 31 values in
   * between belong to no name in this class.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f100054;
  public static final int mtrl_chip_close_icon_content_description = 0x7f100055;
  /**
   * The value 0x7f100056 is skipped between these two neighbours.
   */
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100057;
  public static final int mtrl_picker_a11y_next_month = 0x7f100058;
  public static final int mtrl_picker_a11y_prev_month = 0x7f100059;
  public static final int mtrl_picker_announce_current_selection = 0x7f10005a;
  public static final int mtrl_picker_cancel = 0x7f10005b;
  public static final int mtrl_picker_confirm = 0x7f10005c;
  public static final int mtrl_picker_date_header_selected = 0x7f10005d;
  public static final int mtrl_picker_date_header_title = 0x7f10005e;
  public static final int mtrl_picker_date_header_unselected = 0x7f10005f;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f100060;
  public static final int mtrl_picker_invalid_format = 0x7f100061;
  public static final int mtrl_picker_invalid_format_example = 0x7f100062;
  public static final int mtrl_picker_invalid_format_use = 0x7f100063;
  public static final int mtrl_picker_invalid_range = 0x7f100064;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f100065;
  public static final int mtrl_picker_out_of_range = 0x7f100066;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f100067;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f100068;
  public static final int mtrl_picker_range_header_selected = 0x7f100069;
  public static final int mtrl_picker_range_header_title = 0x7f10006a;
  public static final int mtrl_picker_range_header_unselected = 0x7f10006b;
  public static final int mtrl_picker_save = 0x7f10006c;
  public static final int mtrl_picker_text_input_date_hint = 0x7f10006d;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f10006e;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f10006f;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f100070;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f100071;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f100072;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100073;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f100074;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100075;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f100076;
  /**
   * The values 0x7f100077 through 0x7f100079 are skipped before this entry.
   */
  public static final int password_toggle_content_description = 0x7f10007a;
  public static final int path_password_eye = 0x7f10007b;
  public static final int path_password_eye_mask_strike_through = 0x7f10007c;
  public static final int path_password_eye_mask_visible = 0x7f10007d;
  public static final int path_password_strike_through = 0x7f10007e;
  public static final int qmui_cancel = 0x7f10007f;
  public static final int qmui_tool_fixellipsize = 0x7f100080;
  /**
   * The value 0x7f100081 is skipped here.
   */
  public static final int search_menu_title = 0x7f100082;
  /**
   * This is the highest id in the class and 0x7f100004 is the lowest, so every constant lies
   * between them. An int outside that range is none of these strings.
   */
  public static final int status_bar_notification_info_overflow = 0x7f100083;

  /**
   * The empty private constructor stops instances from being created outside the class. All that
   * is used are the static constants above.
   */
  private R$string() {}
}
