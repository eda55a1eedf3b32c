/*
 * Holds first-half scores for other sports and joins them with the inherited full-time scores into
 * a four-part result string.
 */
package so.dw.sportbox.cache.model.hg.data.other;

import java.text.MessageFormat;

import so.dw.sportbox.cache.model.hg.data.BaseResultEnvelope;

/**
 * 其他运动类型赔率比赛结果
 *
 */
public class OtherResult extends BaseResultEnvelope {

	private static final long serialVersionUID = -1678577593252880698L;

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
	 * Same layout as the football result: first half home, away, full home, away, e.g. "0-1-2-2".
	 * Later setter calls leave the string unchanged.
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
