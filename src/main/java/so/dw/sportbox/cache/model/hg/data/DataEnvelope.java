/*
 * Holds one page of parsed odds data for a sport, together with the raw source text, timestamps,
 * sport, collect sub-type, region types, play type, paging counters, parse outcome and extra
 * parameters. The type parameter fixes the class of the entries in data, and headers keep one
 * HeaderEnvelope per SportRegionEnum. The three collection getters create their list or map on
 * first use, so callers can add to them without a null check. Headers and extendParams have no
 * setter and are filled only through those getters.
 */
package so.dw.sportbox.cache.model.hg.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.dw.sportbox.cache.model.hg.data.param.TimeEnvelope;
import so.dw.sportbox.cache.model.hg.enums.AnalyExceptionEnum;
import so.dw.sportbox.cache.model.hg.enums.CollectSubTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;
import so.dw.sportbox.model.common.enums.SportGameEnum;

/**
 * 数据包必须继承的父类
 *
 */
public class DataEnvelope<E extends BaseSportEnvelope> extends SportEnvelope {
	
	/**
	 * 原始赔率数据
	 */
	private String originData;
	
	/**
	 * 时间戳对象
	 */
	private TimeEnvelope timeEnvelope;
	
	/**
     * 地址类型，用于区分滚球地址还是非滚球地址
     */
    private String type;
	
	/**
	 * 球类
	 */
	private SportGameEnum sportGameEnum;
	
	/**
	 * 采集类型(单式/串关)
	 */
	private CollectSubTypeEnum collectSubTypeEnum;
	
	/**
	 * 区域类型
	 */
	private DataRegionTypeEnum dataRegionTypeEnum;
	
	/**
	 * 盘口区域
	 */
	private SportRegionEnum sportRegionEnum;
	
	/**
	 * 赔率类型（玩法）(如 ：滚球让分盘口)
	 */
	private int typeId;
	
	/**
	 * 当前页
	 */
	private int page;
	
	/**
	 * 最大页数
	 */
	private int maxPage;
	
	/**
	 * 比赛场次数量
	 */
	private int gameNumber;
	
	/**
	 * 是否是最后一页
	 */
	private boolean isLastPage;
	
	/**
	 * 解析状态
	 */
	private boolean analyseStatus;
	
	/**
	 * 解析异常类型
	 */
	private AnalyExceptionEnum analyExceptionEnum;
	
	/**
	 * 比赛信息DEV（数组）
	 */
	private String arrayData;
	
	/**
	 * 赔率数据
	 */
	private List<E> data;
	
	/**
	 * 表头数据，多个表头以盘口区域为key
	 */
	private Map<SportRegionEnum, HeaderEnvelope> headers;
	
	/**
	 * 其他扩展参数
	 */
	private Map<String, Object> extendParams;
	
    /**
     * 维护中赛事对象
     */
    private MaintenanceEnvelope maintenanceEnvelope;

	public String getOriginData() {
		return originData;
	}

	/**
	 * Stores the raw odds text as given; nothing here parses it or keeps it in step with data.
	 */
	public void setOriginData(String originData) {
		this.originData = originData;
	}

	public TimeEnvelope getTimeEnvelope() {
		return timeEnvelope;
	}

	public void setTimeEnvelope(TimeEnvelope timeEnvelope) {
		this.timeEnvelope = timeEnvelope;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public SportGameEnum getSportGameEnum() {
		return sportGameEnum;
	}

	public void setSportGameEnum(SportGameEnum sportGameEnum) {
		this.sportGameEnum = sportGameEnum;
	}
	
	public AnalyExceptionEnum getAnalyExceptionEnum() {
		return analyExceptionEnum;
	}

	public void setAnalyExceptionEnum(AnalyExceptionEnum analyExceptionEnum) {
		this.analyExceptionEnum = analyExceptionEnum;
	}

	public CollectSubTypeEnum getCollectSubTypeEnum() {
		return collectSubTypeEnum;
	}

	public void setCollectSubTypeEnum(CollectSubTypeEnum collectSubTypeEnum) {
		this.collectSubTypeEnum = collectSubTypeEnum;
	}
	
	public DataRegionTypeEnum getDataRegionTypeEnum() {
		return dataRegionTypeEnum;
	}

	public void setDataRegionTypeEnum(DataRegionTypeEnum dataRegionTypeEnum) {
		this.dataRegionTypeEnum = dataRegionTypeEnum;
	}

	public SportRegionEnum getSportRegionEnum() {
		return sportRegionEnum;
	}

	public void setSportRegionEnum(SportRegionEnum sportRegionEnum) {
		this.sportRegionEnum = sportRegionEnum;
	}

	/**
	 * Plain int with default 0, so 0 can mean either "not set" or a real play type.
	 */
	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * Page and maxPage are independent ints with default 0; nothing checks that page stays within
	 * 1..maxPage.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public int getGameNumber() {
		return gameNumber;
	}

	public void setGameNumber(int gameNumber) {
		this.gameNumber = gameNumber;
	}

	/**
	 * Forms the JavaBeans boolean property "lastPage". It is a stored flag, not derived from page
	 * and maxPage, so a page of 3 with maxPage 3 still reads false unless setLastPage(true) was
	 * called.
	 */
	public boolean isLastPage() {
		return isLastPage;
	}

	public void setLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}
	
	

	/**
	 * Stored separately from analyExceptionEnum; setting one never changes the other, so callers
	 * that record a parse failure set both.
	 */
	public boolean isAnalyseStatus() {
		return analyseStatus;
	}

	public void setAnalyseStatus(boolean analyseStatus) {
		this.analyseStatus = analyseStatus;
	}

	public String getArrayData() {
		return arrayData;
	}

	public void setArrayData(String arrayData) {
		this.arrayData = arrayData;
	}
	
	/**
	 * Never returns null. The first call creates an empty ArrayList and keeps it, so entries added
	 * to the returned list stay in this envelope.
	 */
	public List<E> getData() {
        if (this.data == null) {
            this.data = new ArrayList<E>();
        }
        return this.data;
    }

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getData.
	 * Passing null is allowed: the next getData call replaces it with a new empty list.
	 */
	public void setData(List<E> data) {
		this.data = data;
	}
	
	/**
	 * Created on first use and returned live; put the header for a region into the returned map.
	 * Since it is a HashMap keyed by region, a second put for the same region replaces the first
	 * header.
	 */
	public Map<SportRegionEnum, HeaderEnvelope> getHeaders() {
		if(this.headers == null){
			this.headers = new HashMap<SportRegionEnum, HeaderEnvelope>();
		}
		return headers;
	}

	/**
	 * Created on first use and returned live for callers to fill; values are typed Object, so
	 * readers must cast to the type the writer stored.
	 */
	public Map<String, Object> getExtendParams() {
		if(this.extendParams == null){
			this.extendParams = new HashMap<String, Object>();
		}
		return extendParams;
	}

	/**
	 * Returns null until setMaintenanceEnvelope is called; unlike the collection getters it is not
	 * created on demand.
	 */
	public MaintenanceEnvelope getMaintenanceEnvelope() {
		return maintenanceEnvelope;
	}

	public void setMaintenanceEnvelope(MaintenanceEnvelope maintenanceEnvelope) {
		this.maintenanceEnvelope = maintenanceEnvelope;
	}
}
