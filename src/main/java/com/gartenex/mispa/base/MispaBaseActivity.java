/*
 * Subclasses BaseActivity without adding any members or behaviour.
 */
package com.gartenex.mispa.base;

public class MispaBaseActivity extends BaseActivity {
}
