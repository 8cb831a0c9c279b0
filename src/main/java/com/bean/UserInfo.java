package com.bean;

/**
 * Held by App beside the UserBean; the calls that send the user id read it from the UserBean.
 */
public class UserInfo {
}
