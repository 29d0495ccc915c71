package com.lansarix.pro.apps.finger.battery.charger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int box_green=0x7f020000;
        public static final int box_red=0x7f020001;
        public static final int circle=0x7f020002;
        public static final int circle_play=0x7f020003;
        public static final int circle_press=0x7f020004;
        public static final int green_thumb=0x7f020005;
        public static final int header_bg=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int level_1=0x7f020008;
        public static final int level_2=0x7f020009;
        public static final int level_3=0x7f02000a;
        public static final int level_4=0x7f02000b;
        public static final int move_anim=0x7f02000c;
        public static final int rate_app=0x7f02000d;
        public static final int red_thumb=0x7f02000e;
        public static final int scann_bar2=0x7f02000f;
        public static final int share=0x7f020010;
        public static final int shift=0x7f020011;
        public static final int trans=0x7f020012;
    }
    public static final class id {
        public static final int circle_layout=0x7f09000b;
        public static final int img_rate=0x7f090008;
        public static final int img_share=0x7f090009;
        public static final int layout_rate=0x7f090007;
        public static final int print_icon=0x7f090006;
        public static final int scan_line=0x7f090005;
        public static final int scanner=0x7f090004;
        public static final int seekbarImg1=0x7f090001;
        public static final int seekbarImg2=0x7f090002;
        public static final int select=0x7f09000a;
        public static final int startAppBanner=0x7f090000;
        public static final int thumb_layout=0x7f090003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_start=0x7f030001;
    }
    public static final class raw {
        public static final int click=0x7f050000;
        public static final int scanning=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int adMobId=0x7f070003;
        public static final int adMobInterstitialId=0x7f070004;
        public static final int app_name=0x7f070000;
        public static final int gender=0x7f070002;
        public static final int title_activity_start=0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
