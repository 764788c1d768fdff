package attrs;

import com.sytadex.bingocards.R;

/** The card view's styleable attributes (index 5: card background colour). */
public final class StyleableAttrs {
    public static final int[] CARD_VIEW = R.styleable.BingoCardView;
}
