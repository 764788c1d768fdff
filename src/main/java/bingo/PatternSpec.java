package bingo;

/** Winning pattern drawn over a card; the card view takes one but draws none yet. */
public final class PatternSpec {
}
