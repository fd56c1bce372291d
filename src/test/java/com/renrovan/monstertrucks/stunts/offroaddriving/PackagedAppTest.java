/*
 * Robolectric tests that check the packaged app against its committed R classes and Manifest:
 * every R id maps back to its package:type/name, one resource of several types loads with its
 * expected value, and the C2D_MESSAGE permission is both declared and requested. All three read
 * from the same Application's resources and package manager.
 */
package com.renrovan.monstertrucks.stunts.offroaddriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Loads the app that aapt packed and checks it against the committed R classes and Manifest. */
@RunWith(RobolectricTestRunner.class)
public class PackagedAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        Resources resources = app.getResources();
        // The expected name always uses the app's package, so ids in the library R class must
        // resolve under the app package, not the library's.
        for (Class<?> r : Arrays.asList(R.class, com.unity3d.ads.R.class)) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // getInt(null) reads a static int, so every field of every nested R type must be
                // one.
                for (Field field : type.getDeclaredFields()) {
                    assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                            resources.getResourceName(field.getInt(null)));
                }
            }
        }
    }

    @Test
    public void eachTypeLoads() throws Exception {
        Resources resources = app.getResources();
        assertEquals("Offroad Driving", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertTrue(resources.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(0, resources.getInteger(R.integer.google_play_services_version));
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
        assertNotNull(resources.getDrawable(R.drawable.app_icon, null));
        XmlResourceParser paths = resources.getXml(R.xml.file_paths);
        // Skips START_DOCUMENT and anything before the first element, so getName() returns the
        // root tag.
        while (paths.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
    }

    @Test
    public void c2dMessageIsASignaturePermissionThatTheAppDeclaresAndRequests() throws Exception {
        PackageManager packageManager = app.getPackageManager();
        PermissionInfo permission = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(app.getPackageName(), permission.packageName);
        // Masking with PROTECTION_MASK_BASE drops flag bits, so a level such as signature plus
        // extra flags still equals PROTECTION_SIGNATURE.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE);
        String[] requested = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }
}
