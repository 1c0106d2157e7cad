package com.nordatra;

public final class R {

    private R() {
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_background = 2131492865;
        public static final int ic_launcher_foreground = 2131492866;
        public static final int ic_launcher_round = 2131492867;

        private mipmap() {
        }
    }

    public static final class xml {

        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }

    public static final class string {

        public static final int app_name = 2131689500;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689519;
        public static final int default_web_client_id = 2131689540;
        public static final int gcm_defaultSenderId = 2131689558;
        public static final int google_api_key = 2131689559;
        public static final int google_app_id = 2131689560;
        public static final int google_crash_reporting_api_key = 2131689561;
        public static final int google_storage_bucket = 2131689562;
        public static final int project_id = 2131689627;

        private string() {
        }
    }

    public static final class drawable {

        public static final int home_status_container = 2131166682;
        public static final int ic_home_connect = 2131166693;
        public static final int ic_home_connected = 2131166694;
        public static final int ic_home_connected_point = 2131166695;
        public static final int ic_home_connecting_point = 2131166696;
        public static final int ic_home_onboard_consent = 2131166697;
        public static final int ic_notification = 2131166703;
        public static final int ic_quality_green_high = 2131166704;
        public static final int ic_quality_green_low = 2131166705;
        public static final int ic_quality_green_medium = 2131166706;
        public static final int ic_quality_high = 2131166707;
        public static final int ic_quality_low = 2131166708;
        public static final int ic_quality_medium = 2131166709;
        public static final int ic_quality_orange_high = 2131166710;
        public static final int ic_quality_orange_low = 2131166711;
        public static final int ic_quality_orange_medium = 2131166712;
        public static final int ic_quality_red_high = 2131166713;
        public static final int ic_quality_red_low = 2131166714;
        public static final int ic_quality_red_medium = 2131166715;
        public static final int img_home_background = 2131166721;

        private drawable() {
        }
    }

    public static final class style {

        public static final int Theme_NordaTraVPN = 2131755483;
        public static final int Theme_NordaTraVPN_SplashScreen = 2131755484;

        private style() {
        }
    }

    public static final class color {

        public static final int black = 2131034145;
        public static final int purple_200 = 2131034315;
        public static final int purple_500 = 2131034316;
        public static final int purple_700 = 2131034317;
        public static final int teal_200 = 2131034331;
        public static final int teal_700 = 2131034332;
        public static final int white = 2131034339;

        private color() {
        }
    }
}
