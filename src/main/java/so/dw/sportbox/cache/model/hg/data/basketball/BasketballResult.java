/*
 * Stores basketball result scores as strings per side: four quarters, two halves and extra time,
 * plus the inherited full-time scores. setFormatResult flattens all sixteen values into one
 * hyphen-joined string in a fixed order. That string is a snapshot, so it has to be rebuilt after
 * any score changes.
 */
package so.dw.sportbox.cache.model.hg.data.basketball;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

/**
 * 篮球赔率比赛结果
 *
 */
public class BasketballResult extends BaseResultEnvelope {
	
	private static final long serialVersionUID = -5847601725085621100L;

	/**
	 * 客队第1节
	 */
	private String quarter1_c;
	
	/**
	 * 客队第2节
	 */
	private String quarter2_c;
	
	/**
	 * 客队第3节
	 */
	private String quarter3_c;
	
	/**
	 * 客队第4节
	 */
	private String quarter4_c;
	
	/**
	 * 主队第1节
	 */
	private String quarter1_h;
	
	/**
	 * 主队第2节
	 */
	private String quarter2_h;
	
	/**
	 * 主队第3节
	 */
	private String quarter3_h;
	
	/**
	 * 主队第4节
	 */
	private String quarter4_h;
	
	/**
	 * 客队上半
	 */
	private String hr1_c;
	
	/**
	 * 客队下半
	 */
	private String hr2_c;
	
	/**
	 * 主队上半
	 */
	private String hr1_h;
	
	/**
	 * 主队下半
	 */
	private String hr2_h;
	
	/**
	 * 客队加时
	 */
	private String extra_time_c;
	
	/**
	 * 主队加时
	 */
	private String extra_time_h;
	
	/**
	 * 结果字符串表示
	 */
	private String formatResult;

	/**
	 * Returns the string built by the last setFormatResult call, or null if it was never called.
	 */
	public String getFormatResult() {
		return formatResult;
	}

	/**
	 * Order is: first half home and away, second half home and away, full home and away, quarters
	 * 1 to 4 each home then away, then extra time home and away. For example, halves 50-48 and
	 * 52-47, full 102-95, quarters 25-24, 25-24, 26-23, 26-24 and no extra time (0-0) give
	 * "50-48-52-47-102-95-25-24-25-24-26-23-26-24-0-0". Any code that splits this string depends
	 * on that order. A null score appears as "null".
	 */
	public void setFormatResult() {
		this.formatResult = MessageFormat.format("{0}-{1}-{2}-{3}-{4}-{5}-{6}-{7}-{8}-{9}-{10}-{11}-{12}-{13}-{14}-{15}", 
				this.getHr1_h(),this.getHr1_c(),this.getHr2_h(),this.getHr2_c(),
				this.getFull_h(),this.getFull_c(),this.getQuarter1_h(),this.getQuarter1_c(),
				this.getQuarter2_h(),this.getQuarter2_c(),this.getQuarter3_h(),this.getQuarter3_c(),
				this.getQuarter4_h(),this.getQuarter4_c(),this.getExtra_time_h(),this.getExtra_time_c());
	}

	/**
	 * None of the quarter, half or extra-time setters touch formatResult.
	 */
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

	public String getHr1_c() {
		return hr1_c;
	}

	public void setHr1_c(String hr1_c) {
		this.hr1_c = hr1_c;
	}

	public String getHr2_c() {
		return hr2_c;
	}

	public void setHr2_c(String hr2_c) {
		this.hr2_c = hr2_c;
	}

	public String getHr1_h() {
		return hr1_h;
	}

	public void setHr1_h(String hr1_h) {
		this.hr1_h = hr1_h;
	}

	public String getHr2_h() {
		return hr2_h;
	}

	public void setHr2_h(String hr2_h) {
		this.hr2_h = hr2_h;
	}

	public String getExtra_time_c() {
		return extra_time_c;
	}

	public void setExtra_time_c(String extra_time_c) {
		this.extra_time_c = extra_time_c;
	}

	public String getExtra_time_h() {
		return extra_time_h;
	}

	public void setExtra_time_h(String extra_time_h) {
		this.extra_time_h = extra_time_h;
	}
}
