/*
 * Implemented by the drawer's host, which receives the tapped row's position, 0 to 3.
 */
package videoplayer.xxvideoplayer.inter;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
