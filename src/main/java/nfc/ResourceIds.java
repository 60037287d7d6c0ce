package nfc;

/**
 * Aggregated resource identifiers.
 */
public final class ResourceIds {
    /**
     * Constants assigned in a static block are not compile-time constants, so other classes read
     * them at run time instead of inlining them.
     */
    public static final class LayoutIds {
        public static final int firstLayoutId;
        public static final int secondLayoutId;
        public final static int thirdLayoutId;
        public static final int fourthLayoutId;

        static {
            // The four layout IDs are consecutive; keep them in step if the resource table is
            // regenerated.
            firstLayoutId = 2131363739;
            secondLayoutId = 2131363740;
            thirdLayoutId = 2131363741;
            fourthLayoutId = 2131363742;
        }
    }

    /**
     * Literal initializers make these compile-time constants, which callers inline; changing one
     * requires recompiling every user.
     */
    public static final class DrawableIds {
        public static final int firstDrawableId = 2131231327;
        public static final int secondDrawableId = 2131231328;
    }

    public static final class StyleIds {
        public static final int firstStyleId = 2131952417;
        public static final int secondStyleId = 2131952418;
    }

    public static final class StringIds {
        public static final int firstStringId = 2131887534;
        public static final int secondStringId;
        public final static int thirdStringId = 2131887536;
        public static final int fourthStringId = 2131887537;
        public static final int fifthStringId = 2131887538;
        public static final int sixthStringId;
        public static final int seventhStringId;
        public static final int eighthStringId;
        public static final int ninthStringId;
        public static final int tenthStringId;

        static {
            secondStringId = 2131887535;
            sixthStringId = 2131887539;
            seventhStringId = 2131887540;
            eighthStringId = 2131887541;
            ninthStringId = 2131887542;
            tenthStringId = 2131887543;
        }
    }

    public static final class ColorIds {
        public static final int firstColorId = 2131100289;
        public static final int secondColorId = 2131100290;
        public final static int thirdColorId = 2131100291;
    }

    public static final class MenuIds {
        public static final int menuId;

        static {
            menuId = 2131558803;
        }
    }

    public static final class DimenIds {
        public final static int firstDimenId = 2131165725;
        public static final int secondDimenId = 2131165726;
    }
}
