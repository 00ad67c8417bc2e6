package ru.pellevo.preview;

public final class R {
    private R() {}

    public static final class drawable {
        public static int app_icon = 0x7f040000;
        public static int launcher_icon = 0x7f040001;
        public static int launcher_logo = 0x7f040002;

        private drawable() {}
    }

    public static final class string {
        public static int app_name = 0x7f080000;
        public static int connection_error = 0x7f080001;
        public static int no_link_app = 0x7f080002;
        public static int retry = 0x7f080003;
        public static int secure_connection_error = 0x7f080004;
        public static int server_error = 0x7f080005;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f090000;

        private style() {}
    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f0b0000;

        private xml() {}
    }
}
