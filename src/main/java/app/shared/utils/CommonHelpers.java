/*
 * Static, stateless helpers that the rest of the program calls in place of repeated inline code:
 * string concatenation and StringBuilder chains with an optional initial capacity, small integer
 * and floating-point formulas, callbacks applied to one element of an array or character sequence,
 * map and list setup, and thin wrappers over several logging calls. The class declares no fields,
 * so the methods share no state and can be called in any order. Several helpers append to a
 * StringBuilder that the caller passes in, so they change that builder as a side effect as well as
 * returning text from it.
 */
package app.shared.utils;

import app.util.SdkInitializer;

import app.config.store.lookup.ConfigLookup;

import stdlib.IntField;
import stdlib.UByteArrays;
import stdlib.UByteBox;
import stdlib.UIntArrays;
import stdlib.UIntBox;
import stdlib.ULongArrays;
import stdlib.ULongBox;
import stdlib.UShortArrays;
import stdlib.UShortBox;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.internal.c;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbae;
import com.kwad.sdk.n.h;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.velvezo.viewfree.widget.FontScaleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Small shared helpers for string building, logging, arithmetic and callback invocation.
 */
public class CommonHelpers {
    /**
     * Reads the element at index through ULongArrays.get and boxes it with ULongBox.box, so the
     * function receives the box rather than the raw long; the function's result is returned
     * unchanged.
     */
    public static Object invokeWithLongElement(long[] array, int index, Function1 function) {
        return function.invoke(ULongBox.box(ULongArrays.get(array, index)));
    }

    /**
     * Angle is in radians, as Math.sin expects; for example, angle 0 gives just offset, and angle
     * π/2 with scale 2 and offset 1 gives 2 + 1 = 3.
     */
    public static double sineScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    /**
     * Subtraction happens before scaling: value 10, subtrahend 4, scale 2 and offset 1 give (10 -
     * 4) * 2 + 1 = 13.
     */
    public static float subtractScaleOffset(float value, float subtrahend, float scale, float offset) {
        return (value - subtrahend) * scale + offset;
    }

