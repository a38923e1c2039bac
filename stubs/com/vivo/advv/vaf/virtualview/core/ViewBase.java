// Stand-in for the vivo virtual-view engine's view node (attributes, parse and reset steps, action parameter).
package com.vivo.advv.vaf.virtualview.core;

import com.vivo.advv.vaf.framework.VafContext;

public class ViewBase {
    protected VafContext mContext;
    protected ViewCache mViewCache;
    protected float mScaleFactor = 1.0f;
    protected int mGravity;
    protected int mBorderTopLeftRadius;
    protected int mBorderTopRightRadius;
    protected int mBorderBottomLeftRadius;
    protected int mBorderBottomRightRadius;
    private String actionParam;

    public ViewBase(VafContext context, ViewCache viewCache) {
        this.mContext = context;
        this.mViewCache = viewCache;
    }

    public String getActionParam() {
        return actionParam;
    }

    /** Takes an attribute this node knows; false when the key is not one of them. */
    public boolean setAttribute(int key, int value) {
        return false;
    }

    public boolean setAttribute(int key, String value) {
        return false;
    }

    public boolean setAttribute(int key, float value) {
        return false;
    }

    /** Takes an attribute given in rp units (750 across the screen width). */
    public boolean setRPAttribute(int key, int value) {
        return false;
    }

    public boolean setRPAttribute(int key, float value) {
        return false;
    }

    public int rp2px(double rp) {
        return mContext.getViewManager().rp2px(rp);
    }

    public boolean isRtl() {
        return mContext.forViewConstruction().getResources().getConfiguration().getLayoutDirection()
                == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    public void onParseValueFinished(float parentWidth) {
    }

    public void reset() {
    }

    public interface IBuilder {
        ViewBase build(VafContext context, ViewCache viewCache);
    }

    protected int mVisibility = 1;
    protected int mMeasuredWidth;
    protected int mMeasuredHeight;
    protected boolean mAutoDL;

    public boolean setPXAttribute(int key, int value) {
        return false;
    }

    public android.view.View getNativeView() {
        return null;
    }

    /** 0 invisible, 1 visible, 2 gone. */
    public void setVisibility(int visibility) {
        mVisibility = visibility;
    }

    protected String mName;
    protected String mAction;
    protected android.graphics.Bitmap mBackgroundImage;
    protected android.graphics.Paint mShaderPaint;

    /** This node when it has the name; a layout node would also search its children. */
    public ViewBase findViewBaseByName(String name) {
        return name != null && name.equals(mName) ? this : null;
    }

    public int getVisibility() {
        return mVisibility;
    }

    /** The visibility the node ends up with on screen: its own. */
    public int decideFinalVisibility() {
        return mVisibility;
    }

    public String getAction() {
        return mAction;
    }

    public void setBackgroundImg(android.graphics.Bitmap bitmap) {
        mBackgroundImage = bitmap;
    }

    public void setShaderPaint(android.graphics.Paint paint) {
        mShaderPaint = paint;
    }

    public boolean isAutoDL() {
        return mAutoDL;
    }

    public int getComMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getComMeasuredHeight() {
        return mMeasuredHeight;
    }
}
