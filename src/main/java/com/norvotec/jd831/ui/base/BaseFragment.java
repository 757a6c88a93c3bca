package com.norvotec.jd831.ui.base;

/**
 * The app's tab fragment base: the base library's BaseFragment (xUtils view injection, lazyLoad once
 * the tab is first shown), under the package the newer tabs import.
 */
public abstract class BaseFragment extends com.lannelix.base.base.BaseFragment {
}
