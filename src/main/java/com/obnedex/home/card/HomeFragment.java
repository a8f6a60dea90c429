/*
 * Base class for the card fragments that gives them typed access to the hosting Home activity.
 */
package com.obnedex.home.card;

import android.app.Fragment;

import com.obnedex.home.Home;

public class HomeFragment extends Fragment {
    public Home getHome() {
        return (Home)this.getActivity();
    }
}
