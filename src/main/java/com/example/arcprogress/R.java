package com.example.arcprogress;

public final class R {
	private R() {
	}

	public static final class string {
		public static final int app_name = 0x7f0f0039;

		private string() {
		}
	}

	public static final class attr {
		public static final int arc_progress_text_top_size = 0x7f04003c;
		public static final int arc_progress_text_size = 0x7f04003a;
		public static final int arc_unfinished_color = 0x7f040042;
		public static final int arc_finished_color = 0x7f040030;
		public static final int arc_progress = 0x7f040032;
		public static final int arc_stroke_width = 0x7f04003e;
		public static final int arc_suffix_text_size = 0x7f040041;
		public static final int arc_progress_text_bottom_color = 0x7f040036;
		public static final int arc_angle = 0x7f04002d;
		public static final int arc_progress_suffix_text_color = 0x7f040034;
		public static final int arc_progress_text_bottom_text = 0x7f040038;
		public static final int arc_progress_text_bottom_size = 0x7f040037;
		public static final int arc_bottom_text_size = 0x7f04002f;
		public static final int arc_progress_text_top_text = 0x7f04003d;
		public static final int arc_progress_text_top_color = 0x7f04003b;
		public static final int arc_suffix_text = 0x7f04003f;
		public static final int arc_progress_suffix_text = 0x7f040033;
		public static final int arc_progress_text_color = 0x7f040039;
		public static final int arc_suffix_text_padding = 0x7f040040;
		public static final int arc_progress_suffix_text_size = 0x7f040035;
		public static final int arc_max = 0x7f040031;
		public static final int arc_bottom_text = 0x7f04002e;
		public static final int decimal_digits = 0x7f0400cf;

		private attr() {
		}
	}

	public static final class styleable {
		public static final int ArcProgress_arc_progress_text_top_size = 0x0000000f;
		public static final int ArcProgress_arc_progress_text_size = 0x0000000d;
		public static final int ArcProgress_arc_progress = 0x00000005;
		public static final int ArcProgress_arc_unfinished_color = 0x00000015;
		public static final int ArcProgress_arc_finished_color = 0x00000003;
		public static final int ArcProgress_arc_stroke_width = 0x00000011;
		public static final int ArcProgress[] = { 0x7f04002d, 0x7f04002e,
				0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040032, 0x7f040033,
				0x7f040034, 0x7f040035, 0x7f040036, 0x7f040037, 0x7f040038,
				0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d,
				0x7f04003e, 0x7f04003f, 0x7f040040, 0x7f040041, 0x7f040042,
				0x7f0400cf };
		public static final int ArcProgress_arc_progress_text_bottom_size = 0x0000000a;
		public static final int ArcProgress_arc_bottom_text = 0x00000001;
		public static final int ArcProgress_arc_angle = 0x00000000;
		public static final int ArcProgress_arc_bottom_text_size = 0x00000002;
		public static final int ArcProgress_arc_progress_suffix_text = 0x00000006;
		public static final int ArcProgress_arc_progress_suffix_text_size = 0x00000008;
		public static final int ArcProgress_arc_progress_text_top_color = 0x0000000e;
		public static final int ArcProgress_arc_progress_text_top_text = 0x00000010;
		public static final int ArcProgress_arc_max = 0x00000004;
		public static final int ArcProgress_arc_progress_text_bottom_color = 0x00000009;
		public static final int ArcProgress_arc_progress_text_bottom_text = 0x0000000b;
		public static final int ArcProgress_arc_suffix_text_size = 0x00000014;
		public static final int ArcProgress_decimal_digits = 0x00000016;
		public static final int ArcProgress_arc_progress_text_color = 0x0000000c;
		public static final int ArcProgress_arc_progress_suffix_text_color = 0x00000007;
		public static final int ArcProgress_arc_suffix_text = 0x00000012;
		public static final int ArcProgress_arc_suffix_text_padding = 0x00000013;

		private styleable() {
		}
	}
}
