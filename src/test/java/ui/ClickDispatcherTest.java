/*
 * Robolectric tests of ClickDispatcher, which picks its action from the number given with its
 * target. Number 0 sends a message with the holder's dialog to the holder's handler. Number 1
 * collapses a toolbar's expanded action view. Number 2 switches the calendar selector between 1
 * and 2.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.m_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    @Test
    public void alertButtonSendsDismissToHandler() {
        List<Message> got = new ArrayList<>();
        PreviewHolder holder = new PreviewHolder();
        // The handler copies each message with Message.obtain, because the looper recycles the
        // original once it has been handled.
        holder.handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
        holder.dialog = new DialogInterface() {
            public void cancel() {}
            public void dismiss() {}
        };
        // The clicked view is passed as null; the dispatcher does not need it for this action.
        new ClickDispatcher(holder, 0).onClick(null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The message is sent after idle() runs the main looper, with what equal to 1 and the
        // holder's dialog as obj.
        assertEquals(1, got.get(0).what);
        assertSame(holder.dialog, got.get(0).obj);
    }

    @Test
    public void toolbarCollapsesExpandedItem() {
        // Toolbar needs an AppCompat theme on its context to be built.
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        Toolbar toolbar = new Toolbar(ctx);
        MenuItem item = toolbar.getMenu().add("find").setActionView(new View(ctx))
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        assertTrue(item.expandActionView());
        new ClickDispatcher(toolbar, 1).onClick(null);
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void calendarSelectorToggles() {
        m_2 calendar = new m_2();
        calendar.calendarSelector = 1;
        ClickDispatcher click = new ClickDispatcher(calendar, 2);
        click.onClick(null);
        // Starting from 1, one click gives 2 and a second click gives 1 again.
        assertEquals(2, calendar.calendarSelector);
        click.onClick(null);
        assertEquals(1, calendar.calendarSelector);
    }
}
