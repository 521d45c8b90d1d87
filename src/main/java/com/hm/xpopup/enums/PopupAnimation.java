/*
 * Lists the directions a popup's content can enter from, with or without a fade; the enum only
 * names them and holds no values.
 */
package com.hm.xpopup.enums;

/**
 * How a popup's content moves in: from outside the parent's edge (TranslateFrom*), or from just
 * outside its own bounds while fading in (TranslateAlphaFrom*).
 */
public enum PopupAnimation {
    TranslateAlphaFromLeft,
    TranslateAlphaFromRight,
    TranslateAlphaFromTop,
    TranslateAlphaFromBottom,
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom
}
