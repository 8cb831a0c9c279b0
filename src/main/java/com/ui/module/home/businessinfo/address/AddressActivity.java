/*
 * Empty activity that adds nothing to BaseActivity's behaviour.
 */
package com.ui.module.home.businessinfo.address;

import com.ui.module.BaseActivity;

public class AddressActivity extends BaseActivity {
}
