/*
 * Wraps Picasso to load drawable resources or URLs into an ImageView, optionally cut to a circle
 * or given rounded corners. The type string picks the shape: CIRCLE_TYPE, ROUND_TYPE, or any other
 * value for no shaping. The shaping is done by the two inner Transformation classes, which Picasso
 * applies to each decoded bitmap before it is displayed. getInstance creates one shared instance
 * the first time it is called.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageLoader {


    public static ImageLoader instance;
    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static ImageLoader getInstance(){
        if (instance==null){
            synchronized (ImageLoader.class){
                if (instance==null){
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Types are compared with equals, so any string with the same content matches. A null type
     * throws NullPointerException in the type-switching methods.
     */
    public static String CIRCLE_TYPE = "PicassoUtils_Circle_Type";

    public static String ROUND_TYPE = "PicassoUtils_Round_Type";

    public static String NORMAL_TYPE = "PicassoUtils_Normal_Type";

    /**
     * 设置图片圆角角度
     *
     * @param context 上下文
     * @param imgId   图片地址id
     * @param imgView imageView对象
     * @param radius  圆角半径
     */
    public void displayRoundCorner(Context context, int imgId, ImageView imgView, float radius) {
        Picasso.get().load(imgId).transform(new RoundCornerTransform(radius)).into(imgView);
    }


    /**
     * 加载本地图片
     *
     * @param context   上下文
     * @param imgId     图片地址id
     * @param imgView   imageView对象
     * @param type      显示类型，CIRCLE_TYPE时不加载图片
     * @param roundCorner 圆角半径
     */
    public void displayWithType(Context context, int imgId, ImageView imgView, String type, float roundCorner) {
        // 圆形
        if (type.equals(CIRCLE_TYPE)) {
            // 不加载
        } else if (type.equals(ROUND_TYPE)) {
            // Resource loads keep Picasso's fade-in, while the URL variants turn it off with
            // noFade.
            Picasso.get().load(imgId).transform(new RoundCornerTransform(roundCorner)).into(imgView);
        } else {
            Picasso.get()
                    .load(imgId)
                    .into(imgView);
        }
    }

    /**
     * 设置网络图片圆角角度
     *
     * @param context 上下文
     * @param url     图片地址url
     * @param imgView imageView对象
     * @param radius  圆角半径
     */
    public void displayUrlRound(Context context, String url, ImageView imgView, float radius) {
        Picasso.get().load(url).transform(new RoundCornerTransform(radius)).into(imgView);

    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param url       图片地址url
     * @param imgView   imageView对象
     * @param type      是否显示圆形，CIRCLE_TYPE为显示圆形图片
     * @param roundCorner 圆角半径
     */
    public void displayUrlWithType(Context context, String url, ImageView imgView, String type, float roundCorner) {
        // 圆形
        if (type.equals(CIRCLE_TYPE)) {
            Picasso.get().load(url).noFade().transform(new CircleTransform()).into(imgView);

        } else if (type.equals(ROUND_TYPE)) {
            Picasso.get().load(url).noFade().transform(new RoundCornerTransform(roundCorner)).into(imgView);
        } else {
            Picasso.get()
                    .load(url)
                    .noFade()

                    .into(imgView);
        }
    }

    /**
     * 加载网络图片并设置大小
     * @param context 上下文
     * @param url 图片地址（url）
     * @param imgView imageView
     * @param width 图片宽度
     * @param height 图片高度
     * @param type 是否显示圆形，CIRCLE_TYPE为显示圆形图片
     * @param radius 圆角半径
     */
    public void displayUrlResized(Context context, String url, ImageView imgView, int width, int height, String type, float radius){
        // resize followed by centerCrop scales the image to fill width by height and trims the
        // overflow. The circle or corner transform then runs on that result.
        if (type.equals(CIRCLE_TYPE)){
            // 圆形
            Picasso.get().load(url).resize(width,height).centerCrop().transform(new CircleTransform()).into(imgView);
        }else if (type.equals(ROUND_TYPE)){
            // 圆角
            Picasso.get().load(url).resize(width,height).centerCrop().transform(new RoundCornerTransform(radius)).into(imgView);
        }else {
            Picasso.get().load(url).resize(width,height).centerCrop().into(imgView);
        }
    }


    /**
     * 设置圆角角度
     */
    public class RoundCornerTransform implements Transformation {

        /**
         * Corner radius in pixels of the bitmap being transformed, used for both the x and y
         * radii.
         */
        public float radius;

        /**
         * 设置圆角角度
         *
         * @param radius 圆角半径
         */
        public RoundCornerTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {

            int width = source.getWidth();
            int height = source.getHeight();

            // Draws an anti-aliased rounded rectangle as a mask on a blank ARGB_8888 bitmap of the
            // same size. Its corners outside the arcs stay transparent.
            Bitmap src = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(src);
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            RectF rectF = new RectF(new Rect(0, 0, width, height));
            canvas.drawRoundRect(rectF, radius, radius, paint);

            Paint paintSrc = new Paint();
            // SRC_ATOP paints the source only where the mask is already opaque, so the picture
            // takes the rounded outline. With radius 20, a 20-pixel arc is cut from each corner.
            paintSrc.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

            canvas.drawBitmap(source, 0, 0, paintSrc);

            // Picasso expects the input to be recycled when a different bitmap is returned.
            source.recycle();
            return src;

        }

        @Override
        public String key() {
            return "roundcorner";
        }
    }

    /**
     * 设置圆形图片
     */
    public class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {

            //原图的最小边长
            int size = Math.min(source.getWidth(), source.getHeight());

            //从中间裁剪出正方形
            Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            // createBitmap can return the input itself when the crop covers all of it, so the
            // input is recycled only when a copy was made. A 300x200 source crops a 200x200 square
            // starting at x=50, y=0.
            if (squaredBitmap != source) {
                source.recycle();
            }

            //创建目标图像
            Bitmap resultBitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());
            // The output matches the cropped square's size and config, so the shader maps onto it
            // one to one.
            Canvas canvas = new Canvas(resultBitmap);

            //创建画笔
            Paint paint = new Paint();

            //用裁剪后的位图创建BitmapShader
            //TileMode: X和Y轴方向的平铺模式
            BitmapShader shader =
                    new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            //将着色器设置为画笔
            paint.setShader(shader);
            // The CLAMP shader fills only the drawn circle of radius size/2 centered at (r, r).
            // Pixels outside it stay transparent, and anti-aliasing smooths the edge.
            paint.setAntiAlias(true);

            //圆图片半径
            float r = size / 2f;

            //画出圆型图片
            canvas.drawCircle(r, r, r, paint);

            //释放占用的资源
            squaredBitmap.recycle();

            // The crop and the original have been released by now, so only resultBitmap is still
            // in use.
            return resultBitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }

}
