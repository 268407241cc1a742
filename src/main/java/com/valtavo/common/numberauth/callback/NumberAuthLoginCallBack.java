package com.valtavo.common.numberauth.callback;

/**
 * Handed by the game to the number-auth module, which answers through it.
 */
public interface NumberAuthLoginCallBack {
}
