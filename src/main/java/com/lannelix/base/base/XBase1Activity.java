package com.lannelix.base.base;

import androidx.viewbinding.ViewBinding;

/**
 * The base of the account screens (login, register, password, area choice, settings): another
 * name of {@link XBaseActivity}, with its binding, hooks, toolbar and permission request.
 */
public abstract class XBase1Activity<T extends ViewBinding> extends XBaseActivity<T> {
}
