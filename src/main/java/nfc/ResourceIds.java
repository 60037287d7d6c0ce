/*
 * Groups R resource ids by kind in nested holder classes of ints, read from R.id, R.drawable,
 * R.style, R.string, R.color, R.layout and R.dimen. Some fields are set in their declarations and
 * others in static blocks; under Java's rules a field assigned in a static block is never a
 * constant variable, so callers read it from the holder at run time instead of having its value
 * copied into their own class files. Each holder's static block runs once, when that holder class
 * is initialized.
 */
package nfc;

import com.elrato.android.R;

/**
 * Aggregated resource identifiers.
 */
public final class ResourceIds {
    /**
     * All four fields are assigned in the static block below, so every one of them is read at run
     * time rather than inlined.
     */
    public static final class LayoutIds {
        public static final int firstLayoutId;
        public static final int secondLayoutId;
        public final static int thirdLayoutId;
        public static final int fourthLayoutId;

        static {
            // The four layout IDs are R fields with consecutive values, which public.xml pins.
            firstLayoutId = R.id.id_079b;
            secondLayoutId = R.id.id_079c;
            thirdLayoutId = R.id.id_079d;
            fourthLayoutId = R.id.id_079e;
        }
    }

    /**
     * Both ids use declaration initializers, so whether they are inlined into callers depends on
     * whether the R fields are constants themselves.
     */
    public static final class DrawableIds {
        public static final int firstDrawableId = R.drawable.drawable_025f;
        public static final int secondDrawableId = R.drawable.drawable_0260;
    }

    public static final class StyleIds {
        public static final int firstStyleId = R.style.style_0321;
        public static final int secondStyleId = R.style.style_0322;
    }

    /**
     * Mixes both styles: first, third, fourth and fifth use declaration initializers, while second
     * and sixth through tenth are set in the static block, so only the latter are certain to be
     * read at run time.
     */
    public static final class StringIds {
        public static final int firstStringId = R.string.string_05ae;
        public static final int secondStringId;
        public final static int thirdStringId = R.string.string_05b0;
        public static final int fourthStringId = R.string.string_05b1;
        public static final int fifthStringId = R.string.string_05b2;
        public static final int sixthStringId;
        public static final int seventhStringId;
        public static final int eighthStringId;
        public static final int ninthStringId;
        public static final int tenthStringId;

        static {
            secondStringId = R.string.string_05af;
            sixthStringId = R.string.string_05b3;
            seventhStringId = R.string.string_05b4;
            eighthStringId = R.string.string_05b5;
            ninthStringId = R.string.string_05b6;
            tenthStringId = R.string.string_05b7;
        }
    }

    public static final class ColorIds {
        public static final int firstColorId = R.color.color_0281;
        public static final int secondColorId = R.color.color_0282;
        public final static int thirdColorId = R.color.color_0283;
    }

    /**
     * menuId is set in a static block from R.layout, so it too is read at run time.
     */
    public static final class MenuIds {
        public static final int menuId;

        static {
            menuId = R.layout.nfc_menu;
        }
    }

    public static final class DimenIds {
        public final static int firstDimenId = R.dimen.dimen_021d;
        public static final int secondDimenId = R.dimen.dimen_021e;
    }
}
