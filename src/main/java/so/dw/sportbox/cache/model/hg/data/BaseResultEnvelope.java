/*
 * Base of the per-sport result types, holding the full-time home and away scores as strings, which
 * each sport's formatted result includes.
 */
package so.dw.sportbox.cache.model.hg.data;

/**
 * 比赛结果的父类，持有全场比分
 */
public class BaseResultEnvelope extends BaseSportEnvelope {

	private static final long serialVersionUID = 1L;

	/**
	 * 主队全场
	 */
	private String full_h;

	/**
	 * 客队全场
	 */
	private String full_c;

	public String getFull_h() {
		return full_h;
	}

	public void setFull_h(String full_h) {
		this.full_h = full_h;
	}

	public String getFull_c() {
		return full_c;
	}

	public void setFull_c(String full_c) {
		this.full_c = full_c;
	}
}
