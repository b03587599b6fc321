package com.example.myassets;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int gradient_end_1 = 0x7f060085;
        public static final int gradient_end_10 = 0x7f060086;
        public static final int gradient_end_11 = 0x7f060087;
        public static final int gradient_end_12 = 0x7f060088;
        public static final int gradient_end_13 = 0x7f060089;
        public static final int gradient_end_14 = 0x7f06008a;
        public static final int gradient_end_2 = 0x7f06008b;
        public static final int gradient_end_3 = 0x7f06008c;
        public static final int gradient_end_4 = 0x7f06008d;
        public static final int gradient_end_5 = 0x7f06008e;
        public static final int gradient_end_6 = 0x7f06008f;
        public static final int gradient_end_7 = 0x7f060090;
        public static final int gradient_end_8 = 0x7f060091;
        public static final int gradient_end_9 = 0x7f060092;
        public static final int gradient_start_1 = 0x7f060093;
        public static final int gradient_start_10 = 0x7f060094;
        public static final int gradient_start_11 = 0x7f060095;
        public static final int gradient_start_12 = 0x7f060096;
        public static final int gradient_start_13 = 0x7f060097;
        public static final int gradient_start_14 = 0x7f060098;
        public static final int gradient_start_2 = 0x7f060099;
        public static final int gradient_start_3 = 0x7f06009a;
        public static final int gradient_start_4 = 0x7f06009b;
        public static final int gradient_start_5 = 0x7f06009c;
        public static final int gradient_start_6 = 0x7f06009d;
        public static final int gradient_start_7 = 0x7f06009e;
        public static final int gradient_start_8 = 0x7f06009f;
        public static final int gradient_start_9 = 0x7f0600a0;
        public static final int solid1 = 0x7f06035b;
        public static final int solid10 = 0x7f06035c;
        public static final int solid11 = 0x7f06035d;
        public static final int solid12 = 0x7f06035e;
        public static final int solid13 = 0x7f06035f;
        public static final int solid14 = 0x7f060360;
        public static final int solid2 = 0x7f060361;
        public static final int solid3 = 0x7f060362;
        public static final int solid4 = 0x7f060363;
        public static final int solid5 = 0x7f060364;
        public static final int solid6 = 0x7f060365;
        public static final int solid7 = 0x7f060366;
        public static final int solid8 = 0x7f060367;
        public static final int solid9 = 0x7f060368;

        private color() {
        }
    }
}
