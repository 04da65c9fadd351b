/*
 * Runs the quiz screen in Robolectric and checks handwritten answers end to end. Digit strokes are
 * fed to the painter pad as synthetic touch events. OK is tapped, and the test polls until the
 * answer image appears. It then checks the digit written into the blank and whether the right or
 * wrong image shows. skipUntil pages through questions until the blank's answer matches the digits
 * about to be drawn. A second test shows the pad switch stays hidden once the "mks" preference is
 * set and the file at MyData.LANGUAGE_PATH is gone.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.soldato.mathcalculate.tools.MyData;
import com.unco.library.PainterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HandwritingTest {
    /** Strokes of the digits a child would draw, in a 40 x 60 box. */
    private static final float[][] SEVEN = {{0, 0, 40, 0, 12, 60}};
    private static final float[][] ONE = {{10, 12, 22, 0, 22, 60}};
    /**
     * TWO is also one stroke, of eight points: a curve over the top, a diagonal down to (0,60),
     * then the base line to (40,60).
     */
    private static final float[][] TWO = {{2, 14, 8, 4, 20, 0, 32, 4, 38, 14, 34, 26, 0, 60, 40, 60}};

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void drawnDigitsAreReadIntoTheBlankAndJudged() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // sums to 20: any answer from 0 to 20 comes up
        QuizScreen quiz = QuizScreen.open(4, 2);
        View toggle = quiz.view(R.id.button_sel);
        PainterView pad = quiz.view(R.id.painter);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The toggle swaps the painter box in and the grid board out, as the next two asserts
        // check.
        toggle.performClick();
        Host.advance(50);
        assertEquals(View.VISIBLE, quiz.view(R.id.painter_box).getVisibility());
        assertEquals(View.GONE, quiz.view(R.id.grid_board).getVisibility());

        // A scribble followed by Clear must leave the pad fully white before any real answer is
        // written.
        draw(pad, 60, SEVEN);
        assertTrue(inked(pad));
        quiz.view(R.id.painter_clear).performClick();
        assertTrue(!inked(pad));

        skipUntil(quiz, 7);
        int blank = blank(quiz);
        write(quiz, SEVEN);
        // The blank's position 0, 1 or 2 indexes the three answer fields, so a blank at 1 is read
        // from R.id.current_3.
        assertEquals("7", quiz.read(new int[]{R.id.current_1, R.id.current_3, R.id.current_5}[blank]));
        assertTrue(quiz.shows(R.id.answer_dc, "answer_truez.png"));
        // After judging, the pad is wiped.
        assertTrue(!inked(pad));
        // a second OK while the answer shows is ignored
        draw(pad, 60, SEVEN);
        // The loop waits up to 40 × 50 ms = 2 s for a wipe. The pad still being inked afterwards
        // shows that this OK was not acted on.
        quiz.view(R.id.painter_ok).performClick();
        for (int i = 0; i < 40 && inked(pad); i++) {
            Thread.sleep(50);
            Host.advance(0);
        }
        assertTrue(inked(pad));
        quiz.view(R.id.painter_clear).performClick();
        Host.advance(1000);

        skipUntil(quiz, 7);
        // ONE then TWO side by side reads as 12, so against an answer of 7 the wrong image must
        // show.
        write(quiz, ONE, TWO);
        assertTrue(quiz.shows(R.id.answer_dc, "answer_falsez.png"));
        Host.advance(1000);

        // The same 12 against an answer of 12 is judged right.
        skipUntil(quiz, 12);
        write(quiz, ONE, TWO);
        assertTrue(quiz.shows(R.id.answer_dc, "answer_truez.png"));

        toggle.performClick();
        assertEquals(View.GONE, quiz.view(R.id.painter_box).getVisibility());
        assertEquals(View.VISIBLE, quiz.view(R.id.grid_board).getVisibility());
    }

    @Test
    public void withoutTheDataFileTheSwitchStaysHidden() {
        // With "mks" true and the data file deleted, button_sel is GONE on the opened quiz.
        SPUtils.getInstance().put("mks", true);
        new File(MyData.LANGUAGE_PATH).delete();
        assertEquals(View.GONE, QuizScreen.open(2, 1).view(R.id.button_sel).getVisibility());
    }

    /** Skips questions (starting a new round when one ends) until the blank's answer is the given one. */
    private static void skipUntil(QuizScreen quiz, int answer) {
        // Gives up after 600 skips; the final assert then fails. When carry_box shows, a round has
        // ended, and carry_again starts the next one.
        for (int i = 0; i < 600 && quiz.solve(quiz.equation()) != answer; i++) {
            quiz.view(R.id.answer_next).performClick();
            Host.advance(1000);
            if (quiz.view(R.id.carry_box).getVisibility() == View.VISIBLE) {
                quiz.view(R.id.carry_again).performClick();
            }
        }
        assertEquals(answer, quiz.solve(quiz.equation()));
    }

    private static int blank(QuizScreen quiz) {
        int[] e = quiz.equation();
        // The blank is the slot holding -1. For example, {4, -1, 7} gives 1. Anything without -1
        // in the first two slots gives 2.
        return e[0] == -1 ? 0 : e[1] == -1 ? 1 : 2;
    }

    /**
     * Draws the digits side by side on the pad, taps OK and waits for the reading on the worker
     * thread and the judging it hands back.
     */
    private static void write(QuizScreen quiz, float[][]... digits) throws InterruptedException {
        for (int i = 0; i < digits.length; i++) {
            // Each digit sits 50 px right of the last: the first at left 60, the second at 110,
            // leaving 10 px between 40-wide digits.
            draw(quiz.view(R.id.painter), 60 + 50 * i, digits[i]);
        }
        quiz.view(R.id.painter_ok).performClick();
        // Polls up to 200 × 50 ms = 10 s until answer_dc holds a picture. The real sleep gives the
        // worker thread time, and Host.advance(0) lets the judging it hands back run.
        for (int i = 0; i < 200 && QuizScreen.picture(quiz.view(R.id.answer_dc)) == null; i++) {
            Thread.sleep(50);
            Host.advance(0);
        }
    }

    private static void draw(PainterView pad, float left, float[][] strokes) {
        // All events share one down time and event time.
        long time = SystemClock.uptimeMillis();
        for (float[] stroke : strokes) {
            for (int i = 0; i < stroke.length; i += 2) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
                // Every stroke starts with DOWN at its first point and MOVEs through the rest,
                // shifted down by 20. A matching UP is then sent at the last point.
                pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, left + stroke[i], 20 + stroke[i + 1], 0));
            }
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, left + stroke[stroke.length - 2],
                    20 + stroke[stroke.length - 1], 0));
        }
    }

    /** Whether the pad holds any stroke. */
    private static boolean inked(PainterView pad) {
        // Scans every pixel of the pad's bitmap; any pixel that is not pure white counts as ink.
        Bitmap bitmap = pad.creatBitmap();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }
}
