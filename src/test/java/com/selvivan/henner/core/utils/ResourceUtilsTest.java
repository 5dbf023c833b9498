/*
 * Checks that ResourceUtils.getStringResource resolves a string resource from its entry name, and
 * returns an empty string rather than failing for a name with no resource.
 */
package com.selvivan.henner.core.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** String resources looked up by name, through the resources that aapt builds. */
@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void findsAStringByItsNameAndGivesEmptyForAnUnknownOne() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("English", ResourceUtils.getStringResource(context, "language_label_english"));
        assertEquals("", ResourceUtils.getStringResource(context, "no_such_string"));
    }
}
