package it.ixtevik.ixtevik_scommesse;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f050033;
        public static int colorPrimary = 0x7f050034;
        public static int colorPrimaryDark = 0x7f050035;
        public static int splash_background = 0x7f050304;
    }

    public static final class drawable {
        private drawable() {}

        public static int launch_screen = 0x7f07009a;
        public static int splash_screen = 0x7f0700e3;
    }

    public static final class id {
        private id() {}

        public static int imageView = 0x7f0800e6;
    }

    public static final class layout {
        private layout() {}

        public static int splash_screen_layout = 0x7f0b006c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int splash = 0x7f0d0001;
        public static int splash_foreground = 0x7f0d0002;
        public static int splash_round = 0x7f0d0003;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0f001c;
        public static int app_name_test = 0x7f0f001d;
        public static int asset_statements = 0x7f0f001f;
        public static int asset_statements_test = 0x7f0f0020;
        public static int file_provider_name = 0x7f0f005b;
        public static int file_provider_test_name = 0x7f0f005c;
        public static int force_update_cancel_text = 0x7f0f005d;
        public static int force_update_ok_text = 0x7f0f005e;
        public static int go_to_download_text = 0x7f0f005f;
        public static int update_cancel_text = 0x7f0f00b6;
        public static int update_ok_text = 0x7f0f00b8;
        public static int version_check_failed_text = 0x7f0f00b9;
    }

    public static final class style {
        private style() {}

        public static int Theme_IxtevikScommesse = 0x7f100221;
        public static int Theme_Default = 0x7f100222;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;
        public static int filepaths = 0x7f120002;
    }
}
