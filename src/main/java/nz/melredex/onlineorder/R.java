package nz.melredex.onlineorder;

public final class R {
    private R() {}

    public static final class drawable {
        public static int dot = 0x7f070086;
        public static int ic_stat_print = 0x7f070099;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        private mipmap() {}
    }

    public static final class color {
        public static int gb_orange = 0x7f050063;
        public static int gb_orange_dark = 0x7f050064;
        public static int gb_bg = 0x7f05005e;
        public static int gb_card = 0x7f05005f;
        public static int gb_text = 0x7f050065;
        public static int gb_muted = 0x7f050061;
        public static int gb_ok = 0x7f050062;
        public static int gb_bad = 0x7f05005d;
        public static int gb_icon_bg = 0x7f050060;
        private color() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001e;
        public static int tagline = 0x7f0f00d7;
        public static int shop_address = 0x7f0f00cf;
        public static int printers = 0x7f0f00c2;
        public static int settings = 0x7f0f00ce;
        public static int stop_app = 0x7f0f00d6;
        public static int allow = 0x7f0f001c;
        public static int back = 0x7f0f0020;
        public static int width_mm = 0x7f0f00db;
        public static int language = 0x7f0f004d;
        public static int save_connect = 0x7f0f00c9;
        public static int test_print = 0x7f0f00d9;
        public static int copies = 0x7f0f003d;
        public static int no_jobs = 0x7f0f00b5;
        public static int reprint = 0x7f0f00c6;
        public static int network = 0x7f0f00b3;
        public static int ip_address = 0x7f0f004a;
        public static int pair_code = 0x7f0f00b7;
        public static int pair_connect = 0x7f0f00b8;
        public static int device_key = 0x7f0f003e;
        public static int device_key_saved = 0x7f0f0040;
        public static int device_key_help = 0x7f0f003f;
        public static int printers_help = 0x7f0f00c3;
        public static int choose_food = 0x7f0f0039;
        public static int edit = 0x7f0f0041;
        public static int remove = 0x7f0f00c5;
        public static int add_printer = 0x7f0f001b;
        public static int pair_help = 0x7f0f00b9;
        public static int bookings = 0x7f0f0025;
        public static int recent_jobs = 0x7f0f00c4;
        public static int new_orders = 0x7f0f00b4;
        public static int connection = 0x7f0f003c;
        public static int connect_title = 0x7f0f003b;
        public static int save = 0x7f0f00c8;
        public static int port = 0x7f0f00bf;
        public static int food = 0x7f0f0047;
        public static int options = 0x7f0f00b6;
        public static int printer = 0x7f0f00c0;
        public static int printer_name = 0x7f0f00c1;
        public static int lock = 0x7f0f004e;
        public static int channel_service = 0x7f0f0034;
        public static int channel_orders = 0x7f0f0033;
        public static int role = 0x7f0f00c7;
        public static int sound = 0x7f0f00d2;
        public static int sound_loud = 0x7f0f00d3;
        public static int sound_repeat = 0x7f0f00d4;
        public static int keep_awake = 0x7f0f004c;
        public static int battery_title = 0x7f0f0023;
        public static int battery_text = 0x7f0f0022;
        public static int battery_button = 0x7f0f0021;
        public static int bluetooth = 0x7f0f0024;
        public static int choose_bt = 0x7f0f0038;
        public static int test = 0x7f0f00d8;
        public static int text_as_image = 0x7f0f00da;
        private string() {}
    }

    public static final class style {
        public static int GbHeader = 0x7f100123;
        public static int GbHeaderTitle = 0x7f100125;
        public static int GbHeaderButton = 0x7f100124;
        public static int GbCard = 0x7f100122;
        public static int GbHelp = 0x7f100126;
        public static int GbSection = 0x7f100127;
        public static int Theme_OnlineOrder = 0x7f10027a;
        private style() {}
    }

    public static final class id {
        public static int title = 0x7f0801d8;
        public static int settingsButton = 0x7f08018d;
        public static int stopButton = 0x7f0801b2;
        public static int versionText = 0x7f0801ef;
        public static int statusText = 0x7f0801b0;
        public static int statusDetail = 0x7f0801ae;
        public static int backButton = 0x7f080053;
        public static int language = 0x7f0800e6;
        public static int lockButton = 0x7f0800f0;
        public static int soundSwitch = 0x7f08019c;
        public static int soundLoud = 0x7f08019a;
        public static int soundRepeat = 0x7f08019b;
        public static int awakeSwitch = 0x7f080052;
        public static int batteryCard = 0x7f080057;
        public static int batteryButton = 0x7f080056;
        public static int shopUrl = 0x7f08018e;
        public static int pairCode = 0x7f08014f;
        public static int pairConnect = 0x7f080150;
        public static int deviceKeyLayout = 0x7f080091;
        public static int deviceKey = 0x7f080090;
        public static int saveConnect = 0x7f080175;
        public static int foodText = 0x7f0800bf;
        public static int chooseFood = 0x7f08006c;
        public static int foodRow = 0x7f0800be;
        public static int emptyText = 0x7f0800a8;
        public static int bookings = 0x7f08005b;
        public static int newOrders = 0x7f080135;
        public static int addPrinter = 0x7f080044;
        public static int printerList = 0x7f080162;
        public static int printerName = 0x7f080163;
        public static int printerInfo = 0x7f080161;
        public static int printerEdit = 0x7f080160;
        public static int printerTest = 0x7f080164;
        public static int connection = 0x7f080078;
        public static int connTcp = 0x7f080077;
        public static int connBt = 0x7f080076;
        public static int tcpGroup = 0x7f0801c4;
        public static int host = 0x7f0800d0;
        public static int port = 0x7f08015c;
        public static int btGroup = 0x7f08005f;
        public static int chooseBt = 0x7f08006b;
        public static int btDevice = 0x7f08005e;
        public static int role = 0x7f080171;
        public static int name = 0x7f08012c;
        public static int width = 0x7f0801f7;
        public static int copies = 0x7f08007e;
        public static int textAsImage = 0x7f0801c8;
        public static int save = 0x7f080174;
        public static int testPrint = 0x7f0801c5;
        public static int remove = 0x7f08016a;
        public static int statusDot = 0x7f0801af;
        public static int jobList = 0x7f0800dd;
        public static int jobWhat = 0x7f0800e2;
        public static int jobOrder = 0x7f0800de;
        public static int jobTime = 0x7f0800e1;
        public static int jobResult = 0x7f0800e0;
        public static int jobReprint = 0x7f0800df;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_settings = 0x7f0b001e;
        public static int activity_printer = 0x7f0b001d;
        public static int item_job = 0x7f0b0031;
        public static int item_printer = 0x7f0b0032;
        private layout() {}
    }

}
