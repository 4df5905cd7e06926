package com.mitanor.moreDroid;

public final class R {
    public static final class attr {
        public static final int compactText = 2130772074;
        public static final int expanded = 2130772069;
        public static final int expandedText = 2130772075;
        public static final int moreBar = 2130772070;
        public static final int moreBarDefaultViewHeight = 2130772071;
        public static final int moreBarFadeColor = 2130772072;
        public static final int moreBarOnRight = 2130772073;
        public static final int showAndHideChildren = 2130772076;
        public static final int text = 2130772066;
        public static final int textSize = 2130772067;
        public static final int titleRowPadding = 2130772068;
    }
    public static final class color {
        public static final int gray = 2131099655;
        public static final int transparent = 2131099654;
    }
    public static final class drawable {
        public static final int aaa = 2130837504;
        public static final int expander_ic_maximized = 2130837677;
        public static final int expander_ic_minimized = 2130837678;
        public static final int icon = 2130837718;
        public static final int title_row_bkgnd = 2130837782;
    }
    public static final class string {
        public static final int app_name = 2131361805;
        public static final int hello = 2131361806;
    }
    public static final class styleable {
        public static final int ExpandoLayout_compactText = 8;
        public static final int ExpandoLayout_expanded = 3;
        public static final int ExpandoLayout_expandedText = 9;
        public static final int ExpandoLayout_moreBar = 4;
        public static final int ExpandoLayout_moreBarDefaultViewHeight = 5;
        public static final int ExpandoLayout_moreBarFadeColor = 6;
        public static final int ExpandoLayout_moreBarOnRight = 7;
        public static final int ExpandoLayout_showAndHideChildren = 10;
        public static final int ExpandoLayout_text = 0;
        public static final int ExpandoLayout_textSize = 1;
        public static final int ExpandoLayout_titleRowPadding = 2;
        public static final int[] ExpandoLayout = { 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076 };
    }
}
