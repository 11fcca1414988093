/*
 * Declares an empty public class with no fields or methods.
 */
package com.sysania.app;

public class DataBindingInfo {
}
