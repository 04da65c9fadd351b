package com.soldato.mathcalculate.bean;

/**
 * One answered question of a round, as the result list shows it.
 */
public class CarryBean {
    /** Counting: the picture that was counted. */
    private String amount_str;
    /** Counting: the right count. */
    private int answer;
    /** The right or wrong mark image. */
    private String answer_dc;
    /** Equations: the three numbers as answered (-1 for a skipped blank); comparison: {a, b, choice}. */
    private int[] carry_positions;

    public String getAmount_str() {
        return amount_str;
    }

    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public String getAnswer_dc() {
        return answer_dc;
    }

    public void setAnswer_dc(String answer_dc) {
        this.answer_dc = answer_dc;
    }

    /**
     * Returns the stored array itself, so changes show up in the record.
     */
    public int[] getCarry_positions() {
        return carry_positions;
    }

    /**
     * Keeps the reference; the adapters read indexes 0 to 2, so it needs three entries.
     */
    public void setCarry_positions(int[] carry_positions) {
        this.carry_positions = carry_positions;
    }
}
