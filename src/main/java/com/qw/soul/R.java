package com.qw.soul;

public final class R {
    private R() {}

    public static final class string {
        public static final int permission_calender = 2131689617;
        public static final int permission_call = 2131689618;
        public static final int permission_camera = 2131689619;
        public static final int permission_contact = 2131689620;
        public static final int permission_jump_failed = 2131689621;
        public static final int permission_location = 2131689622;
        public static final int permission_microphone = 2131689623;
        public static final int permission_phone_status = 2131689624;
        public static final int permission_sensor = 2131689625;
        public static final int permission_sms = 2131689626;
        public static final int permission_storage = 2131689627;
        public static final int permission_undefined = 2131689628;

        private string() {}
    }
}
