package com.zenderia.screenlock.simplelock;

public final class R {
    public static final class anim {
        public static final int move=0x7f040000;
    }
    public static final class array {
        public static final int themes_array=0x7f080000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int bgbcakground=0x7f020001;
        public static final int bgnew=0x7f020002;
        public static final int bigbt=0x7f020003;
        public static final int blackwoodenbg=0x7f020004;
        public static final int blueseabg=0x7f020005;
        public static final int buttonbg=0x7f020006;
        public static final int call=0x7f020007;
        public static final int centerbrightbg=0x7f020008;
        public static final int deepbluesea=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int message=0x7f02000b;
        public static final int woodenbg=0x7f02000c;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0012;
        public static final int adLayout=0x7f0b0001;
        public static final int adView=0x7f0b0002;
        public static final int button2=0x7f0b000f;
        public static final int centrelayout=0x7f0b0003;
        public static final int currentTime=0x7f0b0004;
        public static final int defaultbg=0x7f0b0010;
        public static final int img1=0x7f0b000e;
        public static final int lock=0x7f0b000a;
        public static final int lockdown=0x7f0b0009;
        public static final int lockleft=0x7f0b0007;
        public static final int lockright=0x7f0b0006;
        public static final int lockup=0x7f0b0008;
        public static final int monthweek=0x7f0b0005;
        public static final int rellayout=0x7f0b000b;
        public static final int rl=0x7f0b0000;
        public static final int savesetting=0x7f0b0011;
        public static final int spinner1=0x7f0b000d;
        public static final int textView1=0x7f0b000c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int settings=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int billiyardsound=0x7f050000;
        public static final int selected=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int applist=0x7f070003;
        public static final int choosebg=0x7f070005;
        public static final int hello_world=0x7f070002;
        public static final int savesettings=0x7f070004;
        public static final int selectwidget=0x7f070008;
        public static final int setdefaultbg=0x7f070006;
        public static final int settingscreen=0x7f070007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
