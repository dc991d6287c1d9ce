/*
 * Maps drawable resource names to the int identifiers that Android APIs taking a drawable resource
 * id expect, such as Resources.getDrawable or View.setBackgroundResource. Nearly every field is a
 * compile-time constant, so the compiler copies its value into each class that reads it. The four
 * shadow fields are the exception: they are declared without a value and are filled in by the
 * static initializer when the class is first initialized. The only state is these static final
 * ints, and no call has to be made before reading them.
 */
package com.qmuiteam.qmui.arch;

/**
 * Cannot be subclassed because it is final, and cannot be instantiated from outside because its
 * only constructor is private, so callers reach the ids through the class name. Every value is a
 * positive int below Integer.MAX_VALUE (2131165190 against 2147483647), and no two fields share a
 * value, so comparing two ids with == is enough to tell the drawables apart.
 */
public final class R$drawable {
    /**
     * From here to abc_spinner_textfield_background_material the values rise by exactly one per
     * field: 63 fields run from 2131165190 to 2131165190 + 62 = 2131165252. As constant variables,
     * they are compiled into readers as literal numbers rather than field references. If a value
     * here changes and the reading classes are not recompiled, those classes keep using the old
     * number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;

    /**
     * These are blank finals with no initializer, so the compiler does not treat them as
     * constants. Readers load them from this class at run time, and they cannot be used as switch
     * case labels or annotation element values. The compiler rejects the class if the static block
     * leaves one of them unassigned or assigns it twice.
     */
    public static final int shadow_bottom;
    public static final int shadow_left;
    public static final int shadow_right;
    public static final int shadow_top;

    /**
     * Numbering resumes at 2131165255, right after the 2131165252 above. No field in this class
     * holds 2131165253 or 2131165254, and the same is true of later jumps such as 2131165259 to
     * 2131165263.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    public static final int avd_hide_password = 2131165269;
    public static final int avd_show_password = 2131165270;
    /**
     * From this point the values keep increasing down to tooltip_frame_light, but they skip
     * numbers in places. Examples are 2131165300 to 2131165303, 2131165307 to 2131165351, and
     * 2131165472 to 2131165474. Code that assumes two neighbouring fields differ by one would pick
     * an id that this class does not define.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165290;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165291;
    public static final int btn_checkbox_unchecked_mtrl = 2131165292;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165293;
    public static final int btn_radio_off_mtrl = 2131165297;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165298;
    public static final int btn_radio_on_mtrl = 2131165299;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165300;
    public static final int design_fab_background = 2131165303;
    public static final int design_ic_visibility = 2131165304;
    public static final int design_ic_visibility_off = 2131165305;
    public static final int design_password_eye = 2131165306;
    public static final int design_snackbar_background = 2131165307;
    public static final int ic_mtrl_checked_circle = 2131165351;
    public static final int ic_mtrl_chip_checked_black = 2131165352;
    public static final int ic_mtrl_chip_checked_circle = 2131165353;
    public static final int ic_mtrl_chip_close_circle = 2131165354;
    public static final int mtrl_dialog_background = 2131165467;
    public static final int mtrl_dropdown_arrow = 2131165468;
    public static final int mtrl_ic_arrow_drop_down = 2131165469;
    public static final int mtrl_ic_arrow_drop_up = 2131165470;
    public static final int mtrl_ic_cancel = 2131165471;
    public static final int mtrl_ic_error = 2131165472;
    public static final int mtrl_popupmenu_background = 2131165474;
    public static final int mtrl_popupmenu_background_dark = 2131165475;
    public static final int mtrl_tabs_default_indicator = 2131165476;
    public static final int navigation_empty_icon = 2131165477;
    public static final int notification_action_background = 2131165478;
    public static final int notification_bg = 2131165479;
    public static final int notification_bg_low = 2131165480;
    public static final int notification_bg_low_normal = 2131165481;
    public static final int notification_bg_low_pressed = 2131165482;
    public static final int notification_bg_normal = 2131165483;
    public static final int notification_bg_normal_pressed = 2131165484;
    public static final int notification_icon_background = 2131165485;
    public static final int notification_template_icon_bg = 2131165486;
    public static final int notification_template_icon_low_bg = 2131165487;
    public static final int notification_tile_bg = 2131165488;
    public static final int notify_panel_notification_icon_bg = 2131165489;
    /**
     * This block of 33 fields is consecutive, from 2131165493 to 2131165525, since 2131165525 -
     * 2131165493 = 32.
     */
    public static final int qmui_divider = 2131165493;
    public static final int qmui_divider_bottom_bitmap = 2131165494;
    public static final int qmui_divider_top_bitmap = 2131165495;
    public static final int qmui_icon_checkbox_checked = 2131165496;
    public static final int qmui_icon_checkbox_normal = 2131165497;
    public static final int qmui_icon_checkmark = 2131165498;
    public static final int qmui_icon_chevron = 2131165499;
    public static final int qmui_icon_notify_done = 2131165500;
    public static final int qmui_icon_notify_error = 2131165501;
    public static final int qmui_icon_notify_info = 2131165502;
    public static final int qmui_icon_popup_close = 2131165503;
    public static final int qmui_icon_popup_close_with_bg = 2131165504;
    public static final int qmui_icon_pull_down = 2131165505;
    public static final int qmui_icon_quick_action_more_arrow_left = 2131165506;
    public static final int qmui_icon_quick_action_more_arrow_right = 2131165507;
    public static final int qmui_icon_scroll_bar = 2131165508;
    public static final int qmui_icon_switch_checked = 2131165509;
    public static final int qmui_icon_switch_normal = 2131165510;
    public static final int qmui_icon_tip_new = 2131165511;
    public static final int qmui_icon_topbar_back = 2131165512;
    public static final int qmui_popup_arrow_down = 2131165513;
    public static final int qmui_popup_bg = 2131165514;
    public static final int qmui_s_checkbox = 2131165515;
    public static final int qmui_s_icon_switch = 2131165516;
    public static final int qmui_s_list_item_bg_1 = 2131165517;
    public static final int qmui_s_list_item_bg_2 = 2131165518;
    public static final int qmui_s_switch_thumb = 2131165519;
    public static final int qmui_s_switch_track = 2131165520;
    public static final int qmui_switch_thumb = 2131165521;
    public static final int qmui_switch_thumb_checked = 2131165522;
    public static final int qmui_switch_track = 2131165523;
    public static final int qmui_switch_track_checked = 2131165524;
    public static final int qmui_tips_point = 2131165525;
    /**
     * The values jump from 2131165525 at qmui_tips_point to 2131165537 here. Within that jump,
     * 2131165533 to 2131165536 belong to the four shadow fields assigned in the static block
     * below, even though those fields are declared further up.
     */
    public static final int test_custom_background = 2131165537;
    public static final int tooltip_frame_dark = 2131165538;
    public static final int tooltip_frame_light = 2131165539;

    static {
        // Runs once, when the class is initialized. Initialization is triggered by the first read
        // of one of the shadow fields, because they are not constants. Reading only the inlined
        // constant fields does not trigger it, since their values are already compiled into the
        // reader. The four assignments give consecutive ids in declaration order: bottom
        // 2131165533, left 2131165534, right 2131165535, top 2131165536.
        shadow_bottom = 2131165533;
        shadow_left = 2131165534;
        shadow_right = 2131165535;
        shadow_top = 2131165536;
    }

    /**
     * The class has no instance state, so this empty constructor only blocks construction from
     * other classes. Its private access is what keeps the class usable solely through its static
     * fields.
     */
    private R$drawable() {
    }
}
