// Stand-in for the GDT ad SDK (not served): a placeholder express ad, a solid view with "AD" on it; attached = shown, detached = closed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    public NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF546E7A);
        setMinHeight((int) (80 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public Object getBoundData() {
        return destroyed ? null : this;
    }

    /**
     * This stub reports success at once and never calls onRenderFail, whereas the GDT SDK renders
     * the ad first and can fail.
     */
    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listener.onADClosed(this);
    }
}
