package name.mimeria.app.libs.emptylayout;

public final class R {
    private R() {
    }

    public static final class id {

        public static final int buttonEmpty = 0x7f0900f1;
        public static final int buttonError = 0x7f0900f2;
        public static final int buttonLoading = 0x7f0900f3;
        public static final int imageViewLoading = 0x7f090216;
        public static final int textViewMessage = 0x7f09042c;

        private id() {
        }
    }


    public static final class drawable {

        public static final int bg_empty_button = 0x7f0800b2;
        public static final int ic_empty = 0x7f08019a;
        public static final int ic_error = 0x7f08019b;
        public static final int ic_launcher = 0x7f08019c;
        public static final int ic_loading = 0x7f08019d;

        private drawable() {
        }
    }


    public static final class layout {

        public static final int view_empty = 0x7f0b0164;
        public static final int view_error = 0x7f0b0165;
        public static final int view_loading = 0x7f0b0176;

        private layout() {
        }
    }


    public static final class string {

        public static final int app_name = 0x7f0f0039;
        public static final int empty_button = 0x7f0f007c;
        public static final int empty_message = 0x7f0f007e;
        public static final int error_button = 0x7f0f008d;
        public static final int error_message = 0x7f0f008e;
        public static final int loading_button = 0x7f0f00ba;
        public static final int loading_message = 0x7f0f00bb;

        private string() {
        }
    }

}