    /**
     * The message and cause go only to zzbae.zzc; the returned RemoteException is built with
     * neither, so that detail exists only in the log.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable error) {
        zzbae.zzc(message, error);
        return new RemoteException();
    }

    /**
     * The binder must be read before the parcel is recycled, because a recycled parcel must not be
     * read again; the caller gives up the parcel here.
     */
    public static IObjectWrapper readObjectWrapperAndRecycle(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static Object baiduLookup(String key) {
        return c.a().a(key).a();
    }

    /**
     * The char is autoboxed to Character before the call; an index outside 0 to length - 1 makes
     * charAt throw, so the function is not invoked.
     */
    public static Object invokeWithCharAt(CharSequence sequence, int index, Function1 function) {
        return function.invoke(sequence.charAt(index));
    }

    /**
     * Same pattern as the long variant: the element is read through UByteArrays.get and boxed with
     * UByteBox.box before the function sees it.
     */
    public static Object invokeWithByteElement(byte[] array, int index, Function1 function) {
        return function.invoke(UByteBox.box(UByteArrays.get(array, index)));
    }

    public static Object invokeWithIntElement(int[] array, int index, Function1 function) {
        return function.invoke(UIntBox.box(UIntArrays.get(array, index)));
    }

    public static Object invokeWithShortElement(short[] array, int index, Function1 function) {
        return function.invoke(UShortBox.box(UShortArrays.get(array, index)));
    }

    /**
     * Capacity only presizes the builder; longer text still fits because StringBuilder grows, but
     * a negative capacity makes the constructor throw NegativeArraySizeException.
     */
    public static String concatSized(int capacity, String first, int second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /**
     * Parts are appended in argument order, so capacity 16 with "w=", 3, ",h=", 4 gives w=3,h=4.
     */
    public static String concatSized(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * A null string is appended as the text null rather than failing.
     */
    public static String concatSized(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    /**
     * Int arithmetic wraps silently past Integer.MAX_VALUE; value 2, addend 3, scale 4 and offset
     * 1 give (2 + 3) * 4 + 1 = 21.
     */
    public static int addScaleOffset(int value, int addend, int scale, int offset) {
        return (value + addend) * scale + offset;
    }

    public static String concatSized(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String concatSized(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * A null first becomes the text null, and the int is written in decimal.
     */
    public static String concat(String first, int second) {
        return first + second;
    }

    /**
     * Appends a space and then the view, adapter, layout manager and context, each through
     * toString, to the caller's builder, which keeps the text after the call.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }

    /**
     * new StringBuilder(first) throws NullPointerException when first is null, unlike the concat
     * overloads, which print null.
     */
    public static String concatFrom(String first, int second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Integer division truncates toward zero: value 17, subtrahend 2, divisor 4 and offset 1 give
     * 15 / 4 + 1 = 4; divisor 0 throws ArithmeticException.
     */
    public static int subtractDivideOffset(int value, int subtrahend, int divisor, int offset) {
        return (value - subtrahend) / divisor + offset;
    }

    /**
     * Because first is a String, the ints are turned into text rather than summed: "a", 1, "b", 2
     * gives a1b2.
     */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, int second, String third) {
        return first + second + third;
    }

    public static String concat(String first, long second) {
        return first + second;
    }

    /**
     * The Uri is rendered through its toString.
     */
    public static String concat(String first, Uri uri) {
        return first + uri;
    }

    /**
     * The File is appended through its toString, which is its path.
     */
    public static String concatFrom(String first, File file, String third) {
        return new StringBuilder(first).append(file).append(third).toString();
    }

    /**
     * The fragment is rendered through its toString.
     */
    public static String concat(String first, Fragment fragment, String third) {
        return first + fragment + third;
    }

    public static String concatFrom(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The result of UMLogUtils.makeUrl stays in the caller's builder after the call returns.
     */
    public static String appendLogUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * The builder is changed in place and its full text returned, so later appends to the same
     * builder follow this suffix.
     */
    public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder newBuilder(String first, long second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Both arguments are passed, with their names, to Intrinsics.checkNotNullParameter before the length is
     * read. The function is only checked here and never invoked.
     */
    public static int checkedLength(CharSequence sequence, String sequenceName, Function1 function, String functionName) {
        Intrinsics.checkNotNullParameter(sequence, sequenceName);
        Intrinsics.checkNotNullParameter(function, functionName);
        return sequence.length();
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, char first, char second) {
        builder.append(text);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newSizedBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(String first, int second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder newBuilderFrom(String first, long second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * String.valueOf turns a null text into the four-letter text null, so lengthPlus(null, 1)
     * returns 5 instead of throwing.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static StringBuilder newBuilderFrom(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Any list already stored under key is replaced, and the new empty list is returned so the
     * caller fills the one now in the map.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /**
     * The map is mutable, so the caller can add entries after the first one.
     */
    public static HashMap newHashMapWith(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Both arguments are passed to Intrinsics.checkNotNullParameter before the iterator is taken. The function
     * is not invoked here.
     */
    public static Iterator checkedIterator(Iterable iterable, String iterableName, Function1 function, String functionName) {
        Intrinsics.checkNotNullParameter(iterable, iterableName);
        Intrinsics.checkNotNullParameter(function, functionName);
        return iterable.iterator();
    }

    /**
     * Null checks run in the same order as the Iterable overload, so a null sequence is reported
     * first even when the function is also null.
     */
    public static Iterator checkedIterator(Sequence sequence, String sequenceName, Function1 function, String functionName) {
        Intrinsics.checkNotNullParameter(sequence, sequenceName);
        Intrinsics.checkNotNullParameter(function, functionName);
        return sequence.iterator();
    }

    /**
     * SdkInitializer.init runs on every call, before the object is built.
     */
    public static KotlinNothingValueException prepareAndCreate() {
        SdkInitializer.init();
        return new KotlinNothingValueException();
    }

    /**
     * The restore sits between the two InlineMarker calls; keep this order.
     */
    public static void restoreCanvas(int startMarker, Canvas canvas, int saveCount, int endMarker) {
        InlineMarker.finallyStart(startMarker);
        canvas.restoreToCount(saveCount);
        InlineMarker.finallyEnd(endMarker);
    }

    /**
     * The colour is looked up through the view's resources, not the text view's; an id with no
     * resource throws Resources.NotFoundException.
     */
    public static void applyTextColor(FontScaleView view, int colorRes, TextView textView) {
        textView.setTextColor(view.getResources().getColor(colorRes));
    }

    /**
     * The exception message, which may be null, is appended to the caller's builder before the
     * builder's whole text is logged.
     */
    public static void logErrorMessage(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Concatenation uses the exception's toString, with class name and message, and no stack trace
     * is passed to Log.e.
     */
    public static void logError(String message, Exception e, String tag) {
        android.util.Log.e(tag, message + e);
    }

    /**
     * Int arithmetic wraps on overflow, and a null text throws NullPointerException at hashCode.
     */
    public static int hashCodeScaled(String text, int addend, int factor) {
        return (text.hashCode() + addend) * factor;
    }

    /**
     * new StringBuilder(message) throws when message is null, before anything is passed on.
     */
    public static void logKwad(String message, String detail, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(message).append(detail).toString());
    }

    public static void logMediation(String message, Map map) {
        MediationApiLog.i(message + map);
    }

    public static void logThrowable(String message, Throwable e, String tag) {
        android.util.Log.e(tag, message + e);
    }

    /**
     * The flag is appended as the text true or false.
     */
    public static void logKwad(String message, boolean flag, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(message).append(flag).toString());
    }

    public static void appendAll(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * Same replace-and-return rule as the LinkedHashMap overload, for any Map.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /**
     * A null value throws NullPointerException at equals, while a null lookup result only yields
     * false.
     */
    public static boolean matchesConfig(String value) {
        return value.equals(ConfigLookup.Companion.resolve(ConfigLookup.currentKey()));
    }

    /**
     * Checks existence only, so a directory at the path also returns true.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * parseInt runs before optInt, so a non-numeric default throws NumberFormatException even when
     * the key is present; the parsed default is returned when the key is missing or not numeric.
     */
    public static int optIntWithDefault(String defaultValue, JSONObject object, String key) {
        return object.optInt(key, Integer.parseInt(defaultValue));
    }

    /**
     * The addition is plain int arithmetic that wraps on overflow, and the sum is passed to
     * UIntBox.fromBits.
     */
    public static int plusInt(UIntBox value, int amount) {
        return UIntBox.fromBits(value.unbox() + amount);
    }

    /**
     * The source is read before the target is written, so passing the same field twice increases
     * it in place by amount.
     */
    public static int applyOffset(IntField source, int amount, IntField target) {
        return IntField.set(target, IntField.get(source) + amount);
    }

    /**
     * Returns nothing; the appended text stays in the caller's builder.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * toHexString writes lowercase hex with no sign or prefix, so 255 gives ff and -1 gives
     * ffffffff; the text is logged before h.eu runs on code.
     */
    public static boolean logHexAndCheck(int value, StringBuilder builder, String tag, int code) {
        builder.append(Integer.toHexString(value));
        com.kwad.sdk.core.e.c.d(tag, builder.toString());
        return h.eu(code);
    }
}
