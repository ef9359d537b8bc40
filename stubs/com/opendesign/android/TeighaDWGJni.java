// Stand-in for the ODA Teigha native renderer (not served): draws nothing, keeps document, view, mark and measure state in plain Java.
package com.opendesign.android;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TeighaDWGJni {
    public static boolean opened, canRotate;
    public static int layout, renderMode, layerCursor, markColor;
    public static float scale = 1, offsetX, offsetY, rotation, orbitX, orbitY, textX, textY;
    public static String markUser = "";
    public static StringBuilder stroke;
    public static final Map<String, Integer> layers = new LinkedHashMap<>();
    public static final List<String> marks = new ArrayList<>();
    public static final List<float[]> crosses = new ArrayList<>(), points = new ArrayList<>();

    public static synchronized void init(String fontDir) {}
    public static synchronized void finit() {}
    public static synchronized void close() { opened = false; }
    public static synchronized void setTTFShowSHX(int mode) {}

    public static synchronized boolean open(String path) {
        // Any readable file opens here, whatever its content, since nothing is parsed; a real DWG
        // reader would refuse a file that is not a drawing.
        opened = path != null && new File(path).isFile() && new File(path).canRead();
        if (opened) {
            layout = renderMode = layerCursor = 0;
            scale = 1;
            offsetX = offsetY = rotation = orbitX = orbitY = 0;
            layers.clear();
            layers.put("0", 1);
            marks.clear();
            crosses.clear();
            points.clear();
        }
        return opened;
    }

    public static synchronized boolean openSafe(String path) { return open(path); }
    public static synchronized boolean saveDwg() { return opened; }

    /**
     * The layout list is fixed in this stub, whatever drawing is open, while a real drawing lists
     * its own layouts.
     */
    public static synchronized String viewGetLayouts() { return "Model|Layout1"; }
    public static synchronized int viewGetCurrLayout() { return layout; }
    public static synchronized void viewSetLayout(int index) { layout = index; }
    public static synchronized int viewGetRenderMode() { return renderMode; }
    public static synchronized void viewSetRenderMode(int mode) { renderMode = mode; }

    public static synchronized String viewGetLayer() {
        if (layerCursor >= layers.size()) { layerCursor = 0; return ""; }
        Map.Entry<String, Integer> e = new ArrayList<>(layers.entrySet()).get(layerCursor++);
        return e.getKey() + "#" + e.getValue();
    }

    public static synchronized void viewSetLayer(String name, int state) { layers.put(name, state); }

    public static synchronized void viewExtent() { scale = 1; offsetX = offsetY = 0; }
    public static synchronized void viewRegen() {}
    public static synchronized void viewTranslate(float dx, float dy) { offsetX += dx; offsetY += dy; }
    public static synchronized void viewScale(float factor) { scale *= factor; }
    public static synchronized void viewOrbit(float rx, float ry) { orbitX += rx; orbitY += ry; }
    public static synchronized void viewRotate(float rad) { rotation += rad; }
    public static synchronized boolean viewCanRotate() { return canRotate; }

    public static synchronized void markSetInfo(String user, int color) { markUser = user; markColor = color; }
    public static synchronized void penDown(float x, float y) { stroke = new StringBuilder("pen:").append(pt(x, y)); }
    public static synchronized void penMove(float x, float y) { stroke.append('|').append(pt(x, y)); }
    public static synchronized void penUp(float x, float y) { marks.add(stroke.append('|').append(pt(x, y)).toString()); }

    public static synchronized void markCross(float x, float y) { crosses.add(new float[]{x, y}); }
    public static synchronized void markCrossClear() { crosses.clear(); }
    public static synchronized void markTextFirst(float x, float y) { textX = x; textY = y; }

    public static synchronized void markTextSecond(String text, float x, float y, float screenH) {
        marks.add("text:" + text + "|" + pt(textX, textY) + "|" + pt(x, y));
    }

    public static synchronized String markCloudText(String text, float x1, float y1, float x2, float y2, float x3, float y3,
                                                    float tx, float ty, int a, int b, int c, float screenH) {
        String info = pt(x1, y1) + "|" + pt(x3, y3) + "|" + String.format(Locale.US, "%.3f",
                Math.hypot(x3 - x1, y3 - y1) / scale) + "|" + markColor + "|" + pt(tx, ty) + "|" + pt(x1, y1);
        marks.add("cloud:" + text + "|" + info);
        return info;
    }

    public static synchronized void markCloudTextByInfo(String text, String info, int size, int screenH) {
        marks.add("cloud:" + text + "|" + info);
    }

    public static synchronized int markDel(float x, float y) {
        if (marks.isEmpty()) return -1;
        marks.remove(marks.size() - 1);
        return marks.size();
    }

    public static synchronized void crossFirst(float x, float y) { points.clear(); points.add(new float[]{x, y}); }
    public static synchronized void crossNext(float x, float y) { points.add(new float[]{x, y}); }
    public static synchronized void crossClosed(float x, float y) { points.add(new float[]{x, y}); }
    public static synchronized void crossEnd() {}

    public static synchronized float calcLength(float x, float y) {
        float[] a = points.get(0), b = points.get(points.size() - 1);
        return (float) Math.hypot(b[0] - a[0], b[1] - a[1]) / scale;
    }

    public static synchronized float calcArea(float x, float y) {
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            float[] a = points.get(i), b = points.get((i + 1) % points.size());
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return (float) (Math.abs(sum) / 2 / scale / scale);
    }

    private static String pt(float x, float y) {
        return String.format(Locale.US, "%.3f,%.3f,0.000", (x - offsetX) / scale, (offsetY - y) / scale);
    }
}
