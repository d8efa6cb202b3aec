/*
 * Static helpers for the rest of the app: precondition checks that throw when an argument, state
 * or index is invalid, overflow-checked and rounding integer arithmetic, theme attribute lookup,
 * view-tree walks, root logger setup, starting the renderer service, and caching a database
 * session in a holder. Each static method works on its own arguments. The one exception is
 * getButtonDrawable, which keeps the result of a reflective field lookup in the two static fields
 * so the lookup is not repeated. The abstract and overridable instance methods are left to
 * subclasses, and no static helper here calls them.
 */
package app.compat.util;

import app.compat.data.ItemList;

import app.compat.result.CountResult;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.leanback.transition.FadeAndShortSlide;

import app.compat.text.Formatter;

import app.compat.service.ServiceStarter;
import app.compat.button.ButtonDrawableApi23;

import app.compat.check.ParamChecks;

import com.android.cast.dlna.dmr.DLNARendererService;
import com.tornerix.android.tw99gd.R;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import app.compat.model.Item;
import app.compat.model.SessionHolder;
import app.compat.model.Tracker;

import app.compat.session.Session;
import app.compat.session.SessionRefHolder;

public abstract class CompatHelper {
    /**
     * Set to true after the reflective lookup has run, whether or not it found the field, so later
     * calls skip the lookup.
     */
    public static boolean drawableFieldLookedUp;
    /**
     * Holds the reflected field once found; null if the lookup failed or if reading it later
     * raised IllegalAccessException.
     */
    public static Field buttonDrawableField;

    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.length() == 0) {
            throw new ValidationException(message);
        }
    }

    public static void scanParentViews(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // The walk only runs when there is a connection and the editor has no hint text yet.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy; nothing is done with the parents.
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

    public static CountResult countEnabledItems(ItemList itemList) {
        // One timestamp is taken before the loop, so every item is tested against the same instant
        // rather than a clock that moves during iteration.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = itemList.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (itemList.isEnabled(i2, elapsedRealtime)) {
                i++;
            }
        }
        // The last two arguments are the total item count and the number of enabled items; for
        // example, 5 items with 3 enabled gives length 5 and i 3.
        return new CountResult(1, 0, length, i);
    }

    public static boolean isDescendantOf(LinearLayout linearLayout, View view) {
        // Returns true when view is the layout itself or any ancestor reached through View
        // parents. The walk stops with false at the first parent that is not a View.
        while (view != null) {
            if (view == linearLayout) {
                return true;
            }
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            view = (View) parent;
        }
        return false;
    }

    public static String getShortServiceName(ComponentName componentName) {
        String className = componentName.getClassName();
        // Keeps the simple class name after the last dot, removes every "Service" and
        // "MainActivity" substring as shown, and lowercases the result. For example,
        // "a.b.RendererService" becomes "renderer" and "a.b.MainActivity" becomes "mitv". A name
        // with no dot is used whole, because lastIndexOf returns -1.
        return className.substring(className.lastIndexOf(".") + 1).replace("Service", "").replace("MainActivity", "mitv").toLowerCase();
    }

    public static void checkTrue(boolean z) {
        if (!z) {
            throw new ValidationException("Must be true");
        }
    }

    public static boolean resolveBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        // An unresolved or non-boolean attribute yields the default value.
        return (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) ? typedValue.data != 0 : defaultValue;
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static int clamp(int value, int min, int max) {
        // Tests against min before max, so if min exceeds max, a value below min returns min; for
        // example, clamp(5, 10, 0) gives 10.
        return value < min ? min : value > max ? max : value;
    }

    public static void checkArgumentWithMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static TypedValue resolveThemeAttribute(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so an attribute that points at another resource yields
        // the final value. If the theme does not define the attribute, the method returns null
        // instead of an empty TypedValue.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void startRendererService(ContextWrapper contextWrapper) {
        ParamChecks.checkNotNullParam(contextWrapper, "context");
        // From Android O on, the start goes through ServiceStarter.startForeground; older releases
        // call startService directly. Both paths use the application context and pass the logo
        // drawable id as the "icon" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceStarter.startForeground(contextWrapper.getApplicationContext(), new Intent(contextWrapper, DLNARendererService.class).putExtra("icon", R.drawable.ic_logo));
        } else {
            contextWrapper.getApplicationContext().startService(new Intent(contextWrapper, DLNARendererService.class).putExtra("icon", R.drawable.ic_logo));
        }
    }

    public static void checkStateWithMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    public static final void checkToIndex(int i, int i2) {
        // Only the upper bound is tested, and toIndex equal to size passes; for example, (5, 5) is
        // accepted and (6, 5) throws.
        if (i > i2) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i2 + ").");
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        // On API 23 and later the drawable comes from ButtonDrawableApi23; only older releases
        // fall back to reflection on the private mButtonDrawable field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ButtonDrawableApi23.getButtonDrawable(compoundButton);
        }
        if (!drawableFieldLookedUp) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            drawableFieldLookedUp = true;
        }
        if (buttonDrawableField != null) {
            try {
                return (Drawable) buttonDrawableField.get(compoundButton);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the field makes every later call return null at once instead of
                // retrying access that already failed.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }

    public static void checkNotEmptyString(String str) {
        if (str == null || str.length() == 0) {
            throw new ValidationException("String must not be empty");
        }
    }

    public static void setRootLogHandlers(Handler... handlerArr) {
        // The root logger has the empty name. All of its existing handlers are removed first, so
        // calling this with no arguments leaves the root logger with no handlers.
        Logger logger = LogManager.getLogManager().getLogger("");
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        for (Handler handler2 : handlerArr) {
            // Null entries in the array are skipped rather than added.
            if (handler2 != null) {
                LogManager.getLogManager().getLogger("").addHandler(handler2);
            }
        }
    }

    public static String colorToRgbaString(int i) {
        // Alpha is scaled from 0–255 to a fraction with three decimals, and Locale.US keeps the
        // decimal point a dot. For example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(i), Color.green(i), Color.blue(i), Color.alpha(i) / 255.0);
    }

    public static void checkElementIndex(int i, int i2) {
        String format;
        // An element index must be below size. Index 3 fails for size 3 here, though
        // checkPositionIndex accepts it. A negative size is reported only when the index itself is
        // not negative.
        if (i < 0 || i >= i2) {
            if (i < 0) {
                format = Formatter.format("%s (%s) must not be negative", "index", i);
            } else if (i2 >= 0) {
                format = Formatter.format("%s (%s) must be less than size (%s)", "index", i, i2);
            } else {
                throw new IllegalArgumentException("negative size: " + i2);
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new ValidationException("Object must not be null");
        }
    }

    public static int divideRound(int x, int y, RoundingMode mode) {
        // Calling getClass on mode makes a null mode fail before y or the rounding is examined.
        mode.getClass();
        if (y == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so div is the DOWN result and mod carries the sign
        // of x; for example, -7 / 2 gives div -3 and mod -1.
        int div = x / y;
        int mod = x - (y * div);
        if (mod == 0) {
            return div;
        }
        // 1 when x and y have the same sign, -1 otherwise
        int signum = ((x ^ y) >> 31) | 1;
        switch (mode) {
            case UNNECESSARY:
                if (mod != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return div;
            case DOWN:
                return div;
            case FLOOR:
                // FLOOR rounds down only for a negative quotient. With x = -7, y = 2, signum is
                // -1, so the result is -3 + -1 = -4.
                if (signum < 0) {
                    break;
                } else {
                    return div;
                }
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                } else {
                    return div;
                }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int abs = Math.abs(mod);
                // abs2 compares the remainder with its distance to the next multiple: positive
                // means past the half, zero means an exact tie. For x = 7, y = 2 under HALF_EVEN,
                // abs is 1 and abs2 is 0; div 3 is odd, so the result becomes 4.
                int abs2 = abs - (Math.abs(y) - abs);
                boolean increment;
                if (abs2 == 0) {
                    increment = mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div & 1) != 0);
                } else {
                    increment = abs2 > 0;
                }
                if (!increment) {
                    return div;
                }
                break;
            default:
                throw new AssertionError();
        }
        return div + signum;
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static int checkedAdd(int i, int i2) {
        // The sum is computed in long, so it cannot wrap. If narrowing to int changes it, the int
        // result overflowed; for example, Integer.MAX_VALUE + 1 gives 2147483648, which narrows to
        // -2147483648, so the method throws.
        long j = (long) i + i2;
        int i3 = (int) j;
        if (j == i3) {
            return i3;
        }
        throw new ArithmeticException("overflow: checkedAdd(" + i + ", " + i2 + ")");
    }

    public static void checkArgumentWithValue(long j, String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(Formatter.format(str, j));
        }
    }

    public static int toUnsigned16(int i) {
        // Java's remainder keeps the sign of i, so negatives are shifted up by 65536; for example,
        // -1 gives 65535 and 70000 gives 4464.
        int i2 = i % 65536;
        return i2 < 0 ? i2 + 65536 : i2;
    }

    public static byte[] cloneBytes(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        return bArr.clone();
    }

    public static TypedValue resolveRequiredThemeAttribute(Context context, int i, String str) {
        TypedValue typedValue = resolveThemeAttribute(context, i);
        if (typedValue != null) {
            return typedValue;
        }
        // The message names the caller-supplied component str and the resource name of the missing
        // attribute.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    public static final void setBackPressedDispatcherOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        ParamChecks.checkNotNullParam(view, "<this>");
        // The owner is stored as a tag under this id, so it can be read back with getTag using the
        // same id. Passing null clears the tag.
        view.setTag(com.p2p.R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        if (a == null || b == null) {
            return false;
        }
        if (a == b) {
            return true;
        }
        int length = a.length < b.length ? a.length : b.length;
        // The XOR of the two lengths puts a nonzero value into diff whenever the lengths differ,
        // so arrays of different lengths never compare equal even if one is a prefix of the other.
        int diff = a.length ^ b.length;
        for (int i = 0; i != length; i++) {
            diff |= a[i] ^ b[i];
        }
        // Touches the remaining bytes so the timing does not depend on where the arrays differ.
        while (length < b.length) {
            // Each byte XORed with its complement is all ones, so these extra bytes keep diff
            // nonzero. This agrees with the length mismatch already recorded in diff.
            diff |= b[length] ^ ~b[length];
            length++;
        }
        return diff == 0;
    }

    public static Session getOrCreateSession(SessionRefHolder sessionHolder, SQLiteDatabase sQLiteDatabase) {
        ParamChecks.checkNotNullParam(sessionHolder, "refHolder");
        ParamChecks.checkNotNullParam(sQLiteDatabase, "sqLiteDatabase");
        Session session = sessionHolder.session;
        // The cached session is reused only if it exists and ParamChecks.sameDatabase reports that
        // it belongs to the given database. Otherwise a new session replaces the one in the
        // holder, and later calls with the same database get that new session back.
        if (session == null || !ParamChecks.sameDatabase(session.database, sQLiteDatabase)) {
            session = new Session(sQLiteDatabase);
            sessionHolder.session = session;
        }
        return session;
    }

    public static final void closeAndSuppress(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no pending cause a close failure propagates. With a cause it is added to
                // that cause as suppressed rather than rethrown here.
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        cause.addSuppressed(closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // This outer catch is reached only from the close call on the path with no cause,
            // because the other path catches everything itself. sneakyThrow rethrows a checked
            // exception from close without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static void checkPositionIndex(int i, int size) {
        // A position index may equal size, unlike an element index; for example, index 3 passes
        // for size 3 but index 4 fails.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(i, size, "index"));
        }
    }

    public static void checkPositionIndexes(int i, int i2, int i3) {
        String badPositionIndex;
        // The checks run in a fixed order: start out of range first, then end out of range, then
        // end before start. For example, (2, 1, 5) yields "end index (1) must not be less than
        // start index (2)".
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                badPositionIndex = badPositionIndex(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                badPositionIndex = badPositionIndex(i2, i3, "end index");
            } else {
                badPositionIndex = Formatter.format("end index (%s) must not be less than start index (%s)", i2, i);
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return Formatter.format("%s (%s) must not be negative", str, i);
        }
        // A negative size is reported only when the index is not negative; otherwise the
        // negative-index message is returned first.
        if (i2 >= 0) {
            return Formatter.format("%s (%s) must not be greater than size (%s)", str, i, i2);
        }
        throw new IllegalArgumentException("negative size: " + i2);
    }

    /**
     * Subclasses implement these members; no static helper here calls them.
     */
    public abstract boolean canDismiss(View view, float f);
    public abstract boolean canHandle(Item item, Tracker tracker, Tracker tracker2);
    public abstract boolean canTransition(Item item, SessionHolder sessionHolder, SessionHolder sessionHolder2);
    public abstract boolean checkDependency(Item item, Object obj, Object obj2);
    public abstract void copyState(SessionHolder sessionHolder, SessionHolder sessionHolder2);
    public abstract SessionHolder createHolder(Item item);
    public abstract Tracker createTracker(Item item);
    public abstract int getCurrentState();
    public abstract int getDefaultGravity();
    public abstract String getLabel();
    public abstract int getLayoutHeight(CoordinatorLayout coordinatorLayout);
    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);
    public abstract int getMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams);
    public abstract int getMaximumSize();
    public abstract int getMinimumSize();
    public abstract int getPriority();
    public abstract int getRefreshCount();
    public abstract float getScaleForIndex(int i);
    /**
     * By default the view's current translation is returned unchanged; subclasses override these
     * two methods to supply a different slide offset.
     */
    public float getSlideTranslationX(FadeAndShortSlide slide, ViewGroup viewGroup, View view, int[] iArr) {
        return view.getTranslationX();
    }

    public float getSlideTranslationY(FadeAndShortSlide slide, ViewGroup viewGroup, View view, int[] iArr) {
        return view.getTranslationY();
    }
    public abstract float getTargetFraction();
    public abstract int getViewOffset(View view);
    public abstract boolean isAnchored(View view);
    public abstract boolean isInRange(float f, float f2);
    public abstract boolean isPastThreshold(float f);
    public abstract int parseRecord(int i, byte[] bArr);
    public abstract void reset();
    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int i);
    public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);
    public abstract void setOwnerThread(SessionHolder sessionHolder, Thread thread);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at run time, so the original throwable
        // propagates unchanged. The declared RuntimeException return is never produced and exists
        // only so callers can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
