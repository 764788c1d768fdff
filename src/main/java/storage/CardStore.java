package storage;

/** Where a game's cards are kept between sessions. */
public interface CardStore {
}
