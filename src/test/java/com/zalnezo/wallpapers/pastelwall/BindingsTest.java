/*
 * Checks every generated view-binding class found in the compiled output by reflection. Each
 * class's static inflate is called into a fresh parent, its root must end up inside that parent,
 * and every public instance field must be non-null. The class list is read from the build
 * directory, so the expected count must change whenever a layout is added or removed.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every built class in databinding/ inflates its layout and binds all its views. */
public class BindingsTest extends AppTest {

    @Test
    public void everyBuiltBindingInflatesAndBinds() throws Exception {
        // An activity of the app, so the views get AppTheme (material views need it).
        Activity activity = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        String pkg = "com.zalnezo.wallpapers.pastelwall.databinding";
        // The path is relative to the working directory of the test run; File.list returns null if
        // the directory is absent, and the sort then throws.
        String[] built = new File("target/classes/" + pkg.replace('.', '/'))
                .list((dir, name) -> name.endsWith("Binding.class"));
        // Sorting fixes the visit order, so the first failing binding reported is the same on
        // every file system.
        Arrays.sort(built);
        assertEquals(31, built.length);
        for (String file : built) {
            Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
            FrameLayout parent = new FrameLayout(activity);
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            assertSame(type.getSimpleName(), parent, binding.getRoot().getParent());
            for (Field field : type.getFields()) {
                // Static fields are skipped because they are not tied to one inflated layout.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
