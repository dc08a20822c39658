/*
 * Robolectric tests walk the generated R class by reflection, checking that each resource id maps
 * back to its own type and name and loads. A second test inflates each layout and checks exactly
 * which view ids it contains.
 */
package com.lc.tank.simulator2016;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdResolvesAndLoads() throws Exception {
        var res = app.getResources();
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                // getResourceName gives "package:type/name", so the part after the colon must
                // equal, for example, "drawable/icon" for R.drawable.icon.
                assertEquals(type.getSimpleName() + "/" + field.getName(), res.getResourceName(id).split(":")[1]);
                if (type == R.drawable.class) {
                    assertNotNull(app.getDrawable(id));
                } else if (type != R.style.class) {
                    // Resolves the value, following references; an unresolvable id throws, while
                    // styles are skipped.
                    res.getValue(id, new TypedValue(), true);
                }
            }
        }
        app.setTheme(R.style.UnityThemeSelector);
        assertTrue(app.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
        var paths = res.getXml(R.xml.file_paths);
        // Steps from the document start to the root element's start tag.
        paths.next();
        paths.next();
        assertEquals("paths", paths.getName());
    }

    @Test
    public void adLayoutsInflateWithTheirViews() throws Exception {
        // A layout/id pair must match: layouts ending "toggle" hold ids starting unityAdsMute,
        // "pause" layouts hold unityAdsPauseButton, "play" layouts hold any other id.
        var holds = ".*toggle unityAdsMute.*|.*pause unityAdsPauseButton|.*play (?!unityAdsPauseButton).*";
        for (var layout : R.layout.class.getFields()) {
            // The parent supplies layout params, but attachToRoot false keeps the view detached.
            var view = LayoutInflater.from(app).inflate(layout.getInt(null), new FrameLayout(app), false);
            for (var field : R.id.class.getFields()) {
                var pair = layout.getName() + " " + field.getName();
                // Presence must equal the pattern's verdict, so unexpected ids fail too.
                assertEquals(pair, pair.matches(holds), view.findViewById(field.getInt(null)) != null);
            }
        }
    }
}
