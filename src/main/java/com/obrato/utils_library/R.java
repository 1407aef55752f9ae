package com.obrato.utils_library;

public final class R {
    private R() {
    }

    public static final class string {
        public static int xy_utils_app_name = 2131821003;
        public static int xy_utils__choose_one = 2131821000;
        public static int xy_utils__dialog_confirm = 2131821002;
        public static int xy_utils__dialog_cancel = 2131821001;

        private string() {
        }
    }
    public static final class style {
        public static int XY_Utils_ActivityTranslucent = 2131887266;
        private style() {
        }
    }
    public static final class xml {
        public static int xy_utils_code_provider_paths = 2132017157;

        private xml() {
        }
    }
}
