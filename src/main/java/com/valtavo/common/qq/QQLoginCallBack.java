package com.valtavo.common.qq;

/**
 * Handed by the game to the QQ module, which answers through it.
 */
public interface QQLoginCallBack {
}
