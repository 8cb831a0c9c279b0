/*
 * Callback type that receives a finished password as one string.
 */
package com.ui.util;

public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
