/*
 * Checks, under Robolectric with a plain Application, that ids taken from R resolve back through
 * the built resource table to the expected entry and type names, for one string, one view id, one
 * layout and one colour.
 */
package com.torvaren.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The built resource table carries the ids of the given R.java. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GivenRIdsTest {
    @Test
    public void givenIdsResolveToTheirResources() {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        // getResourceEntryName and getResourceTypeName throw Resources.NotFoundException for an id
        // absent from the table, so an id that is not in the table fails the test instead of
        // returning a wrong name.
        assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
        assertEquals("string", res.getResourceTypeName(R.string.app_name));
        assertEquals("btnSkip", res.getResourceEntryName(R.id.btnSkip));
        assertEquals("id", res.getResourceTypeName(R.id.btnSkip));
        assertEquals("activity_main", res.getResourceEntryName(R.layout.activity_main));
        assertEquals("layout", res.getResourceTypeName(R.layout.activity_main));
        assertEquals("white", res.getResourceEntryName(R.color.white));
    }
}
