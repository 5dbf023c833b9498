/*
 * Joins the base MVP view contract with state and message display operations.
 */
package com.selvivan.henner.core;

import com.selvivan.android.mvp.BasePresenter;
import com.selvivan.android.mvp.BaseView;

public interface AppView<P extends BasePresenter> extends BaseView<P>, StateAndMessagesDisplayer {
}
