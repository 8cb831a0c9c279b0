/*
 * Declares an empty public class with no fields or methods.
 */
package com.ui.pay.wx;

public class AppJumpMiniProgramUtil {
}
