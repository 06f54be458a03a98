/*
 * Holds a fixed table of int identifiers, one per named mipmap entry, in the shape of an Android
 * generated R nested class, with no mutable state. Each field is a static final int with a
 * constant initializer, so Java inlines the value into any class that reads it, and changing a
 * number here does not reach already compiled callers until they are rebuilt.
 */
package com.zallaren.ui;

public final class R$mipmap {
    /**
     * Values rise in declaration order but leave gaps, for example 2131492864 here and 2131492888
     * on the next field, so an identifier cannot be derived by adding an offset to a neighbor.
     */
    public static final int ad_btn_orange = 2131492864;
    public static final int back_dialog_anti_virus = 2131492888;
    public static final int back_dialog_battery_saver = 2131492889;
    public static final int back_dialog_cpu_cooler = 2131492890;
    public static final int back_dialog_junk_clean = 2131492891;
    public static final int back_dialog_phone_boost = 2131492892;
    public static final int back_dialog_wx_temp = 2131492893;
    public static final int back_dialog_wx_useless = 2131492894;
    public static final int bg_inter1 = 2131492895;
    public static final int ic_launcher = 2131492910;
    public static final int icon_dialog_battery = 2131492921;
    public static final int icon_dialog_boost = 2131492922;
    public static final int icon_dialog_clean = 2131492923;
    public static final int icon_dialog_cpu = 2131492924;
    public static final int icon_dialog_notify = 2131492925;
    public static final int image_fan = 2131492951;
    public static final int image_scan = 2131492952;
    public static final int noti_notify = 2131492962;
    public static final int noti_sys_dia_app_manage = 2131492965;
    public static final int noti_sys_dia_apps = 2131492966;
    public static final int noti_sys_dia_close = 2131492967;
    public static final int noti_sys_dia_img = 2131492968;
    public static final int noti_sys_dia_junk = 2131492969;
    public static final int noti_sys_dia_setting = 2131492970;
    public static final int noti_sys_dia_temp = 2131492971;
    public static final int noti_ui_battery = 2131492972;
    public static final int noti_ui_boost = 2131492973;
    public static final int noti_ui_clean = 2131492974;
    public static final int noti_ui_temp = 2131492975;
    public static final int round_corner_progress_icon = 2131492979;
    public static final int toggle_btn_bg = 2131492992;

    /**
     * The private constructor stops instantiation, leaving the class as a namespace for its
     * constants.
     */
    private R$mipmap() {
    }
}
