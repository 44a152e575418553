/*
 * Animates 150 filled circles that bounce inside the view and swell near the finger. onSizeChanged
 * builds every circle from the new size, onTouchEvent keeps the latest touch point in tx and ty,
 * and onDraw moves and paints each circle once per frame. It then invalidates to request another
 * frame, so the animation keeps running while the view is drawn.
 */
package xyz.gardelix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View{
    Circle[] circles = new Circle[150];
    public DrawingView(Context context) {
        super(context);
        init(context);
    }

    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < circles.length; i++) {
            Circle circle = new Circle();
            // Radius is 10 to 59, since Math.random()*50 gives [0,50), plus 10, truncated;
            // minRadius keeps it as the size to shrink back to.
            circle.radius = (int) ((Math.random() * 50) + 10);
            circle.minRadius = circle.radius;
            // Places the whole disc inside the view: with w 1080 and radius 30 the centre lands
            // between 30 and 1049.
            circle.x = (int) ((Math.random() * (w - 2 * circle.radius)) + circle.radius);
            circle.y = (int) ((Math.random() * (h - 2 * circle.radius)) + circle.radius);
            // Speed per frame is -4 to 4, since (int)(random*9) gives 0 to 8, minus 4; a zero
            // leaves the circle still on that axis.
            circle.dx = (int) (Math.random() * 9) - 4;
            circle.dy = (int) (Math.random() * 9) - 4;
            circles[i] = circle;

            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // The index runs from 0 to 4, one of the five palette colours.
            paint.setColor(Color.parseColor(colorArr [(int) (Math.random()* colorArr.length)]));
            circle.paint = paint;

            Log.e("DRAW ", " DRAWING "+ circle.dx + " DY "+ circle.dy);

        }

    }
    private String[] colorArr= {"#27213C", "#5A352A", "#A33B20", "#A47963", "#A6A57A"};
    private class Circle {
        int x = 100;
        int y = 100;
        int dx = 3;
        int dy = 4;
        int radius = 30;
        int minRadius;
        Paint paint = null;
        public void update(Canvas canvas) {
            // Reverses direction once the disc's edge passes a side, so the following steps carry
            // it back inside.
            if (x + radius > getWidth() || x - radius < 0 ) {
                dx = -dx;
            }
            x += dx;
            if (y + radius> getHeight() || y - radius < 0) {
                dy = -dy;
            }
            y += dy;

            // Grow while the touch point is near, shrink back to the minimum otherwise
            if(tx != 0 && ty != 0 && tx-x<150 && tx -x > -150 && ty-y<150 && ty -y > -150){
                // Near means within 150 px of the centre on both axes, and a tx or ty of 0 counts
                // as no touch; radius grows one pixel per frame up to 150.
                if(radius<150){
                    radius++;
                }
            }else{
                if(radius>minRadius){
                    radius--;
                }
            }
            draw(canvas);
        }

        void draw(Canvas canvas) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    private void init(Context context){
    }

    /**
     * Latest touch position, set back to 0,0 when the finger lifts; Circle.update reads it every
     * frame.
     */
    private int tx=0, ty =0;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tx = (int)event.getX(); // touchX
                ty = (int)event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                tx = (int)event.getX(); // touchX
                ty = (int)event.getY();
                break;
            case MotionEvent.ACTION_UP:
                tx=0; ty =0;
                Log.e("DRAW ", " ACTION UP ");

                break;
        }
        Log.e("DRAW ", " X "+tx +" Y "+ty);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Circle circle : circles) {
            circle.update(canvas);
        }
        invalidate();
    }
}
