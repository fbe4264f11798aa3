package cn.cyvero.tbhru.qcgu;

public final class R {

    public static final class array {
        public static final int amountnames = 2131034112;
        public static final int amountprefix = 2131034113;
        public static final int bgSwitchInterval_names = 2131034118;
        public static final int bgSwitchInterval_values = 2131034119;
        public static final int sizenames = 2131034114;
        public static final int sizeprefix = 2131034115;
        public static final int speednames = 2131034116;
        public static final int speedprefix = 2131034117;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int icon = 2130837504;
    }

    public static final class string {
        public static final int ad_server = 2130968583;
        public static final int amount_title = 2130968587;
        public static final int app_id = 2130968579;
        public static final int app_name = 2130968581;
        public static final int app_type = 2130968580;
        public static final int app_version = 2130968578;
        public static final int base_version = 2130968576;
        public static final int bgSwitchInterval_title = 2130968590;
        public static final int channel_id = 2130968582;
        public static final int matrix_version = 2130968577;
        public static final int service_name = 2130968584;
        public static final int settings = 2130968585;
        public static final int setupLwp_title = 2130968586;
        public static final int size_title = 2130968588;
        public static final int speed_title = 2130968589;
    }

    public static final class style {
        public static final int AppTheme = 2131099648;
    }

    public static final class xml {
        public static final int config = 2130903040;
        public static final int settings = 2130903041;
        public static final int wallpaper = 2130903042;
    }
}
