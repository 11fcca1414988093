/*
 * Declares no members, so this ViewModel holds no state or behaviour.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {

}
