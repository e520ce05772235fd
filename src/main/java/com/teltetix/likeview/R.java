package com.teltetix.likeview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ksg_curve_duration = 0x7f0402f5;
        public static final int ksg_default_image = 0x7f0402f6;
        public static final int ksg_enter_duration = 0x7f0402f7;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int default_favor = 0x7f08010f;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f130027;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] KsgLikeView = {0x7f0402f5, 0x7f0402f6, 0x7f0402f7};
        public static final int KsgLikeView_ksg_curve_duration = 0x00000000;
        public static final int KsgLikeView_ksg_default_image = 0x00000001;
        public static final int KsgLikeView_ksg_enter_duration = 0x00000002;

        private styleable() {
        }
    }
}
