package ie.velnozo.puzzlegods;

public final class R {
    private R() {}
    public static final class color {
        public static int colorAccent=0x7f050055;
        public static int colorBlack=0x7f050056;
        public static int colorPrimary=0x7f050057;
        public static int colorPrimaryDark=0x7f050058;
        private color() {}
    }
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f060067;
        public static int activity_vertical_margin=0x7f060068;
        private dimen() {}
    }
    public static final class drawable {
        public static int ic_launcher_background=0x7f074342;
        private drawable() {}
    }
    public static final class id {
        public static int activity_main=0x7f090049;
        public static int sample_text=0x7f0901e7;
        private id() {}
    }
    public static final class layout {
        public static int activity_main=0x7f0c0027;
        private layout() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_foreground=0x7f0f0001;
        public static int ic_launcher_round=0x7f0f0002;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name=0x7f120047;
        public static int channel_description=0x7f12005c;
        public static int channel_name=0x7f12005d;
        public static int default_web_client_id=0x7f120083;
        public static int facebook_app_id=0x7f1200b9;
        public static int gcm_defaultSenderId=0x7f1200d8;
        public static int google_api_key=0x7f1200e7;
        public static int google_app_id=0x7f1200e8;
        public static int google_crash_reporting_api_key=0x7f1200e9;
        public static int google_storage_bucket=0x7f1200ea;
        public static int project_id=0x7f120264;
        private string() {}
    }
    public static final class style {
        public static int AppTheme=0x7f13000c;
        public static int NoActivityAnim=0x7f130153;
        public static int NoEnterAnim=0x7f130154;
        private style() {}
    }
}
