/*
 * Draws a dark translucent overlay with a transparent circle cut out of its centre, and sizes two
 * sibling views, a frame image and a Lottie animation, to surround that circle. The radius is
 * fixed at 150 dp, converted to pixels once in the constructor. Each draw looks the siblings up in
 * the parent by id and resizes them from the circle's diameter.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotec.jd831.R;

public class CircleMaskView extends View {
    private Paint mPaint;
    private float mRadius;
    private Path mPath;

    public CircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xB3000000);//半透明背景
        mPath = new Path();

        //设置圆的半径
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());

        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制整体半透明背景
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        //设置混合模式为CLEAR
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        //绘制中间圆形透明区域
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        mPath.reset();
        mPath.addCircle(centerX, centerY, mRadius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);

        //重置混合模式
        mPaint.setXfermode(null);

        //根据中间透明圆的直径设置外层相框和Lottie动画圆圈的大小
        ImageView iv_sm = (ImageView) ((ViewGroup) CircleMaskView.this.getParent()).findViewById(R.id.iv_sm);
        ViewGroup.LayoutParams layoutParams = iv_sm.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).width=(int) (mRadius * 2) + 25;//正方形
        ((RelativeLayout.LayoutParams) layoutParams).height=(int) (mRadius * 2) + 25;//正方形
        iv_sm.setLayoutParams(layoutParams);

        LottieAnimationView lottie_view = (LottieAnimationView) ((ViewGroup) CircleMaskView.this.getParent()).findViewById(R.id.lottie_view);
        ViewGroup.LayoutParams layoutParamsLottie = lottie_view.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParamsLottie).width=(int) (mRadius * 2);//正方形
        ((RelativeLayout.LayoutParams) layoutParamsLottie).height=(int) (mRadius * 2);//正方形
        lottie_view.setLayoutParams(layoutParamsLottie);


    }
}
