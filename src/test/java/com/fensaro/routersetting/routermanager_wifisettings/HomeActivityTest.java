/*
 * Clicks each home button in turn and checks which activity the recorded Intent names.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        // setup() runs the activity through create, start and resume, so the click listeners are
        // already set.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        activity.findViewById(R.id.home_router_page).performClick();
        assertEquals(Router_Page.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity removes the Intent it returns, so this check sees only the second
        // click's Intent.
        activity.findViewById(R.id.home_router_password).performClick();
        assertEquals(Router_password.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
