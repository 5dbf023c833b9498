/*
 * Callbacks by which hosted screens ask the main screen to switch tab or section, show loading for
 * a tag, toggle the toolbar mode, open teletransmission at a URL or log out.
 */
package com.selvivan.henner.core;

/**
 * The main screen, as the screens it hosts ask it to move on: to a tab, a section, the log-out.
 */
public interface AppEventListener {

    void setLoadingState(String tag, boolean isLoading);

    void selectTab(int position);

    void showMyDemands();

    void showDispatchedCares();

    void showInformation();

    void showHealthBook();

    void showAccount();

    void logout();

    void showHennerPass();

    void setToolbarMode(boolean toolbarModeEnable);

    void showTeletransmission(String url);
}
