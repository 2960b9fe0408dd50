/*
 * Robolectric tests of LocaleUtils and BackCallbacks. LocaleUtils sets, reads and copies the
 * locale lists of a Configuration and sets the default list. BackCallbacks registers a back
 * callback on an activity's dispatcher and unregisters it again.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import android.window.WindowOnBackInvokedDispatcher;

import androidx.core.os.LocaleListCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndBackTest {

    @Test
    public void setsReadsAndCopiesLocales() {
        Configuration fr = new Configuration();
        LocaleUtils.setLocales(fr, LocaleListCompat.forLanguageTags("fr-FR,de"));
        assertEquals("fr-FR,de", LocaleUtils.getLocales(fr).toLanguageTags());
        Configuration en = new Configuration();
        en.setLocales(LocaleList.forLanguageTags("en-US"));
        Configuration target = new Configuration();
        // target takes fr's list, not en's, and its older single locale field is set to that
        // list's first entry, fr_FR.
        LocaleUtils.copyLocale(en, fr, target);
        assertEquals("fr-FR,de", target.getLocales().toLanguageTags());
        assertEquals("fr_FR", target.locale.toString());
        LocaleUtils.setDefaultLocales(LocaleListCompat.forLanguageTags("it-IT"));
        // Setting the default changes LocaleList.getDefault() for the whole process.
        assertEquals("it-IT", LocaleList.getDefault().toLanguageTags());
    }

    @Test
    public void registersRunsAndUnregistersBackCallback() {
        // Robolectric only sends back events through OnBackInvokedDispatcher when this switch is
        // on.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnBackInvokedDispatcher d = BackCallbacks.getBackDispatcher(activity);
        int[] runs = {0};
        OnBackInvokedCallback cb = BackCallbacks.registerCallback(d, () -> runs[0]++);
        OnBackInvokedCallback later = () -> {};
        // later is registered after cb at default priority, yet cb is still on top (checked
        // below), so registerCallback must use a priority above default.
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, later);
        WindowOnBackInvokedDispatcher w = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        OnBackInvokedCallback top = w.getTopCallback();
        assertSame(cb, top);
        top.onBackInvoked();
        assertEquals(1, runs[0]);
        BackCallbacks.unregisterCallback(d, cb);
        // Once cb is removed, the callback registered after it comes to the top.
        assertSame(later, w.getTopCallback());
    }
}
