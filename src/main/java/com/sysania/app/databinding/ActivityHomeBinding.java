package com.sysania.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;

/**
 * Gives the home screen typed access to its drawer, navigation view and two drawer lists, plus the
 * bindings of two included layouts. Those nested bindings, AppBarHomeBinding and
 * HeadSection2Binding, reach further views, so the view pager, for example, is found through
 * includedAppBar.includedContent.viewPager.
 */
public abstract class ActivityHomeBinding extends LayoutBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarHomeBinding includedAppBar;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final HeadSection2Binding included2;

  @NonNull
  public final RecyclerView listViewMenu;

  @NonNull
  public final RecyclerView extraList;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout, AppBarHomeBinding includedAppBar, NavigationView navView, HeadSection2Binding included2, RecyclerView listViewMenu, RecyclerView extraList) {
    super(_bindingComponent, _root);
    this.drawerLayout = drawerLayout;
    this.includedAppBar = includedAppBar;
    this.navView = navView;
    this.included2 = included2;
    this.listViewMenu = listViewMenu;
    this.extraList = extraList;
  }
}
