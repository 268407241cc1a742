package com.valtavo.common.taptap.callback;

/**
 * Handed by the game to the TapTap module, which answers through it.
 */
public interface TAPTAPVerifiedCallback {
}
