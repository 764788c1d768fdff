/*
 * Plain public fields so Gson can fill them; a field stays null when its JSON key is absent.
 */
package com.sytadex.common.data.bingomode.model;

/**
 * One row of assets/bingo_mode.json, read by Gson: a lowercase ISO country code and the bingo mode
 * ("75" or "90") played there.
 */
public final class CountryMode {
    public String country;
    public String mode;
}
