/*
 * Drawer menu: a white list of four fixed rows. A tap sends the row's position to the host
 * activity, which must implement NavigationDrawerCallbacks, and then closes the drawer. The host
 * must call setup with its DrawerLayout and Toolbar before any row is tapped or closeDrawer is
 * called, because both use the stored layout.
 */
package videoplayer.xxvideoplayer.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import videoplayer.xxvideoplayer.R;
import videoplayer.xxvideoplayer.inter.NavigationDrawerCallbacks;

/**
 * The drawer's menu. A tapped row goes to the host activity, which is its NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {
    private DrawerLayout mDrawerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setBackgroundColor(Color.WHITE);
        // These positions are what the host receives: 0 All Video, 1 Folder, 2 Search, 3 Settings.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                new String[]{"All Video", "Folder", "Search", "Settings"}));
        list.setOnItemClickListener(this);
        return list;
    }

    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's toggle icon match whether the drawer is open right now.
        toggle.syncState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
        closeDrawer();
    }

    public void closeDrawer() {
        // Closing without animation means isDrawerOpen reports false as soon as this returns.
        mDrawerLayout.closeDrawer(GravityCompat.START, false);
    }

    public boolean isDrawerOpen() {
        // The null check lets callers ask before setup has run, and the answer is then false.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START);
    }
}
