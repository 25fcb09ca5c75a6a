package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int progress_bar = 0x7f0901d0;
        public static int progress_spinner = 0x7f0901d3;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f060067;
        public static int activity_vertical_margin = 0x7f060068;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f120047;
        public static int channel_description = 0x7f12005c;
        public static int channel_name = 0x7f12005d;
        public static int facebook_app_id = 0x7f1200b9;
    }

    public static final class layout {
        private layout() {}

        public static int progress_bar = 0x7f0c0095;
        public static int progress_spinner = 0x7f0c0096;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f050055;
        public static int colorPrimary = 0x7f050057;
        public static int colorPrimaryDark = 0x7f050058;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
    }

    public static final class raw {
        private raw() {}

        public static int ic_launcher = 0x7f110001;
        public static int ic_launcher_square = 0x7f110002;
        public static int notification_sound = 0x7f110004;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f13000c;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f074342;
        public static int icon = 0x7f074374;
        public static int lg_spinner_gold = 0x7f074383;
        public static int spinner = 0x7f0748ba;
    }
}
