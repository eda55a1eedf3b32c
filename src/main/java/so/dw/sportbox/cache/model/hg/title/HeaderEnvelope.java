/*
 * Serializable header data with no fields, stored per region by cacheHeader.
 */
package so.dw.sportbox.cache.model.hg.title;

import java.io.Serializable;

/**
 * 表头数据
 */
public class HeaderEnvelope implements Serializable {

	private static final long serialVersionUID = 1L;
}
