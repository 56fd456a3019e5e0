/*
 * Draws a round gauge as a custom View: a grey disk, an orange wedge that starts at the top and
 * sweeps clockwise in proportion to eventValue, a white inner disk that turns the wedge into a
 * ring, and the knob drawable on top. The width given to the constructor sets both the view's
 * requested square size and all drawing geometry. Callers change eventValue and then call
 * invalidate() to redraw.
 */
package eu.braroza.bassbooster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Pie extends View {

    RectF rect;
    RectF largeOval;
    RectF oval;

    Paint borderPaint;
    Paint progressPaint;
    Paint lightPaint;
    Paint shinePaint;
    Paint innerPaint;
    RectF smallOval;

    /**
     * width is the side in pixels used for measuring and drawing. eventValue is read as a
     * percentage of a full turn.
     */
    int width,eventValue;
    private Drawable mCustomImage;

    public Pie(Context context, int definedWidth, int eventValue) {
        super(context);
        this.eventValue=eventValue;

        width = definedWidth;

        init();

        // The knob is loaded once and drawn last in onDraw, so it covers the disks beneath it.
        mCustomImage = context.getResources().getDrawable(R.drawable.knob);
    }

    private void init() {

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.rgb(207, 213, 223));
        borderPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.rgb(226,152, 34));
        progressPaint.setStyle(Paint.Style.FILL);


        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.FILL);

        lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightPaint.setColor(Color.rgb(247, 247, 247));
        lightPaint.setStyle(Paint.Style.FILL);

        shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shinePaint.setColor(Color.rgb(246, 246, 246));
        shinePaint.setStyle(Paint.Style.FILL);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // With width 1080, square is 270, so the oval spans 270..810 and is centred in the view.
        final int square = width/4;

        rect = new RectF();
        largeOval = new RectF();
        oval = new RectF();
        smallOval = new RectF();


        rect.set(square-square/2, square/2, (square*3)+square/2, (square*3)+square/2);
        oval.set(square, square, square*3, square*3);
        // Insets the oval by square/5 on each side (54 px when square is 270), leaving a ring of
        // the wedge visible.
        smallOval.set(square+square/5,square+square/5,(square*3)-square/5,(square*3)-square/5);

        // Progress arc starts at the top and grows clockwise with eventValue (0..100)
        canvas.drawOval(oval, borderPaint);
        // An eventValue of 25 gives a 90° sweep, from twelve to three o'clock. Passing true fills
        // a pie wedge back to the centre.
        canvas.drawArc(oval, -90, Math.round(eventValue * 360.0 / 100), true, progressPaint);

        canvas.drawOval(smallOval,innerPaint);



        mCustomImage.setBounds(square,square,square*3,square*3);
        mCustomImage.draw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height equals width, so the view asks for a square.
        int desiredWidth = width;
        int desiredHeight = width;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // These locals shadow the field, so onDraw still uses the constructor width even when the
        // measured size differs.
        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

}
