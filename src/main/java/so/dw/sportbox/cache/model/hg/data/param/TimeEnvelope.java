/*
 * Holds the collection end time as a long; the example sets it from System.currentTimeMillis.
 */
package so.dw.sportbox.cache.model.hg.data.param;

/**
 * 时间戳对象
 */
public class TimeEnvelope {

	/**
	 * 采集结束时间
	 */
	private long endCollectTime;

	public long getEndCollectTime() {
		return endCollectTime;
	}

	public void setEndCollectTime(long endCollectTime) {
		this.endCollectTime = endCollectTime;
	}
}
