/*
 * Stores tennis result values as strings per side: five per-set values in the quarter fields, sets
 * won and games. These are joined with the inherited full-time values into one hyphen-joined
 * string. Its order differs from basketball's, so code that reads it must be matched to each
 * sport.
 */
package so.dw.sportbox.cache.model.hg.data.tennisball;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

/**
 * 网球赔率比赛结果
 *
 */
public class TennisballResult extends BaseResultEnvelope {

	private static final long serialVersionUID = 3333408512956608009L;

	/**
	 * 客队第1盘结束
	 */
	private String quarter1_c;
	
	/**
	 * 客队第2盘结束
	 */
	private String quarter2_c;
	
	/**
	 * 客队第3盘结束
	 */
	private String quarter3_c;
	
	/**
	 * 客队第4盘结束
	 */
	private String quarter4_c;
	
	/**
	 * 客队第5盘结束
	 */
	private String quarter5_c;
	
	/**
	 * 主队第1盘结束
	 */
	private String quarter1_h;
	
	/**
	 * 主队第2盘结束
	 */
	private String quarter2_h;
	
	/**
	 * 主队第3盘结束
	 */
	private String quarter3_h;
	
	/**
	 * 主队第4盘结束
	 */
	private String quarter4_h;
	
	/**
	 * 主队第5盘结束
	 */
	private String quarter5_h;
	
	/**
	 * 主队局数
	 */
	private String score_h;
	
	/**
	 * 客队局数
	 */
	private String score_c;
	
	/**
	 * 主队胜盘数
	 */
	private String numberWin_h;
	
	/**
	 * 客队胜盘数
	 */
	private String numberWin_c;
	
	/**
	 * 结果字符串表示
	 */
	private String formatResult;

	/**
	 * Returns null until setFormatResult has been called, then the last snapshot, even if scores
	 * changed since.
	 */
	public String getFormatResult() {
		return formatResult;
	}

	/**
	 * Order is: full home and away, quarters 1 to 5 each home then away, then sets won home and
	 * away, then games home and away. For example, full 2 and 1, sets 6-4, 3-6, 6-2 with quarters
	 * 4 and 5 as 0-0, sets won 2-1 and games 15-12 give "2-1-6-4-3-6-6-2-0-0-0-0-2-1-15-12".
	 * Unplayed sets left null appear as "null".
	 */
	public void setFormatResult() {
		this.formatResult = MessageFormat.format("{0}-{1}-{2}-{3}-{4}-{5}-{6}-{7}-{8}-{9}-{10}-{11}-{12}-{13}-{14}-{15}", 
				this.getFull_h(),this.getFull_c(),this.getQuarter1_h(),this.getQuarter1_c(),this.getQuarter2_h(),this.getQuarter2_c(),
				this.getQuarter3_h(),this.getQuarter3_c(),this.getQuarter4_h(),this.getQuarter4_c(),this.getQuarter5_h(),this.getQuarter5_c(),
				this.getNumberWin_h(),this.getNumberWin_c(),this.getScore_h(),this.getScore_c());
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

	/**
	 * Score_h and score_c come last in the formatted string, after numberWin_h and numberWin_c,
	 * even though they are declared before them.
	 */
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

	/**
	 * Held as a string like every other score, so nothing checks that it matches the per-set
	 * values.
	 */
	public String getNumberWin_h() {
		return numberWin_h;
	}

	public void setNumberWin_h(String numberWin_h) {
		this.numberWin_h = numberWin_h;
	}

	public String getNumberWin_c() {
		return numberWin_c;
	}

	public void setNumberWin_c(String numberWin_c) {
		this.numberWin_c = numberWin_c;
	}
}
