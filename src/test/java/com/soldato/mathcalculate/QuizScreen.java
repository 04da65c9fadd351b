package com.soldato.mathcalculate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldato.mathcalculate.activity.AnswerActivity;
import com.soldato.mathcalculate.tools.ImageFromAssets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The quiz as a child sees it: reads the pictures on the screen and taps the keys.
 */
final class QuizScreen {
    /**
     * The index is the key's digit, so type can look a key up with c - '0'.
     */
    private static final int[] BOARD = {R.id.board0, R.id.board1, R.id.board2, R.id.board3, R.id.board4,
            R.id.board5, R.id.board6, R.id.board7, R.id.board8, R.id.board9};
    final ActivityController<AnswerActivity> controller;
    final AnswerActivity activity;
    /**
     * Which quiz this is; 0 when the intent has no "item" extra.
     */
    final int item;

    private QuizScreen(Intent intent) {
        item = intent.getIntExtra("item", 0);
        controller = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The quiz as Home starts it. */
    static QuizScreen open(Intent intent) {
        return new QuizScreen(intent);
    }

    static QuizScreen open(int item, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("currentItem", page);
        return new QuizScreen(intent);
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static Bitmap picture(ImageView view) {
        return HomeTest.picture(view);
    }

    boolean shows(int id, String asset) {
        return HomeTest.shows(view(id), asset);
    }

    /** The digits drawn in a row of number pictures, "?" for the blank mark. */
    String read(int id) {
        ViewGroup row = view(id);
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            Bitmap shown = picture((ImageView) row.getChildAt(i));
            for (int d = 0; d <= 9; d++) {
                // Compared pixel by pixel with each digit picture. A picture that matches none
                // adds nothing, so the digits 1 and 2 read "12".
                if (shown.sameAs(ImageFromAssets.getImageFromAssets(activity, "answer_" + d + "z.png"))) {
                    digits.append(d);
                }
            }
            if (shown.sameAs(ImageFromAssets.getImageFromAssets(activity, "answer_mark1z.png"))) {
                digits.append('?');
            }
        }
        return digits.toString();
    }

    /** The current equation's three numbers, -1 for the blank. */
    int[] equation() {
        int[] numbers = new int[3];
        int[] ids = {R.id.current_1, R.id.current_3, R.id.current_5};
        for (int i = 0; i < 3; i++) {
            String s = read(ids[i]);
            // A row that reads as empty makes parseInt throw here.
            numbers[i] = s.equals("?") ? -1 : Integer.parseInt(s);
        }
        return numbers;
    }

    /** The blank's value: a + b = c for items 2 and 4, a - b = c for item 3. */
    int solve(int[] e) {
        boolean minus = item == 3;
        if (e[0] == -1) {
            return minus ? e[2] + e[1] : e[2] - e[1];
        }
        if (e[1] == -1) {
            return minus ? e[0] - e[2] : e[2] - e[0];
        }
        return minus ? e[0] - e[1] : e[0] + e[1];
    }

    /** The number of pictures to count. */
    int pictures() {
        // Pictures are spread over several rows, so every row's children are counted.
        ViewGroup rows = view(R.id.topic2_top);
        int count = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            count += ((ViewGroup) rows.getChildAt(i)).getChildCount();
        }
        return count;
    }

    void type(int number) {
        for (char c : String.valueOf(number).toCharArray()) {
            // Only non-negative numbers work: '-' - '0' is -3, which falls outside BOARD.
            view(BOARD[c - '0']).performClick();
        }
    }

    void ok() {
        view(R.id.oks).performClick();
    }

    /** Answers the current question, right or wrong, and waits for the next one. */
    void answer(boolean right) {
        if (item == 5) {
            int a = Integer.parseInt(read(R.id.symbol_1));
            int b = Integer.parseInt(read(R.id.symbol_3));
            int[] symbols = {R.id.symbol_qeual, R.id.symbol_small, R.id.symbol_big};
            int truth = a == b ? 0 : a < b ? 1 : 2;
            // (truth + 1) % 3 is never truth, so a wrong answer always picks another symbol. For
            // example, a > b (2) picks equal (0).
            view(symbols[right ? truth : (truth + 1) % 3]).performClick();
            view(R.id.symbol_ok).performClick();
        } else {
            int value = item == 1 ? pictures() : solve(equation());
            // value + 1 is always wrong, so a wrong answer never lands on the right value by
            // chance.
            type(right ? value : value + 1);
            ok();
        }
        // One second for the next question to appear before the next read.
        Host.advance(1000);
    }

    /** Plays a whole round with the first `right` questions answered right, the rest wrong. */
    void play(int right) {
        // A round is 15 questions. A right of 15 or more answers all of them right, and 0 or less
        // answers all of them wrong.
        for (int i = 0; i < 15; i++) {
            answer(i < right);
        }
    }
}
