/*
 * Serializable root of the sport entries, with no fields of its own.
 */
package so.dw.sportbox.cache.model.hg.data;

import java.io.Serializable;

/**
 * 数据包中赔率条目的父类
 */
public class BaseSportEnvelope implements Serializable {

	private static final long serialVersionUID = 1L;
}
