/*
 * Key and option codes that the exit dialog and the game screen must agree on.
 */
package com.lanlefen.bingo.ui.cardgame

/** Result of the exit dialog ("exitDialog"): the option under this key says what the game screen does next. */
const val EXIT_DIALOG_OPTION_KEY = "exitDialogOption"
const val EXIT_DIALOG_DISCARD = 0
const val EXIT_DIALOG_KEEP = 1
