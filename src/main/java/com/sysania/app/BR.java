/*
 * Defines binding variable ids for the app; only _all exists, with id 0.
 */
package com.sysania.app;

public class BR {
    public static final int _all = 0;
}
