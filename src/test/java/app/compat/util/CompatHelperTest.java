/*
 * Robolectric tests that pin down how CompatHelper behaves: argument, state and index checks with
 * their exact messages, integer rounding and overflow, byte copying and comparison, theme
 * attribute lookup, view tree helpers, name and color formatting, starting the renderer service,
 * root logger handlers, counting enabled items, session reuse and closing with suppression. Each
 * test covers one group and builds a real activity only where a context or a theme is needed.
 */
package app.compat.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcherOwner;

import app.compat.data.ItemList;
import app.compat.result.CountResult;
import app.compat.session.Session;
import app.compat.session.SessionRefHolder;

import com.android.cast.dlna.dmr.DLNARendererService;
import com.tornerix.android.tv.ui.activity.SettingActivity;
import com.tornerix.android.tw99gd.R;

import java.io.Closeable;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
    /**
     * Runs call, expects an exception of the given type, and returns its message for exact
     * comparison.
     */
    private static String message(Class<? extends Throwable> type, org.junit.function.ThrowingRunnable call) {
        return assertThrows(type, call).getMessage();
    }

    private static Activity activity() {
        // setup drives a SettingActivity to resumed, which gives a themed context.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void argumentAndStateChecks() {
        assertEquals("name", message(ValidationException.class, () -> CompatHelper.checkNotEmpty(null, "name")));
        assertEquals("name", message(ValidationException.class, () -> CompatHelper.checkNotEmpty("", "name")));
        // Only null and empty text fail; text made only of spaces passes.
        CompatHelper.checkNotEmpty("  ", "name");
        assertThrows(ValidationException.class, () -> CompatHelper.checkNotNull(null));
        // The value fills the %s in the template, so 7 with "bad %s" gives "bad 7".
        assertEquals("bad 7", message(IllegalArgumentException.class, () -> CompatHelper.checkArgumentWithValue(7, "bad %s", false)));
        assertEquals("m", message(IllegalStateException.class, () -> CompatHelper.checkStateWithMessage("m", false)));
    }

    @Test
    public void indexChecks() {
        // An element index must be below size, so 3 in a size of 3 fails.
        assertEquals("index (3) must be less than size (3)", message(IndexOutOfBoundsException.class, () -> CompatHelper.checkElementIndex(3, 3)));
        // A negative size is reported as such rather than as an index error.
        assertEquals("negative size: -1", message(IllegalArgumentException.class, () -> CompatHelper.checkElementIndex(0, -1)));
        assertEquals("end index (1) must not be less than start index (2)", message(IndexOutOfBoundsException.class, () -> CompatHelper.checkPositionIndexes(2, 1, 5)));
        // A position index may equal size, so 3 in a size of 3 passes, unlike the element check.
        CompatHelper.checkPositionIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> CompatHelper.checkToIndex(4, 3));
    }

    @Test
    public void intMath() {
        assertEquals(3, CompatHelper.clamp(5, 0, 3));
        // 7/2 is 3.5, and HALF_EVEN picks the even neighbour, 4.
        assertEquals(4, CompatHelper.divideRound(7, 2, RoundingMode.HALF_EVEN));
        // -7/2 is -3.5, and FLOOR rounds toward negative infinity, giving -4.
        assertEquals(-4, CompatHelper.divideRound(-7, 2, RoundingMode.FLOOR));
        // UNNECESSARY demands an exact quotient, and 3.5 is not one.
        assertThrows(ArithmeticException.class, () -> CompatHelper.divideRound(7, 2, RoundingMode.UNNECESSARY));
        assertThrows(ArithmeticException.class, () -> CompatHelper.checkedAdd(Integer.MAX_VALUE, 1));
        // -1 has 0xFFFF in its low 16 bits, which reads as 65535 when unsigned.
        assertEquals(65535, CompatHelper.toUnsigned16(-1));
    }

    @Test
    public void bytes() {
        byte[] bytes = {1, 2, 3};
        byte[] copy = CompatHelper.cloneBytes(bytes);
        assertNotSame(bytes, copy);
        assertArrayEquals(bytes, copy);
        // A null array clones to null rather than throwing.
        assertNull(CompatHelper.cloneBytes(null));
        assertTrue(CompatHelper.constantTimeEquals(bytes, copy));
        assertFalse(CompatHelper.constantTimeEquals(bytes, new byte[]{1, 2, 4}));
        // A different length also compares unequal, even when the prefix matches.
        assertFalse(CompatHelper.constantTimeEquals(bytes, new byte[]{1, 2, 3, 4}));
    }

    @Test
    public void themeAttributes() {
        Activity activity = activity();
        // The activity theme resolves windowActionBar to true, overriding the false default.
        assertTrue(CompatHelper.resolveBooleanAttr(activity, android.R.attr.windowActionBar, false));
        // checked is absent from the theme, so the default true comes back.
        assertTrue(CompatHelper.resolveBooleanAttr(activity, android.R.attr.checked, true));
        String text = message(IllegalArgumentException.class, () -> CompatHelper.resolveRequiredThemeAttribute(activity, android.R.attr.checked, "Chip"));
        // The message begins with the component name given, followed by the attribute's resource
        // name.
        assertTrue(text, text.startsWith("Chip requires a value for the android:attr/checked attribute"));
    }

    @Test
    public void viewTree() {
        Activity activity = activity();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout middle = new FrameLayout(activity);
        View leaf = new View(activity);
        root.addView(middle);
        middle.addView(leaf);
        // Found two levels down, through the middle FrameLayout.
        assertTrue(CompatHelper.isDescendantOf(root, leaf));
        // A view outside the tree is not a descendant.
        assertFalse(CompatHelper.isDescendantOf(root, new View(activity)));
        OnBackPressedDispatcherOwner owner = new OnBackPressedDispatcherOwner() {
        };
        CompatHelper.setBackPressedDispatcherOwner(leaf, owner);
        // The owner is stored as a view tag under the back-pressed dispatcher owner id.
        assertSame(owner, leaf.getTag(com.p2p.R.id.view_tree_on_back_pressed_dispatcher_owner));
        CheckBox checkBox = new CheckBox(activity);
        assertNotNull(CompatHelper.getButtonDrawable(checkBox));
        // The helper returns the same drawable as the platform getter.
        assertSame(checkBox.getButtonDrawable(), CompatHelper.getButtonDrawable(checkBox));
    }

    @Test
    public void names() {
        // The simple class name FooService comes out as foo.
        assertEquals("foo", CompatHelper.getShortServiceName(new ComponentName("a.b", "a.b.FooService")));
        assertEquals("mitv", CompatHelper.getShortServiceName(new ComponentName("x", "x.MainActivity")));
        // Alpha 0x80 is 128, and 128/255 is about 0.50196, shown to three places as 0.502; red is
        // 255.
        assertEquals("rgba(255,0,0,0.502)", CompatHelper.colorToRgbaString(0x80FF0000));
    }

    @Test
    public void startRendererServiceStartsForeground() {
        Activity activity = activity();
        List<Intent> foreground = new ArrayList<>();
        // Records foreground starts that reach the application context, while still delegating to
        // the real one.
        ContextWrapper app = new ContextWrapper(activity.getApplicationContext()) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                foreground.add(service);
                return super.startForegroundService(service);
            }
        };
        // The outer wrapper hands back the recording context, so the assertions show the helper
        // starts the service through getApplicationContext.
        CompatHelper.startRendererService(new ContextWrapper(activity) {
            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        assertEquals(1, foreground.size());
        assertEquals(DLNARendererService.class.getName(), foreground.get(0).getComponent().getClassName());
        // The intent carries the app logo resource under the icon extra.
        assertEquals(R.drawable.ic_logo, foreground.get(0).getIntExtra("icon", 0));
    }

    @Test
    public void rootLogHandlers() {
        Logger root = Logger.getLogger("");
        Handler[] before = root.getHandlers();
        Handler first = new ConsoleHandler();
        Handler second = new ConsoleHandler();
        // The null is skipped, and the others replace the existing handlers in argument order.
        CompatHelper.setRootLogHandlers(first, null, second);
        assertArrayEquals(new Handler[]{first, second}, root.getHandlers());
        // Restores the saved handlers so later tests log as before.
        CompatHelper.setRootLogHandlers(before);
    }

    @Test
    public void countEnabledItems() {
        long now = SystemClock.elapsedRealtime();
        // Items disabled until 0 and until now are both enabled at now, because isEnabled compares
        // with >=; the third stays disabled for 60000 ms.
        CountResult result = CompatHelper.countEnabledItems(new ItemList(0, now, now + 60000));
        assertEquals(1, result.kind);
        assertEquals(0, result.first);
        assertEquals(3, result.total);
        assertEquals(2, result.enabled);
    }

    @Test
    public void getOrCreateSession() {
        // create(null) gives an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SessionRefHolder holder = new SessionRefHolder();
        Session session = CompatHelper.getOrCreateSession(holder, db);
        // The same holder and database return the existing session.
        assertSame(session, CompatHelper.getOrCreateSession(holder, db));
        SQLiteDatabase other = SQLiteDatabase.create(null);
        // A different database replaces the holder's session with a new one for that database.
        Session next = CompatHelper.getOrCreateSession(holder, other);
        assertSame(other, next.database);
        assertSame(next, holder.session);
    }

    @Test
    public void closeAndSuppress() {
        IOException failure = new IOException("close");
        Closeable failing = () -> {
            throw failure;
        };
        Exception cause = new Exception("cause");
        // With a cause present, the close failure is attached to it as suppressed instead of being
        // thrown.
        CompatHelper.closeAndSuppress(failing, cause);
        assertArrayEquals(new Throwable[]{failure}, cause.getSuppressed());
        // With no cause, the close failure itself propagates.
        assertSame(failure, assertThrows(IOException.class, () -> CompatHelper.closeAndSuppress(failing, null)));
    }
}
