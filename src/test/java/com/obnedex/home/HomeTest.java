package com.obnedex.home;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsWithClockFrameAndDrawers() {
        Homes.installApp("com.example.alpha", "Alpha");
        Homes.installApp("com.example.beta", "Beta");
        Home home = Homes.start();
        assertEquals(android.view.View.VISIBLE, home.timeView.getVisibility());
        assertNotNull(home.findViewById(R.id.frame));
        assertNotNull(home.getFragmentManager().findFragmentById(R.id.right_drawer));
        assertNotNull(home.getFragmentManager().findFragmentById(R.id.left_drawer_frame));
        assertNotNull(home.cardList);
        System.out.println("APPS " + home.cardList.size());
        for (Object a : home.cardList) System.out.println(((com.obnedex.home.utils.AppModel) a).getLabel());
    }
}
