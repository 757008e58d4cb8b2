package com.elsarix.extension.notifications;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020000;
        public static int notification_calendar=0x7f020001;
        public static int notification_document=0x7f020002;
        public static int notification_error=0x7f020003;
        public static int notification_flag=0x7f020004;
        public static int notification_mail=0x7f020005;
        public static int notification_preferences=0x7f020006;
        public static int notification_star=0x7f020007;
    }
    public static final class layout {
        public static int main=0x7f030000;
    }
    public static final class string {
        public static int app_name=0x7f040001;
        public static int hello=0x7f040000;
    }
}
