/*
 * Result envelope for one volleyball match that holds per-period values for both sides in seven
 * numbered slots plus a score pair, all as text, and builds one dash-joined summary from them
 * together with the full values inherited from BaseResultEnvelope. Callers fill the slots through
 * the setters and must then call the no-argument setFormatResult, because getFormatResult only
 * returns what that call last stored.
 */
package so.dw.sportbox.cache.model.hg.data.volleyball;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

public class VolleyballResult extends BaseResultEnvelope {

    /**
     * Used by Java serialization to match stored instances to this class; changing it stops
     * earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 2192257209251274023L;

    /**
     * Per-period values for the _c side, one field per period from 1 to 7; in the summary each
     * follows its _h partner.
     */
    private String quarter1_c;

    private String quarter2_c;

    private String quarter3_c;

    private String quarter4_c;

    private String quarter5_c;

    private String quarter6_c;

    private String quarter7_c;

    /**
     * Per-period values for the _h side, paired with the _c field of the same number.
     */
    private String quarter1_h;

    private String quarter2_h;

    private String quarter3_h;

    private String quarter4_h;

    private String quarter5_h;

    private String quarter6_h;

    private String quarter7_h;

    /**
     * Score pair, written as the last two segments of the summary.
     */
    private String score_h;

    private String score_c;

    /**
     * Derived text; stays null until setFormatResult runs, and later setter calls do not refresh
     * it.
     */
    private String formatResult;

    public String getFormatResult() {
        return formatResult;
    }

    /**
     * Builds the summary from twenty-two arguments joined by dashes: full_h and full_c, then each
     * period's _h and _c from 1 to 7, then full_h and full_c twice more, then score_h and score_c.
     * A null value prints as the word null, so with only full 3 and 1 and period 1 at 25 and 20
     * set, the text begins "3-1-25-20-null-null".
     */
    public void setFormatResult() {
        this.formatResult = MessageFormat.format("{0}-{1}-{2}-{3}-{4}-{5}-{6}-{7}-{8}-{9}-{10}-{11}-{12}-{13}-{14}-{15}-{16}-{17}-{18}-{19}-{20}-{21}", this.getFull_h(), this.getFull_c(), this.getQuarter1_h(), this.getQuarter1_c(), this.getQuarter2_h(),
                this.getQuarter2_c(), this.getQuarter3_h(), this.getQuarter3_c(), this.getQuarter4_h(), this.getQuarter4_c(), this.getQuarter5_h(), this.getQuarter5_c(), this.getQuarter6_h(), this.getQuarter6_c(), this.getQuarter7_h(), this
                        .getQuarter7_c(), this.getFull_h(), this.getFull_c(), this.getFull_h(), this.getFull_c(), this.getScore_h(), this.getScore_c());

    }

    public String getQuarter1_c() {
        return quarter1_c;
    }

    public void setQuarter1_c(String quarter1_c) {
        this.quarter1_c = quarter1_c;
    }

    public String getQuarter2_c() {
        return quarter2_c;
    }

    public void setQuarter2_c(String quarter2_c) {
        this.quarter2_c = quarter2_c;
    }

    public String getQuarter3_c() {
        return quarter3_c;
    }

    public void setQuarter3_c(String quarter3_c) {
        this.quarter3_c = quarter3_c;
    }

    public String getQuarter4_c() {
        return quarter4_c;
    }

    public void setQuarter4_c(String quarter4_c) {
        this.quarter4_c = quarter4_c;
    }

    public String getQuarter5_c() {
        return quarter5_c;
    }

    public void setQuarter5_c(String quarter5_c) {
        this.quarter5_c = quarter5_c;
    }

    public String getQuarter6_c() {
        return quarter6_c;
    }

    public void setQuarter6_c(String quarter6_c) {
        this.quarter6_c = quarter6_c;
    }

    public String getQuarter1_h() {
        return quarter1_h;
    }

    public void setQuarter1_h(String quarter1_h) {
        this.quarter1_h = quarter1_h;
    }

    public String getQuarter2_h() {
        return quarter2_h;
    }

    public void setQuarter2_h(String quarter2_h) {
        this.quarter2_h = quarter2_h;
    }

    public String getQuarter3_h() {
        return quarter3_h;
    }

    public void setQuarter3_h(String quarter3_h) {
        this.quarter3_h = quarter3_h;
    }

    public String getQuarter4_h() {
        return quarter4_h;
    }

    public void setQuarter4_h(String quarter4_h) {
        this.quarter4_h = quarter4_h;
    }

    public String getQuarter5_h() {
        return quarter5_h;
    }

    public void setQuarter5_h(String quarter5_h) {
        this.quarter5_h = quarter5_h;
    }

    public String getQuarter6_h() {
        return quarter6_h;
    }

    public void setQuarter6_h(String quarter6_h) {
        this.quarter6_h = quarter6_h;
    }

    public String getQuarter7_c() {
        return quarter7_c;
    }

    public void setQuarter7_c(String quarter7_c) {
        this.quarter7_c = quarter7_c;
    }

    public String getQuarter7_h() {
        return quarter7_h;
    }

    public void setQuarter7_h(String quarter7_h) {
        this.quarter7_h = quarter7_h;
    }

    public String getScore_h() {
        return score_h;
    }

    public void setScore_h(String score_h) {
        this.score_h = score_h;
    }

    public String getScore_c() {
        return score_c;
    }

    public void setScore_c(String score_c) {
        this.score_c = score_c;
    }
}
