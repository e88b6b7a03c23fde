/*
 * Lists the separate drawing steps as one contract, with start as the single entry point for
 * callers.
 */
package com.telvovel.android.util;

/**
 * The steps that compose a red envelope's share picture; start() runs them in order and saves the
 * result.
 */
public interface RedPackageImage {

    void start();

    void drawBackground();

    void getCircleHeaderIcon();

    void drawTitle();

    void drawHeaderIcon();

    void drawMiles();

    void drawMoney();

    void drawRule();

    void drawReceiveCode();

    void drawReceiveMethod();

    void drawQRCode();
}
