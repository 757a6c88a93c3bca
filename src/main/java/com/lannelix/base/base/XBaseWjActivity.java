package com.lannelix.base.base;

import androidx.viewbinding.ViewBinding;

/**
 * The base of the questionnaire screen: another name of {@link XBaseActivity}, with its binding,
 * hooks, toolbar and permission request.
 */
public abstract class XBaseWjActivity<T extends ViewBinding> extends XBaseActivity<T> {
}
