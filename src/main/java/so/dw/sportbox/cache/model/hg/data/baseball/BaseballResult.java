/*
 * Stores baseball result scores as strings: first-half and extra-inning scores per side, plus the
 * full-time scores inherited from BaseResultEnvelope. setFormatResult snapshots all six into one
 * hyphen-joined string.
 */
package so.dw.sportbox.cache.model.hg.data.baseball;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

/**
 * 棒球赔率比赛结果
 *
 */
public class BaseballResult extends BaseResultEnvelope {
	
	private static final long serialVersionUID = 946487918123512104L;

	/**
	 * 主队上半场
	 */
	private String hr_h;
	
	/**
	 * 客队上半场
	 */
	private String hr_c;
	
	/**
	 * 主队加局
	 */
	private String extra_time_h;
	
	/**
	 * 客队加局
	 */
	private String extra_time_c;
	
	/**
	 * 结果字符串表示
	 */
	private String formatResult;

	public String getFormatResult() {
		return formatResult;
	}

	/**
	 * Joins first-half home and away, full home and away, then extra home and away, so 2, 1, 5, 4,
	 * 6, 4 gives "2-1-5-4-6-4". MessageFormat renders a null score as "null". The result is not
	 * refreshed by later setters.
	 */
	public void setFormatResult() {
		this.formatResult = MessageFormat.format("{0}-{1}-{2}-{3}-{4}-{5}", 
				this.getHr_h(),this.getHr_c(),this.getFull_h(),this.getFull_c(),
				this.getExtra_time_h(),this.getExtra_time_c());
	}

	public String getHr_h() {
		return hr_h;
	}

	public void setHr_h(String hr_h) {
		this.hr_h = hr_h;
	}

	public String getHr_c() {
		return hr_c;
	}

	public void setHr_c(String hr_c) {
		this.hr_c = hr_c;
	}

	public String getExtra_time_h() {
		return extra_time_h;
	}

	public void setExtra_time_h(String extra_time_h) {
		this.extra_time_h = extra_time_h;
	}

	public String getExtra_time_c() {
		return extra_time_c;
	}

	public void setExtra_time_c(String extra_time_c) {
		this.extra_time_c = extra_time_c;
	}
}
