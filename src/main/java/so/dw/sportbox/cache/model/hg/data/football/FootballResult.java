/*
 * Stores football first-half scores as strings and joins them with the inherited full-time scores
 * into a four-part result string.
 */
package so.dw.sportbox.cache.model.hg.data.football;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

/**
 * 足球赔率比赛结果
 *
 */
public class FootballResult extends BaseResultEnvelope {
	
	private static final long serialVersionUID = -2040950286120057464L;

	/**
	 * 主队上半场
	 */
	private String hr_h;
	
	/**
	 * 客队上半场
	 */
	private String hr_c;
	
	/**
	 * 结果字符串表示
	 */
	private String formatResult;

	public String getFormatResult() {
		return formatResult;
	}

	/**
	 * Order is first half home, away, then full home, away, so 1, 0, 2, 1 gives "1-0-2-1". A null
	 * renders as "null".
	 */
	public void setFormatResult() {
		this.formatResult = MessageFormat.format("{0}-{1}-{2}-{3}", 
				this.getHr_h(),this.getHr_c(),this.getFull_h(),this.getFull_c());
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
}
