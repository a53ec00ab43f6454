/*
 * Animates a field of particles by drawing one shared texture bitmap at each particle's position
 * with its own alpha and scale. Particle data is loaded once, at construction, from a JSON raw
 * resource picked by the layer attribute. Each onDraw draws every particle and then advances its
 * fade and position, so the next frame shows the moved state. It then posts an invalidate to run
 * again about 17 ms after the frame started, and with no particles it retries every 50 ms instead.
 * Particle objects are changed in place and carry their state from frame to frame.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.yunos.tv.edu.base.utils.JsonParser;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.bundle.other.entity.Particle;
import com.yunos.tv.edu.bundle.other.entity.ParticleList;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

import java.util.List;

public class ParticleView extends View {

    private static final String TAG = ParticleView.class.getSimpleName();
    private int mCanvasWidth;   // 粒子区域的宽度
    private int mCanvasHeight;  // 粒子区域的高度
    /**
     * 0 selects particle_back; any other value selects particle_front.
     */
    private int mViewLayer; // 粒子背景分层
    private static final int DEFAULT_CANVAS_WIDTH = 587; // 粒子区域的宽度
    private static final int DEFAULT_CANVAS_HEIGHT = 810; // 粒子区域的高度

    /**
     * Ratio of the configured canvas height to 810, applied only to particle positions when
     * drawing; a canvas_height of 1080 px gives 1.333, so a particle at y 300 draws at y 400.
     */
    private float mScreenScale;

    private Bitmap mParticleBitmap;
    private Paint mPaint;
    private List<Particle> mParticleList;
    private int mOriginalWidth;
    private int mOriginalHeight;
    private Context mContext;
    private long mDrawStartTime;
    private long mDrawEndTime;
    private Runnable mRunnable;

    public ParticleView(Context context) {
        super(context);
        init(context, null);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ParticleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Both InflaterStyle constructors delegate to the two-argument one, so attributes are still
     * read but widgetStyle and the flag do not affect this view.
     */
    public ParticleView(Context context, AttributeSet attrs, InflaterStyle widgetStyle, boolean requireLayoutParams) {
        this(context, attrs);
    }

    public ParticleView(Context context, AttributeSet attrs, InflaterStyle widgetStyle) {
        this(context, attrs);
    }

    // [start] private methods
    private void init(final Context context, final AttributeSet attrs) {

        mContext = context;

        if (attrs != null) {

            TypedArray attrArr = mContext.obtainStyledAttributes(attrs, R.styleable.ParticleView);

            // Dimensions fall back to 587 by 810 px when the attribute is absent.
            mCanvasWidth = attrArr.getDimensionPixelSize(
                    R.styleable.ParticleView_canvas_width, DEFAULT_CANVAS_WIDTH
            );
            mCanvasHeight = attrArr.getDimensionPixelSize(
                    R.styleable.ParticleView_canvas_height, DEFAULT_CANVAS_HEIGHT
            );
            mViewLayer = attrArr.getInt(R.styleable.ParticleView_layer, 0);
            mScreenScale = mCanvasHeight / (DEFAULT_CANVAS_HEIGHT * 1.0F);
            attrArr.recycle();
        } else {
            mCanvasWidth = DEFAULT_CANVAS_WIDTH;
            mCanvasHeight = DEFAULT_CANVAS_HEIGHT;
            mViewLayer = 0;
            mScreenScale = 1.0F;
        }

        // The texture is decoded once and shared by every particle, and its natural size is kept
        // as the base for scaling in drawStarDynamic.
        mParticleBitmap = ((BitmapDrawable) mContext.getResources()
                .getDrawable(R.drawable.particle_texture)).getBitmap();
        mOriginalWidth = mParticleBitmap.getWidth();
        mOriginalHeight = mParticleBitmap.getHeight();
        initPaint();

        // If the JSON cannot be read or parsed, mParticleList stays null and onDraw keeps polling
        // instead of drawing.
        try {
            mParticleList = getParticleList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRunnable = new InvalidateRunnable();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
    }

    /**
     * 从配置文件获取粒子
     */
    private List<Particle> getParticleList() throws Exception {
        // Reads the whole raw resource as UTF-8 text and maps it onto ParticleList, returning its
        // result list.
        String _json_content = new String(mContext.getResources().openRawResource(getRawResourceByLayer()).readAllBytes(), "UTF-8");
        ParticleList _particles = JsonParser.fromJson(_json_content, ParticleList.class);
        return _particles.result;
    }

    private int getRawResourceByLayer() {
        return mViewLayer == 0 ? R.raw.particle_back : R.raw.particle_front;
    }

    // private methods [end]

    // [start] override methods
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no particles, this schedules another invalidate in 50 ms, since nothing else
        // restarts the loop.
        if (mParticleList == null || mParticleList.size() == 0) {
            postDelayed(mRunnable, 50);
            return;
        }

        mDrawStartTime = System.currentTimeMillis();

        // Drawing comes before relocate, so the first frame shows positions exactly as loaded from
        // the JSON.
        for (int i = 0; i < mParticleList.size(); i++) {
            Particle particle = mParticleList.get(i);
            drawStarDynamic(particle, canvas, mPaint);
            relocate(particle);
        }
        mDrawEndTime = System.currentTimeMillis();
        // Aims at about 60 frames per second: a draw that took 5 ms waits 12 ms, and one taking 17
        // ms or more posts with no delay.
        postDelayed(mRunnable, Math.max(0, (17 - (mDrawEndTime - mDrawStartTime))));
    }

    private void drawStarDynamic(Particle particle, Canvas canvas,
                                 Paint paint) {
        // The whole texture is drawn, scaled into the destination.
        Rect srcRect = new Rect(0, 0, mOriginalWidth, mOriginalHeight);
        // Position is scaled by mScreenScale but size only by scaleRate; with a 10×10 texture,
        // scaleRate 0.5 and scale 1, a particle at (100, 200) fills (100, 200) to (105, 205).
        Rect destRect = new Rect(
                (int) (particle.locationX * mScreenScale),
                (int) (particle.locationY * mScreenScale),
                (int) (particle.locationX * mScreenScale + mOriginalWidth * particle.scaleRate),
                (int) (particle.locationY * mScreenScale + mOriginalHeight * particle.scaleRate)
        );

        // checkAlpha lets alpha run up to 1.2, so values above 1 are clamped to full opacity.
        if (particle.alpha > 1.0f) {
            // The paint is shared by all particles, so its alpha is set before every particle's
            // draw.
            paint.setAlpha(255);
        } else {
            paint.setAlpha((int) (particle.alpha * 255));
        }

        canvas.save();
        canvas.drawBitmap(mParticleBitmap, srcRect, destRect, paint);
        canvas.restore();
    }
    // override methods [end]

    private void relocate(Particle particle) {
        switch (particle.direction) {
            case UP:
                // 跟下面一样往上飞
            case DOWN:
                // 往下飞
                relocateVertical(particle);
                break;

            case LEFT:
                // 跟下面一样往左飞
            case RIGHT:
                // 往右飞
                relocateHorizontal(particle);
                break;

            // Any other direction leaves the particle fixed in place and unfaded.
            default:break;
        }
    }

    private void relocateHorizontal(Particle particle) {
        checkAlpha(particle);
        checkLocationX(particle);
    }

    private void relocateVertical(Particle particle) {
        checkAlpha(particle);
        checkLocationY(particle);
    }

    // 淡入淡出逻辑处理
    private void checkAlpha(Particle particle) {
        // Alpha moves by alphaSpeed each frame. Passing 1.2 snaps it to 1.0 and starts the
        // fade-out, and dropping below 0 snaps it to 0 and starts the fade-in, so a particle holds
        // full opacity while alpha is between 1.0 and 1.2.
        if (particle.isFadeIn) {
            particle.alpha += particle.alphaSpeed;
        } else {
            particle.alpha -= particle.alphaSpeed;
        }

        if (particle.alpha > 1.2) {
            particle.alpha = 1.0f;
            particle.isFadeIn = false;
        } else if (particle.alpha < 0.0f) {
            particle.alpha = 0.0f;
            particle.isFadeIn = true;
        }
    }

    // 往左右方向移动的逻辑处理
    private void checkLocationX(Particle particle) {
        // The horizontal step is speed divided by scaleRate, so speed 2 at scaleRate 0.5 moves 4
        // units per frame, while vertical movement uses speed alone.
        if (particle.direction == Particle.ParticleDirection.LEFT) {
            // 往左边移动
            particle.locationX -= (particle.speed / particle.scaleRate);
            if (particle.locationX < 0) {
                // Wrapping re-enters at the right edge, or at initialX if that lies beyond it;
                // initialX 100 with a width of 587 gives 587.
                particle.locationX = Math.max(particle.initialX, mCanvasWidth);
            }
        } else if (particle.direction == Particle.ParticleDirection.RIGHT) {
            // 往右边移动
            particle.locationX += (particle.speed / particle.scaleRate);
            if (particle.locationX > mCanvasWidth) {
                // Wrapping re-enters at 0, or at initialX when that is negative.
                particle.locationX = Math.min(particle.initialX, 0);
            }
        }
    }

    // 往上下方向移动的逻辑处理
    private void checkLocationY(Particle particle) {
        if (particle.direction == Particle.ParticleDirection.UP) {
            // 往上面移动
            particle.locationY -= particle.speed;
            if (particle.locationY < 0) {
                // Carries the overshoot past the top into the wrap, so a particle at y -4
                // continues from the bottom less 4 and less the scaled texture height.
                particle.locationY = (int) (mCanvasHeight + particle.locationY - mOriginalHeight * particle.scaleRate);
            }
        } else if (particle.direction == Particle.ParticleDirection.DOWN) {
            // 往下面移动
            particle.locationY += particle.speed;
            if (particle.locationY > mCanvasHeight) {
                // Falling past the bottom restarts at 0, or at a negative initialY above the top.
                particle.locationY = Math.min(particle.initialY, 0);
            }
        }


    }

    class InvalidateRunnable implements Runnable {
        @Override
        public void run() {
            // invalidate queues another onDraw, which posts this runnable again, keeping the loop
            // going while the view draws.
            invalidate();
        }
    }
}
