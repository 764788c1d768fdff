/*
 * The mode decides the "75/" or "90/" prefix when a card is encoded.
 */
package bingo;

/** Card type: 75-ball (5x5 grid) or 90-ball (3x9 grid). */
public enum BingoMode {
    MODE75,
    MODE90
}
