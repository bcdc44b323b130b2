/*
 * Android activity whose behavior is wholly inherited from Capacitor's BridgeActivity, which hosts
 * the web app.
 */
package com.valbelix.inventapp;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
